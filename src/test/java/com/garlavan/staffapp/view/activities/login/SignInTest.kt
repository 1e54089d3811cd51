package com.garlavan.staffapp.view.activities.login

import com.garlavan.staffapp.AppDriver
import com.garlavan.staffapp.R
import com.garlavan.staffapp.managers.AuthManager
import com.garlavan.staffapp.view.activities.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SignInTest {
    @Test
    fun launcherShowsVersionThenLogin() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        assertEquals("Version (1.8)", splash.findViewById<android.widget.TextView>(R.id.versionNumberTxt).text.toString())
        AppDriver.next(LoginActivity::class.java)
    }

    @Test
    fun signInGoesToCommunities() {
        AppDriver.signIn()
        assertTrue(AuthManager.isUserLoggedIn())
    }
}
