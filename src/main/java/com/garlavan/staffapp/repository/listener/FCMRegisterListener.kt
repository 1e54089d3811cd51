/*
 * Reports FCM registration: the token on success, otherwise an error message.
 */
package com.garlavan.staffapp.repository.listener

interface FCMRegisterListener {
    fun onRegistrationSuccess(token: String)
    fun onFailure(error: String)
}
