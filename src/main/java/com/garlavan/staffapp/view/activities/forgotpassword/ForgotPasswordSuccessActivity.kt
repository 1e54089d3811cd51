/*
 * Shows a static confirmation after a reset request has been sent, with only a toolbar whose back
 * arrow calls onBackPressed. It passes null instead of a view model class and ignores network
 * state, as it makes no calls.
 */
package com.garlavan.staffapp.view.activities.forgotpassword

import android.os.Bundle
import com.garlavan.staffapp.R
import com.garlavan.staffapp.databinding.ActivityForgotPasswordSentBinding
import com.garlavan.staffapp.extensions.getColorCompat
import com.garlavan.staffapp.view.AppBaseActivity
import com.garlavan.staffapp.viewmodel.BaseViewModel
import com.garlavan.staffapp.viewstate.NetworkState

class ForgotPasswordSuccessActivity :
    AppBaseActivity<ActivityForgotPasswordSentBinding, BaseViewModel>(null) {

    override fun getLayoutResId() = R.layout.activity_forgot_password_sent

    override fun observerNetworkState(state: NetworkState) {
    }

    override fun init(savedInstanceState: Bundle?) {
        window.navigationBarColor = getColorCompat(this, R.color.colorPrimaryDark)
        setSupportActionBar(binding.toolBar.toolbar)
        supportActionBar?.setDisplayShowTitleEnabled(false)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        binding.toolBar.toolbar.setNavigationOnClickListener { onBackPressed() }
    }
}
