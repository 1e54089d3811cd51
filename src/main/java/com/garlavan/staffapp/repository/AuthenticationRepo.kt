/*
 * Callback-based contract for login, password handling and push registration. Each method returns
 * nothing and reports its outcome only through the listener's onSuccess or onError.
 */
package com.garlavan.staffapp.repository

import com.garlavan.staffapp.model.LoginResponse
import com.garlavan.staffapp.model.PNResponse
import com.garlavan.staffapp.model.PNToken
import com.garlavan.staffapp.repository.listener.RepoResponseListener

interface AuthenticationRepo {
    fun login(username: String, password: String, listener: RepoResponseListener<LoginResponse>)
    fun forgotPassword(username: String, listener: RepoResponseListener<String>)
    /**
     * The implementation sends all three values straight to the API without comparing newPassword
     * with confirmPassword.
     */
    fun changePassword(
        oldPassword: String,
        newPassword: String,
        confirmPassword: String,
        listener: RepoResponseListener<String>
    )

    fun registerForPush(pnToken: PNToken, listener: RepoResponseListener<PNResponse>)
    fun unregisterForPush(pnToken: PNToken, listener: RepoResponseListener<Any>)
}
