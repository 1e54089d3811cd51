/*
 * Runs the sign-in screen. The view model performs the login and publishes ApiCallState values,
 * and observerNetworkState turns them into a progress dialog, an error dialog or a call to
 * onLoginSuccess. onLoginSuccess then shows the expired-password dialog, opens the user terms
 * screen, or calls goToNextView, which registers for push and opens CommunityListActivity with any
 * extras this screen was started with. The bundle field carries those extras from init or
 * onNewIntent to goToNextView. oldUserId and newUserId carry the ids from onLoginSuccess to
 * goToNextView, so goToNextView runs only after onLoginSuccess has set them.
 */
package com.garlavan.staffapp.view.activities.login

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.transition.ChangeBounds
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import com.garlavan.staffapp.R
import com.garlavan.staffapp.databinding.ActivityLoginBinding
import com.garlavan.staffapp.extensions.getColorCompat
import com.garlavan.staffapp.extensions.showToast
import com.garlavan.staffapp.fcm.LogEventManager
import com.garlavan.staffapp.managers.AuthManager
import com.garlavan.staffapp.model.LoginResponse
import com.garlavan.staffapp.util.DialogAction
import com.garlavan.staffapp.util.DialogListener
import com.garlavan.staffapp.util.DialogUtils
import com.garlavan.staffapp.view.AppBaseActivity
import com.garlavan.staffapp.view.activities.UserTermsActivity
import com.garlavan.staffapp.view.activities.changepassword.openChangePasswordActivity
import com.garlavan.staffapp.view.activities.community.CommunityListActivity
import com.garlavan.staffapp.view.activities.forgotpassword.ForgotPasswordActivity
import com.garlavan.staffapp.viewstate.ApiCallState
import com.garlavan.staffapp.viewstate.NetworkState
import com.google.firebase.crashlytics.FirebaseCrashlytics

class LoginActivity : AppBaseActivity<ActivityLoginBinding, LoginViewModel>(LoginViewModel::class.java) {

    /**
     * Holds the extras of the launching intent, replaced by those of any later intent given to
     * onNewIntent, and is forwarded unchanged to CommunityListActivity; it stays null if no intent
     * had extras.
     */
    private var bundle: Bundle? = null

    // Result of the user terms screen: accepted continues, cancelled logs the user out
    var activityForResult: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            goToNextView()
        } else if (result.resultCode == Activity.RESULT_CANCELED) {
            // Any result code other than OK or CANCELED is ignored, and the screen stays open.
            AuthManager.setUserLoggedIn(false)
        }
    }

    /**
     * Holds the value returned by AuthManager.saveHeaders for the new response; registerForPush
     * compares it with the stored headers' id to decide whether an earlier device registration
     * must be dropped.
     */
    private var oldUserId: Int? = null
    private var newUserId: Int? = null

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        if (intent != null && intent.extras != null) {
            bundle = intent.extras
        }
    }

    override fun getLayoutResId(): Int = R.layout.activity_login

    override fun init(savedInstanceState: Bundle?) {

        window.navigationBarColor = getColorCompat(this, R.color.colorPrimaryDark)

        window.enterTransition = null
        window.exitTransition = null
        // Only the shared-element transition animates; onEnterAnimationComplete makes the form
        // views visible once it ends.
        window.sharedElementEnterTransition = ChangeBounds().setDuration(900L)

        binding.loginViewModel = viewModel
        binding.executePendingBindings()

        // The view model only signals forgot-password clicks as an action, and the activity does
        // the navigation.
        viewModel!!.forgotPasswordClickAction.observe(this, { event ->
            onForgotPasswordClick()
        });

        if (intent != null && intent.extras != null) {
            bundle = intent.extras
        }
    }

    override fun onEnterAnimationComplete() {
        super.onEnterAnimationComplete()

        binding.usernameView.visibility = View.VISIBLE
        binding.passwordView.visibility = View.VISIBLE
        binding.rememberMeCheck.visibility = View.VISIBLE
        binding.loginBtn.visibility = View.VISIBLE
        binding.forgotPasswordTxt.visibility = View.VISIBLE
        binding.versionNumberTxt.visibility = View.VISIBLE

    }

    override fun observerNetworkState(state: NetworkState) {
        when (state) {
            is ApiCallState -> {
                if (state.loading) {
                    showProgressDialog("", "Signing in, please wait")
                } else {
                    hideProgressDialog()
                }
                // Error and data are checked separately; doLogin in the view model sets only one
                // of them in each final state.
                if (state.error != null) {
                    onLoginFailure(state.error)
                }

                if (state.data != null && state.data is LoginResponse) {
                    onLoginSuccess(state.data)
                }
            }
        }
    }

    private fun goToNextView() {
        LogEventManager.logEvent("Login")

        val instance = FirebaseCrashlytics.getInstance()
        // For response id 42 this records "user:42"; if the id was null it records "user:null".
        instance.setUserId("user:$newUserId")

        viewModel!!.registerForPush(oldUserId)

        val intent = Intent(this, CommunityListActivity::class.java)

        bundle?.let {
            intent.putExtras(it)
        }

        startActivity(intent)
        // Finishing removes the login screen, so pressing back in the community list does not
        // return to it.
        finish()
    }

    private fun onLoginSuccess(response: LoginResponse) {

        oldUserId = AuthManager.saveHeaders(response)
        newUserId = response.id

        // An expired password takes precedence over the iDisclaimer check, and direct navigation
        // happens only when neither applies.
        if (response.passwordExpired) {
            showChangePasswordDialog()
        } else if (response.iDisclaimer == 0) {
            val intent = Intent(this, UserTermsActivity::class.java)
            activityForResult.launch(intent)
        } else {
            goToNextView()
        }
    }

    private fun onLoginFailure(error: String) {
        DialogUtils.showErrorDialog(this, error)
    }

    private fun onForgotPasswordClick() {
        val intent = Intent(this, ForgotPasswordActivity::class.java)
        startActivity(intent)
    }

    override fun onBackPressed() {
        finish()
    }

    private fun showChangePasswordDialog() {
        val title = "Password Expired"
        val message = "Your password has expired. Please change your password before signing in."

        DialogUtils.showErrorDialog(this, title, message, object : DialogListener {
            override fun onDialogAction(action: DialogAction) {
                when (action) {
                    DialogAction.SUCCESS -> {
                        // Both fields are cleared before leaving, so the expired password is not
                        // left in the form on return.
                        viewModel!!.email.set("")
                        viewModel!!.password.set("")
                        openChangePasswordActivity(this@LoginActivity)
                    }
                    else -> showToast(this@LoginActivity, "Password expired")
                }
            }
        })
    }
}

fun openLoginActivity(context: Activity) {
    val intent = Intent(context, LoginActivity::class.java)
    // NEW_TASK combined with CLEAR_TASK discards the other activities in the task, which leaves
    // login as the only screen.
    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
    context.startActivity(intent)
    // Only this Activity overload also finishes the caller; the Context overload below relies on
    // the flags alone.
    context.finish()
}

fun openLoginActivity(context: Context) {
    val intent = Intent(context, LoginActivity::class.java)
    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
    context.startActivity(intent)
}
