/*
 * Collects an email for a password reset through ForgotPasswordViewModel, which is bound into the
 * layout, and reacts to the ApiCallState values that view model posts. Loading toggles a progress
 * dialog and an error is shown in a dialog. A GeneralResponse result opens the success screen and
 * closes this one, so back does not return to the form.
 */
package com.garlavan.staffapp.view.activities.forgotpassword

import android.content.Intent
import android.os.Bundle
import com.garlavan.staffapp.R
import com.garlavan.staffapp.databinding.ActivityForgotPasswordBinding
import com.garlavan.staffapp.extensions.getColorCompat
import com.garlavan.staffapp.extensions.hideKeyBoard
import com.garlavan.staffapp.model.GeneralResponse
import com.garlavan.staffapp.util.DialogUtils
import com.garlavan.staffapp.view.AppBaseActivity
import com.garlavan.staffapp.viewstate.ApiCallState
import com.garlavan.staffapp.viewstate.NetworkState

class ForgotPasswordActivity :
    AppBaseActivity<ActivityForgotPasswordBinding, ForgotPasswordViewModel>(
        ForgotPasswordViewModel::class.java
    ) {

    override fun getLayoutResId() = R.layout.activity_forgot_password

    override fun observerNetworkState(state: NetworkState) {
        if (state is ApiCallState) {
            if (state.loading)
                showProgressDialog("", getString(R.string.please_wait_txt))
            else
                hideProgressDialog()

            if (state.error != null) {
                DialogUtils.showDialog(this, "Error", state.error, "Ok", null, null)
            }

            if (state.data != null && state.data is GeneralResponse) {
                hideKeyBoard(this)
                startActivity(Intent(this, ForgotPasswordSuccessActivity::class.java))
                finish()
            }
        }
    }

    override fun init(savedInstanceState: Bundle?) {
        window.navigationBarColor = getColorCompat(this, R.color.colorPrimaryDark)
        setSupportActionBar(binding.toolBar.toolbar)
        supportActionBar?.setDisplayShowTitleEnabled(false)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // The view model is assigned before executePendingBindings so the layout's bindings
        // resolve against it immediately.
        binding.viewModel = viewModel
        binding.executePendingBindings()
        binding.toolBar.toolbar.setNavigationOnClickListener { onBackPressed() }
    }

    override fun onBackPressed() {
        hideKeyBoard(this)
        finish()
    }
}
