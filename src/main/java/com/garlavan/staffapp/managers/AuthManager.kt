/*
 * Saves the login response as JSON and reads the API key, token, remembered username and login
 * flags back from it through SharedPrefsManager. A new login compares the stored id with the
 * incoming one and resets storage when the user changes. Logging out only turns the logged-in flag
 * off before opening the login screen, so the stored headers stay in place.
 */
package com.garlavan.staffapp.managers

import android.app.Activity
import android.content.Context
import com.garlavan.staffapp.model.LoginResponse
import com.garlavan.staffapp.view.activities.login.openLoginActivity
import com.google.gson.Gson

object AuthManager {

    private const val IS_USER_LOGGED_IN = "IS_USER_LOGGED_IN"
    private const val IS_REMEMBER_ME = "IS_REMEMBER_ME"
    private const val HEADER_PREFS = "HEADER_PREFS"
    private const val USER_NAME = "USER_NAME"
    /**
     * Fetched once, when AuthManager is first used, and shared by every method.
     */
    private val sharedPref = SharedPrefsManager.getInstance()

    /**
     * Returns the id from the previously stored headers, or null if there were none. A login by a
     * different id wipes the stored prefs, all but the remember-me choice just made, before the new
     * headers are saved.
     */
    fun saveHeaders(response: LoginResponse): Int? {
        // The old headers have to be read before they are overwritten, both for the returned id
        // and for the user-change check.
        val headers = getHeaders()
        var userId: Int? = headers?.id
        if (headers != null && headers.id != response.id) {
            // The remember-me choice is read before clearPrefs and written back after it, so it
            // survives the wipe.
            val rememberMe = isRememberMeChecked()
            clearPrefs()
            setRememberMe(rememberMe)
        }
        //Save it in local Prefs
        val gson = Gson()
        val jsonString = gson.toJson(response)
        sharedPref.putData(HEADER_PREFS, jsonString)

        setUserLoggedIn(true)
        // The username is kept only when remember-me is on. Otherwise it is blanked, so no name
        // from an earlier login stays behind.
        if (isRememberMeChecked())
            setUserName(response.vUsername)
        else
            setUserName("")

        return userId
    }

    fun getHeaders(): LoginResponse? {
        val data = sharedPref.getStringData(HEADER_PREFS)
        return if (!data.isNullOrEmpty())
            Gson().fromJson(data, LoginResponse::class.java)
        else
            null
    }

    private fun setUserName(username: String) {
        sharedPref.putData(USER_NAME, username)
    }

    fun getUserName(): String? {
        return sharedPref.getStringData(USER_NAME)
    }

    /**
     * Returns an empty string, never null, when no headers are stored or the stored key is null.
     */
    fun getAuth(): String {
        var key: String? = ""
        val responseData = getHeaders()
        if (responseData != null) {
            key = responseData.vApiKey
        }
        return key ?: ""
    }

    /**
     * The elvis operator returns an empty string when headers or the token are missing, so this
     * returns null only if `""` were null, which it never is.
     */
    fun getJwToken(): String? {
        return getHeaders()?.apiToken ?: ""
    }

    fun isUserLoggedIn(): Boolean {
        return sharedPref.getBoolean(IS_USER_LOGGED_IN)
    }

    fun setUserLoggedIn(loginFlag: Boolean) {
        sharedPref.saveBoolean(IS_USER_LOGGED_IN, loginFlag)
    }

    fun isRememberMeChecked(): Boolean {
        return sharedPref.getBoolean(IS_REMEMBER_ME)
    }

    fun setRememberMe(rememberMe: Boolean) {
        sharedPref.saveBoolean(IS_REMEMBER_ME, rememberMe)
    }

    /**
     * Headers and other stored data are left as they are; only the logged-in flag changes before
     * the login activity opens.
     */
    fun logOut(activity: Activity) {
        setUserLoggedIn(false)
        openLoginActivity(activity)
    }

    fun logOut(context: Context) {
        setUserLoggedIn(false)
        openLoginActivity(context)
    }

    private fun clearPrefs() {
        sharedPref.clearPrefData()
    }

}
