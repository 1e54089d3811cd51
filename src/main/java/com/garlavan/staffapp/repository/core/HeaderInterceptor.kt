/*
 * Acts as an OkHttp interceptor that fails requests while the device is offline and otherwise sets
 * shared headers before passing the request on. A logged-in user with a non-empty auth value gets
 * the api key header on every host except S3 hosts, which get an octet-stream content type without
 * the key. A logged-out user gets the common headers without the key.
 */
package com.garlavan.staffapp.repository.core

import android.text.TextUtils

import com.garlavan.staffapp.R
import com.garlavan.staffapp.StaffApplication
import com.garlavan.staffapp.extensions.isConnectedToInternet
import com.garlavan.staffapp.managers.AuthManager

import java.io.IOException

import okhttp3.Interceptor
import okhttp3.Response

class HeaderInterceptor : Interceptor {
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val application = StaffApplication.getApplication()
        val isConnected = application.isConnectedToInternet()
        // Thrown before any network work; OkHttp reports it as a failed call carrying the
        // localized message.
        if (!isConnected) {
            throw IOException(application.getString(R.string.internet_not_available))
        }
        var request = chain.request()
        if (AuthManager.isUserLoggedIn()) {
            val auth = AuthManager.getAuth()
            // A logged-in user with an empty auth value gets no extra headers, and the request
            // goes on unchanged.
            if (!TextUtils.isEmpty(auth)) {
                // Uploads to S3 send raw bytes
                if (request.url.host.contains("s3.amazonaws.com")) {
                    // header() replaces any earlier value of the same name, so these values
                    // override ones already on the request.
                    request = request.newBuilder().header("Content-Type", "application/octet-stream")
                        .header("Accept", "application/json")
                        .header("platform", "android").header("app", "ccios").header("version", "1.8")
                        .header("x-messaging-app-type", "staff:messages").build()
                } else {
                    request = request.newBuilder().header("Content-Type", "application/json")
                        .header("Accept", "application/json")
                        .header("platform", "android").header("app", "ccios").header("version", "1.8")
                        .header("x-messaging-app-type", "staff:messages").header("X-care-merge-api-key", auth).build()
                }

            } } else {
            request = request.newBuilder().header("Content-Type", "application/json")
                .header("Accept", "application/json").header("platform", "android").header("app", "ccios").header("version", "1.8")
                .header("x-messaging-app-type", "staff:messages").build()
        }
        return chain.proceed(request)
    }
}
