/*
 * Holds the change-password form as three ObservableField inputs, each paired with an error text.
 * onChangePasswordClicked runs its checks in a fixed order: required fields first, then whether
 * the two new passwords match, then password strength. It stops at the first failure and sets that
 * field's error. Only when every check passes does changePassword post a loading ApiCallState to
 * networkStateData and call the repository. The repository's listener then posts either a
 * GeneralResponse success state or the error string.
 */
package com.garlavan.staffapp.view.activities.changepassword

import androidx.databinding.ObservableField
import com.garlavan.staffapp.StaffApplication
import com.garlavan.staffapp.model.GeneralResponse
import com.garlavan.staffapp.repository.AuthenticationRepo
import com.garlavan.staffapp.repository.listener.RepoResponseListener
import com.garlavan.staffapp.util.PasswordValidator
import com.garlavan.staffapp.util.PasswordValidator.PasswordValid
import com.garlavan.staffapp.viewmodel.BaseViewModel
import com.garlavan.staffapp.viewstate.ApiCallState
import android.view.View

class ChangePasswordViewModel : BaseViewModel() {
    /**
     * This is nullable. If the application returns no repository, changePassword still posts the
     * loading state, but no request is made and no later state follows.
     */
    private val authenticationRepo: AuthenticationRepo? =
        StaffApplication.getAuthenticationRepository()
    val currentPassword = ObservableField("")
    val currentPasswordError = ObservableField("")
    val newPassword = ObservableField("")
    val newPasswordError = ObservableField("")
    val confirmNewPassword = ObservableField("")
    val confirmNewPasswordError = ObservableField("")

    /**
     * The View parameter gives this method the signature of a data-binding click handler that the
     * layout can call.
     */
    fun onChangePasswordClicked(view: View) {
        if (verifyTextFields()) {
            val mCurrentPassword: String = currentPassword.get().toString()
            val mNewPassword: String = newPassword.get().toString()
            val confirmNewPassword: String = confirmNewPassword.get().toString()
            // The match check runs before the strength check, so mismatched input reports only the
            // mismatch. For example, "Abcdefg1" against "Abcdefg2" never reaches
            // PasswordValidator.
            if (mNewPassword == confirmNewPassword) {
                confirmNewPasswordError.set("")
                if (validatePasswordStrength(mNewPassword)) {
                    newPasswordError.set("")
                    changePassword(mCurrentPassword, mNewPassword, confirmNewPassword)
                }
            } else {
                confirmNewPasswordError.set("New password and confirm new password must match")
            }
        }
    }

    /**
     * Checks the fields from top to bottom and returns at the first empty one. For example, if the
     * current and new fields are both empty, only currentPasswordError is set, and
     * newPasswordError keeps whatever it held from the previous attempt.
     */
    private fun verifyTextFields(): Boolean {
        if (currentPassword.get().isNullOrEmpty()) {
            currentPasswordError.set("Field Required")
            return false
        } else currentPasswordError.set("")
        if (newPassword.get().isNullOrEmpty()) {
            newPasswordError.set("Field Required")
            confirmNewPasswordError.set("")
            return false
        } else newPasswordError.set("")
        if (confirmNewPassword.get().isNullOrEmpty()) {
            confirmNewPasswordError.set("Field Required")
            newPasswordError.set("")
            return false
        } else confirmNewPasswordError.set("")
        return true
    }

    /**
     * Maps PasswordValidator's result to a message. Any result other than VALID sets
     * newPasswordError and clears the confirm error. A result outside the three named cases still
     * fails, but with an empty message.
     */
    private fun validatePasswordStrength(newPassword: String): Boolean {
        val validationType = PasswordValidator.validate(newPassword)
        var invalidReason = ""
        if (validationType === PasswordValid.INVALID_LENGTH) invalidReason =
            "Length of password should be at minimum 8 characters"
        if (validationType === PasswordValid.INVALID_NUMBER) invalidReason =
            "Your password should have atleast one number (0-9)"
        if (validationType === PasswordValid.INVALID_ALPHABET_SPECIAL_CHAR) invalidReason =
            "Your password should have atleast one capital letter or one special character (~!@#\$%^&;?_.)"
        if (validationType !== PasswordValid.VALID) {
            newPasswordError.set(invalidReason)
            confirmNewPasswordError.set("")
            return false
        }
        return true
    }

    private fun changePassword(
        currentPassword: String,
        newPassword: String,
        confirmNewPassword: String
    ) {
        // The loading state is posted before the request starts, so the activity shows the
        // progress dialog with this message first.
        networkStateData.value = ApiCallState(true, "Updating Password")
        authenticationRepo?.changePassword(
            currentPassword, newPassword, confirmNewPassword,
            object : RepoResponseListener<String>() {
                // The response string is not used. Success is signalled by a fixed
                // GeneralResponse, which is the type the activity checks for.
                override fun onSuccess(response: String) {
                    val generalResponse = GeneralResponse("Password Updated")
                    networkStateData.value = ApiCallState(false, data = generalResponse)
                }

                override fun onError(error: String) {
                    networkStateData.value = ApiCallState(false, error = error)
                }
            })
    }
}
