package com.garlavan.staffapp.view.activities.login

import android.app.Activity
import android.content.DialogInterface
import android.webkit.WebView
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.garlavan.staffapp.AppDriver
import com.garlavan.staffapp.R
import com.garlavan.staffapp.fcm.FCMClientManager
import com.garlavan.staffapp.managers.AuthManager
import com.garlavan.staffapp.view.activities.SplashActivity
import com.garlavan.staffapp.view.activities.UserTermsActivity
import com.garlavan.staffapp.view.activities.community.CommunityListActivity
import com.garlavan.staffapp.view.activities.dashboard.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.net.HttpURLConnection
import java.net.URL

@RunWith(RobolectricTestRunner::class)
class SignInTest {
    @After
    fun close() = AppDriver.closeAll()

    @Test
    fun launcherShowsVersionThenLogin() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        assertEquals("Version (1.8)", splash.findViewById<android.widget.TextView>(R.id.versionNumberTxt).text.toString())
        AppDriver.next(LoginActivity::class.java)
    }

    @Test
    fun launcherOpensMainWhenLoggedIn() {
        AppDriver.openCommunity()
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        AppDriver.next(MainActivity::class.java)
    }

    @Test
    fun signInGoesToCommunities() {
        AppDriver.signIn()
        assertTrue(AuthManager.isUserLoggedIn())
        assertEquals("key-1001-staff", AuthManager.getAuth())
    }

    /** An empty field asks for both; a wrong password shows the server's error. */
    @Test
    fun loginErrorsShowDialogs() {
        AppDriver.startServer()
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        AppDriver.fillLogin(login, AppDriver.STAFF, "")
        login.findViewById<TextView>(R.id.loginBtn).performClick()
        assertEquals("Please enter your email and password.", dialog("Invalid Credentials"))
        AppDriver.fillLogin(login, AppDriver.STAFF, "wrong")
        login.findViewById<TextView>(R.id.loginBtn).performClick()
        assertEquals("Invalid username or password", dialog("Error"))
        assertFalse(AuthManager.isUserLoggedIn())
    }

    /** Checked, the user name fills the next login screen, also after another user; unchecked, it is blanked. */
    @Test
    fun rememberMeKeepsTheUserName() {
        assertEquals("nurse@example.com", signInAndReopen("nurse@example.com", "Nurse2024!", true))
        assertEquals(AppDriver.STAFF, signInAndReopen(AppDriver.STAFF, AppDriver.PASSWORD, true))
        assertEquals("", signInAndReopen(AppDriver.STAFF, AppDriver.PASSWORD, false))
    }

    /** The terms page gets the token; backing out clears the login flag; accepting on the server goes on to the communities. */
    @Test
    fun termsCancelledThenAccepted() {
        AppDriver.startServer()
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        var terms = signInToTerms(login)
        assertEquals("${System.getProperty("staffapp.api.baseUrl")}terms?jwToken=${AuthManager.getJwToken()}",
            shadowOf(terms.findViewById<WebView>(R.id.userTermsWV)).lastLoadedUrl)
        terms.onBackPressed()
        shadowOf(login).receiveResult(terms.intent, shadowOf(terms).resultCode, null)
        assertFalse(AuthManager.isUserLoggedIn())

        terms = signInToTerms(login)
        val accept = URL("${System.getProperty("staffapp.api.baseUrl")}terms/accept?jwToken=${AuthManager.getJwToken()}")
            .openConnection() as HttpURLConnection
        accept.requestMethod = "POST"
        assertEquals(200, accept.responseCode)
        val page = shadowOf(terms.findViewById<WebView>(R.id.userTermsWV)).getJavascriptInterface("Android")
            as UserTermsActivity.UserWebAppInterface
        page.userPolicyPostMessage("{\"type\":\"USER_POLICY_ACCEPTED\"}")
        assertEquals(Activity.RESULT_OK, shadowOf(terms).resultCode)
        shadowOf(login).receiveResult(terms.intent, Activity.RESULT_OK, null)
        AppDriver.next(CommunityListActivity::class.java)
        AppDriver.signIn("newhire@example.com", "Welcome1!")
    }

    /** The device's endpoint is saved; when another user signs in on it, the same endpoint moves to that user. */
    @Test
    fun signInRegistersTheDeviceForPush() {
        AppDriver.signIn("nurse@example.com", "Nurse2024!")
        AppDriver.idleUntil("endpoint saved") { FCMClientManager.getARN().isNotEmpty() }
        val endpoint = FCMClientManager.getARN()
        assertTrue(endpoint.startsWith("arn:stub:sns:endpoint/"))
        AppDriver.signIn()
        AppDriver.idleUntil("endpoint saved for the new user") { FCMClientManager.getARN().isNotEmpty() }
        assertEquals(endpoint, FCMClientManager.getARN())
    }

    private fun signInToTerms(login: LoginActivity): UserTermsActivity {
        AppDriver.fillLogin(login, "newhire@example.com", "Welcome1!")
        login.findViewById<TextView>(R.id.loginBtn).performClick()
        return AppDriver.next(UserTermsActivity::class.java)
    }

    private fun signInAndReopen(user: String, password: String, remember: Boolean): String {
        AppDriver.startServer()
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        AppDriver.fillLogin(login, user, password)
        login.findViewById<CheckBox>(R.id.rememberMeCheck).isChecked = remember
        login.findViewById<TextView>(R.id.loginBtn).performClick()
        AppDriver.next(CommunityListActivity::class.java)
        val again = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        return again.findViewById<EditText>(R.id.usernameTxt).text.toString()
    }

    companion object {
        /** Waits for the app's dialog titled [title], closes it with its button and returns its text. */
        fun dialog(title: String): String {
            var shown: AlertDialog? = null
            AppDriver.idleUntil("dialog $title") {
                shown = (ShadowDialog.getLatestDialog() as? AlertDialog)
                    ?.takeIf { it.isShowing && it.findViewById<TextView>(R.id.titleTV)?.text.toString() == title }
                shown != null
            }
            val text = shown!!.findViewById<TextView>(R.id.contentTV)!!.text.toString()
            shown!!.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
            return text
        }
    }
}
