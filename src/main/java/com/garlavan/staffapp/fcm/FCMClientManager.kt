/*
 * Fetches the device's Firebase Cloud Messaging token and reports it to a listener, and reads or
 * writes the token and its ARN under the "FCM_TOKEN" and "FCM_TOKEN_ARN" preference keys through
 * SharedPrefsManager.
 */
package com.garlavan.staffapp.fcm

import android.util.Log

import com.garlavan.staffapp.managers.SharedPrefsManager
import com.garlavan.staffapp.repository.listener.FCMRegisterListener
import com.google.firebase.messaging.FirebaseMessaging

object FCMClientManager {

    fun saveDeviceToken(fcmRegisterListener: FCMRegisterListener) {
        // The listener runs later, from the task's completion callback, and gets exactly one of
        // onFailure or onRegistrationSuccess.
        FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
            if (!task.isSuccessful) {
                Log.w("FCMClientManager", "getInstanceId failed", task.exception)
                fcmRegisterListener.onFailure(task.exception.toString())
            } else {
                val token = task.result
                // The token itself is a credential and is kept out of the log.
                Log.w("FCMClientManager", "FCM TOKEN received")

                fcmRegisterListener.onRegistrationSuccess(token!!)
            }
        }
    }

    fun getFCMToken(): String {
        return SharedPrefsManager.getInstance().getStringData("FCM_TOKEN")
    }

    fun removeFCMToken() {
        // Clears by storing an empty string, not by removing the key.
        SharedPrefsManager.getInstance().putData("FCM_TOKEN", "")
    }

    fun saveARN(arn: String) {
        SharedPrefsManager.getInstance().putData("FCM_TOKEN_ARN", arn)
    }

    fun getARN(): String {
        return SharedPrefsManager.getInstance().getStringData("FCM_TOKEN_ARN")
    }
}
