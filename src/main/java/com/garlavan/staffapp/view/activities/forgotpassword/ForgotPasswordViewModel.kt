/*
 * Holds the email typed on the forgot-password screen and, on a reset click, asks the
 * authentication repository to send a reset. Progress, failure and success are reported only
 * through networkStateData as ApiCallState values, which ForgotPasswordActivity observes. Success
 * carries a GeneralResponse so the activity can tell it apart.
 */
package com.garlavan.staffapp.view.activities.forgotpassword

import android.view.View
import androidx.databinding.ObservableField
import com.garlavan.staffapp.R
import com.garlavan.staffapp.StaffApplication
import com.garlavan.staffapp.model.GeneralResponse
import com.garlavan.staffapp.repository.AuthenticationRepo
import com.garlavan.staffapp.repository.listener.RepoResponseListener
import com.garlavan.staffapp.util.DialogUtils
import com.garlavan.staffapp.viewmodel.BaseViewModel
import com.garlavan.staffapp.viewstate.ApiCallState

class ForgotPasswordViewModel : BaseViewModel() {

    val email = ObservableField("")
    private val authenticationRepo: AuthenticationRepo? = StaffApplication.getAuthenticationRepository()

    fun onResetButtonClick(view: View) {
        if (verifyText()) {
            doResetPassword()
        } else {
            // An empty field shows a dialog directly from the clicked view's context and posts no
            // state.
            DialogUtils.showDialog(view.context, "Wrong Email", view.context.getString(R.string.invalid_email), "Ok", null, null)
        }
    }

    private fun doResetPassword() {
        networkStateData.setValue(ApiCallState(loading = true))
        authenticationRepo?.forgotPassword(
            email.get()!!,
            object : RepoResponseListener<String>() {
                override fun onSuccess(response: String) {
                    networkStateData.setValue(ApiCallState(loading = false, data = GeneralResponse("success")))
                }

                override fun onError(error: String) {
                    networkStateData.setValue(ApiCallState(loading = false, error = error))
                }
            })
    }

    private fun verifyText(): Boolean {
        // Only emptiness is checked; a non-empty value is sent as typed, without any address
        // format check.
        return !email.get().isNullOrEmpty()
    }
}
