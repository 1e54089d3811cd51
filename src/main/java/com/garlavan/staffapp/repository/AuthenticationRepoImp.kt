/*
 * Implements AuthenticationRepo on top of APIService. Login is handled by hand so the API token
 * can be read from a response header and stored on the LoginResponse. The other operations hand
 * their call and listener to the execute extension.
 */
package com.garlavan.staffapp.repository

import com.garlavan.staffapp.util.NetworkConstants
import com.garlavan.staffapp.extensions.GENERIC_ERROR
import com.garlavan.staffapp.extensions.execute
import com.garlavan.staffapp.extensions.parseErrorBody
import com.garlavan.staffapp.model.LoginResponse
import com.garlavan.staffapp.model.PNResponse
import com.garlavan.staffapp.model.PNToken
import com.garlavan.staffapp.repository.core.APIService
import com.garlavan.staffapp.repository.listener.RepoResponseListener
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class AuthenticationRepoImp(private val apiService: APIService) : AuthenticationRepo {


    override fun login(
        username: String,
        password: String,
        listener: RepoResponseListener<LoginResponse>
    ) {

        apiService.login(username, password).enqueue(object : Callback<LoginResponse> {
            override fun onResponse(call: Call<LoginResponse>, response: Response<LoginResponse>) {
                if (response.isSuccessful) {
                    val loginResponse = response.body()
                    // The token is copied only when the body parsed and the header exists and is
                    // non-empty. If the header is missing, the safe call gives null and null ==
                    // false is false, so the copy is skipped. An empty header is skipped too. In
                    // both cases apiToken keeps the value parsed from the body.
                    if (loginResponse != null && response.headers()["x-care-merge-api-token"]?.isNullOrEmpty() == false)
                        loginResponse.apiToken =
                            response.headers()["x-care-merge-api-token"]!!
                    // A successful status with no body is reported as GENERIC_ERROR and not as
                    // success.
                    if (loginResponse != null) listener.onSuccess(loginResponse)
                    else listener.onError(GENERIC_ERROR)
                } else {
                    if (response.errorBody() != null) {
                        // The error body is read into a string once and turned into a message by
                        // parseErrorBody. GENERIC_ERROR is used only when no error body exists.
                        listener.onError(parseErrorBody(response.errorBody()!!.string()))
                    } else {
                        listener.onError(GENERIC_ERROR)
                    }
                }
            }

            override fun onFailure(call: Call<LoginResponse>, t: Throwable) {
                // Network or conversion failures pass on their localized message, or GENERIC_ERROR
                // when there is none.
                listener.onError(t.localizedMessage ?: GENERIC_ERROR)
            }

        })
    }
    override fun forgotPassword(username: String, listener: RepoResponseListener<String>) {
        // The endpoint URL is passed in from NetworkConstants.FORGOT_PASSWORD_URL rather than
        // fixed in the service declaration.
        execute(
            apiService.forgotPassword(
                NetworkConstants.FORGOT_PASSWORD_URL,
                username
            ), listener
        )
    }


    override fun changePassword(
        oldPassword: String,
        newPassword: String,
        confirmPassword: String,
        listener: RepoResponseListener<String>
    ) {
        execute(
            apiService.changePassword(
                oldPassword,
                newPassword,
                confirmPassword
            ), listener
        )
    }

    override fun registerForPush(
        pnToken: PNToken,
        listener: RepoResponseListener<PNResponse>
    ) {
        // Register and unregister both hand the same PNToken shape to execute. Only the listener's
        // result type differs.
        execute(apiService.registerForPush(pnToken), listener)
    }

    override fun unregisterForPush(pnToken: PNToken, listener: RepoResponseListener<Any>) {
        execute(apiService.unregisterForPush(pnToken), listener)
    }

}
