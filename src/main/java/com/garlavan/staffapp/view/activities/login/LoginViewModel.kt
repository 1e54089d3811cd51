/*
 * Holds the login form state bound to the layout and performs the login through the authentication
 * repository. Progress, the error or the LoginResponse are reported through networkStateData as
 * ApiCallState values, which LoginActivity observes. After the activity accepts the login,
 * registerForPush obtains the device token and may unregister the token tied to a previous user.
 * It then registers the current token and saves the returned endpoint ARN for later registrations.
 */
package com.garlavan.staffapp.view.activities.login

import android.util.Log
import android.view.View
import androidx.databinding.ObservableField
import com.garlavan.staffapp.R
import com.garlavan.staffapp.StaffApplication
import com.garlavan.staffapp.fcm.FCMClientManager
import com.garlavan.staffapp.managers.AuthManager
import com.garlavan.staffapp.managers.SharedPrefsManager
import com.garlavan.staffapp.model.LoginResponse
import com.garlavan.staffapp.model.PNResponse
import com.garlavan.staffapp.model.PNToken
import com.garlavan.staffapp.repository.AuthenticationRepo
import com.garlavan.staffapp.repository.listener.FCMRegisterListener
import com.garlavan.staffapp.repository.listener.RepoResponseListener
import com.garlavan.staffapp.util.DialogUtils
import com.garlavan.staffapp.viewmodel.BaseViewModel
import com.garlavan.staffapp.viewstate.ActionLiveData
import com.garlavan.staffapp.viewstate.ApiCallState

class LoginViewModel : BaseViewModel() {
    /**
     * The repository is nullable, and each use goes through ?., so if it is missing the login and
     * push calls are skipped.
     */
    private val authenticationRepo: AuthenticationRepo? = StaffApplication.getAuthenticationRepository()

    /**
     * Prefilled with the stored user name, and rememberMe's initial value also comes from
     * AuthManager.
     */
    val email = ObservableField(AuthManager.getUserName())
    val password = ObservableField("")
    val rememberMe = ObservableField(AuthManager.isRememberMeChecked())
    val versionNumber = ObservableField("Version (1.8)")
    val forgotPasswordClickAction = ActionLiveData<String>()

    /**
     * True only when both fields are non-null and non-empty; a value made only of spaces counts as
     * filled.
     */
    private fun verifyText(): Boolean = !(email.get().isNullOrEmpty() || password.get().isNullOrEmpty())

    fun onLoginButtonClick(view: View) {

        if (verifyText()) {
            doLogin()
        } else {
            DialogUtils.showDialog(view.context, "Invalid Credentials",  view.context.getString(R.string.invalid_credentials), "Ok", null, null)
        }
    }

    fun onForgotPasswordButtonClick(view: View) {
        this.forgotPasswordClickAction.sendAction("Click")
    }

    private fun doLogin() {
        // The loading state is set first, so the activity shows the progress dialog before the
        // request is issued.
        networkStateData.value = ApiCallState(true)
        // verifyText has already ruled out null for both fields, so the !! assertions hold on this
        // path.
        authenticationRepo?.login(email.get()!!, password.get()!!, object : RepoResponseListener<LoginResponse>() {
            override fun onSuccess(response: LoginResponse) {
                // The remember-me choice is stored only on success, so a failed login keeps the
                // previous setting.
                if (rememberMe.get()==true) {
                    AuthManager.setRememberMe(true)
                } else {
                    AuthManager.setRememberMe(false)
                }
                networkStateData.value = ApiCallState(false, data = response)
            }

            override fun onError(error: String) {
                networkStateData.value = ApiCallState(false, error = error)
            }
        })
    }


    fun registerForPush(oldUserId: Int?) {
        FCMClientManager.saveDeviceToken(object: FCMRegisterListener {
            override fun onRegistrationSuccess(token: String) {
                val arn = FCMClientManager.getARN()
                // This id is read back from the stored headers, which onLoginSuccess saved before
                // the activity called registerForPush.
                val newUserId = AuthManager.getHeaders()?.id
                val oldToken = FCMClientManager.getFCMToken()

                val pref = SharedPrefsManager.getInstance()
                pref.putData("FCM_TOKEN", token)

                // Without a stored ARN the token is sent alone; once registerPush has saved one,
                // later registrations include it.
                val pnToken: PNToken = if (arn.isNotEmpty()) {
                    PNToken(token, arn)
                } else {
                    PNToken(token)
                }
                // A different user logged in on this device: drop the previous registration
                oldUserId?.let { oldId ->
                    newUserId?.let { newId ->
                        if (oldId != newId) {
                            // Example: with oldUserId 5 and new id 7, if the token changed, the
                            // old token with the current device identifier is unregistered;
                            // otherwise the current token is. Nothing is unregistered when either
                            // id is null or the two match.
                            if (token != oldToken) {
                                val oldPushToken = PNToken(oldToken, pnToken.device_identifier)
                                unregisterPush(oldPushToken)
                            } else {
                                unregisterPush(pnToken)
                            }
                        }
                    }
                }
                // Registration runs in every success case and does not wait for the unregister
                // call to finish.
                registerPush(pnToken)
            }

            override fun onFailure(error: String) {
                // A token failure is only logged: no push registration is attempted, and
                // navigation has already proceeded.
                Log.e("LoginActivity", error)
            }
        })
    }

    internal fun unregisterPush(pnToken: PNToken) {

        authenticationRepo?.unregisterForPush(
                pnToken,
                object : RepoResponseListener<Any>() {
                    override fun onSuccess(response: Any) {
                        Log.d("LoginActivity", "Success")
                    }

                    override fun onError(error: String) {
                        Log.e("LoginActivity::PushFail", error)
                    }
                })

    }

    internal fun registerPush(pnToken: PNToken) {
        authenticationRepo?.registerForPush(
                pnToken,
                object : RepoResponseListener<PNResponse>() {
                    override fun onSuccess(response: PNResponse) {
                        Log.d("LoginActivity", "Success")
                        // The ARN is saved only from a successful response with a payload;
                        // otherwise any previously saved value is kept.
                        if (response.success && response.payload != null) {
                            val endPointArn = response.payload!!.endPointArn
                            FCMClientManager.saveARN(endPointArn)
                        }
                    }

                    override fun onError(error: String) {
                        Log.e("LoginActivity::PushFail", error)
                    }
                })
    }
}
