/*
 * Hosts the change-password form. The layout binds to ChangePasswordViewModel, which checks the
 * input and publishes ApiCallState values. observerNetworkState turns those values into a progress
 * dialog, an error dialog, or, when the payload is a GeneralResponse, a keyboard hide, a toast and
 * a call to AuthManager.logOut.
 */
package com.garlavan.staffapp.view.activities.changepassword

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.garlavan.staffapp.R
import com.garlavan.staffapp.databinding.ActivityChangePasswordBinding
import com.garlavan.staffapp.extensions.getColorCompat
import com.garlavan.staffapp.extensions.hideKeyBoard
import com.garlavan.staffapp.extensions.showToast
import com.garlavan.staffapp.managers.AuthManager
import com.garlavan.staffapp.model.GeneralResponse
import com.garlavan.staffapp.util.DialogUtils
import com.garlavan.staffapp.view.AppBaseActivity
import com.garlavan.staffapp.viewstate.ApiCallState
import com.garlavan.staffapp.viewstate.NetworkState

class ChangePasswordActivity :
    AppBaseActivity<ActivityChangePasswordBinding, ChangePasswordViewModel>(
        ChangePasswordViewModel::class.java
    ) {
    override fun observerNetworkState(state: NetworkState) {
        if (state is ApiCallState) {
            // A loading state shows the dialog with the state's own message, or the please-wait
            // string when that message is null or empty; any state that is not loading hides the
            // dialog.
            if (state.loading) showProgressDialog(
                "",
                if (state.loadingMsg.isNullOrEmpty()) getString(R.string.please_wait_txt) else state.loadingMsg
            )
            else hideProgressDialog()
            state.error?.run { DialogUtils.showErrorDialog(this@ChangePasswordActivity, this) }
            state.data?.run {
                // Only a GeneralResponse payload counts as success here; data of any other type is
                // ignored.
                if (this is GeneralResponse) {
                    hideKeyBoard(this@ChangePasswordActivity)
                    showToast(this@ChangePasswordActivity, "Password updated successfully")
                    AuthManager.logOut(this@ChangePasswordActivity)
                }
            }
        }
    }

    override fun init(savedInstanceState: Bundle?) {
        window.navigationBarColor = getColorCompat(this, R.color.colorPrimaryDark)
        setSupportActionBar(binding.toolBar.toolbar)
        supportActionBar?.setDisplayShowTitleEnabled(false)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // binding.viewModel must be set before executePendingBindings so that the layout's fields
        // and click handler resolve against the view model; executePendingBindings then applies
        // the bindings at once instead of waiting for the next frame.
        binding.viewModel = viewModel!!
        binding.executePendingBindings()
        binding.toolBar.toolbar.setNavigationOnClickListener {
            onBackPressed()
        }
    }

    override fun getLayoutResId(): Int {
        return R.layout.activity_change_password
    }
}

/**
 * Starts the screen with a plain intent that carries no extras.
 */
fun openChangePasswordActivity(context: Context) {
    val intent = Intent(context, ChangePasswordActivity::class.java)
    context.startActivity(intent)
}
