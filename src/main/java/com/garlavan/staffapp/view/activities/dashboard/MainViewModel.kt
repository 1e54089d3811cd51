/*
 * Unregisters the device from push notifications at logout and reports progress through
 * unregisterListener. It sends "Logout" at once, then "Success" or "Fail" when the repository
 * answers. The token holds the stored FCM token, plus the ARN when one is saved.
 */
package com.garlavan.staffapp.view.activities.dashboard

import android.util.Log
import com.garlavan.staffapp.StaffApplication
import com.garlavan.staffapp.fcm.FCMClientManager
import com.garlavan.staffapp.model.PNToken
import com.garlavan.staffapp.repository.AuthenticationRepo
import com.garlavan.staffapp.repository.listener.RepoResponseListener
import com.garlavan.staffapp.viewmodel.BaseViewModel
import com.garlavan.staffapp.viewstate.ActionLiveData

class MainViewModel : BaseViewModel() {

    /**
     * May be null. In that case no request is made and observers only ever get "Logout".
     */
    private val authenticationRepo: AuthenticationRepo? = StaffApplication.getAuthenticationRepository()
    val unregisterListener = ActionLiveData<String>()

    fun unRegisterPushNotification() {
        val arn = FCMClientManager.getARN()
        val fcmToken = FCMClientManager.getFCMToken()
        // An empty ARN means none was stored, so the token is built from the FCM token alone.
        val token = if (arn.isNotEmpty()) {
            PNToken(fcmToken, arn)
        } else {
            PNToken(fcmToken)
        }
        // Sent before the request starts, so observers react without waiting for the network.
        unregisterListener.sendAction("Logout")
        authenticationRepo?.unregisterForPush(token, object : RepoResponseListener<Any>() {
            override fun onSuccess(response: Any) {
                Log.d("Logout:::", "Success")
                // The local token is removed only after the server confirms. On error it is kept.
                FCMClientManager.removeFCMToken();
                unregisterListener.sendAction("Success")
            }

            override fun onError(error: String) {
                Log.e("Logout:::", error)
                unregisterListener.sendAction("Fail")
            }

        })
    }
}
