/*
 * Tests the password flows that start from the login screen. Forgot-password rejects an empty
 * address on the screen and an unknown one on the server; a known address reaches the success
 * screen. An expired password triggers a dialog that leads to the change form. The form shows each
 * rule's error on its own field, and a successful change returns to login, where only the new
 * password is accepted. dialog(title) from SignInTest is used to reach a titled dialog and return
 * its message.
 */
package com.garlavan.staffapp.view.activities.login

import android.os.Looper
import android.widget.EditText
import android.widget.TextView
import com.garlavan.staffapp.AppDriver
import com.garlavan.staffapp.R
import com.garlavan.staffapp.view.activities.changepassword.ChangePasswordActivity
import com.garlavan.staffapp.view.activities.forgotpassword.ForgotPasswordActivity
import com.garlavan.staffapp.view.activities.forgotpassword.ForgotPasswordSuccessActivity
import com.garlavan.staffapp.view.activities.login.SignInTest.Companion.dialog
import com.google.android.material.textfield.TextInputLayout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class PasswordTest {
    @After
    fun close() = AppDriver.closeAll()

    /** An empty address is refused on the screen, an unknown one by the server; a known one is sent. */
    @Test
    fun forgotPasswordSendsTheResetLink() {
        AppDriver.startServer()
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        // Called by hand, since Robolectric runs no window enter animation that would call it.
        login.onEnterAnimationComplete()
        login.findViewById<TextView>(R.id.forgotPasswordTxt).performClick()
        val forgot = AppDriver.next(ForgotPasswordActivity::class.java)
        // Puts the address into the field and taps the reset button.
        val send = { email: String ->
            forgot.findViewById<EditText>(R.id.emailTxt).setText(email)
            forgot.findViewById<TextView>(R.id.resetBtn).performClick()
        }
        send("")
        // An empty address is refused by the screen itself, under a "Wrong Email" dialog.
        assertEquals("Please enter a valid email address.", dialog("Wrong Email"))
        // This address passes the screen's check, so the refusal comes back from the server under
        // an "Error" dialog.
        send("staff@example")
        assertEquals("No account found for staff@example", dialog("Error"))
        send(AppDriver.STAFF)
        val sent = AppDriver.next(ForgotPasswordSuccessActivity::class.java)
        assertTrue(AppDriver.texts(sent.window.decorView).any { it.startsWith("Password reset sent.") })
    }

    /** Expired: the dialog leads to the form, whose rules show per field; the change logs out and only the new password signs in. */
    @Test
    fun expiredPasswordIsChanged() {
        AppDriver.startServer()
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        AppDriver.fillLogin(login, "expired@example.com", "OldPassw0rd!")
        login.findViewById<TextView>(R.id.loginBtn).performClick()
        // The "Password Expired" dialog has to be handled before the change form opens.
        dialog("Password Expired")
        val form = AppDriver.next(ChangePasswordActivity::class.java)
        // Fills all three fields, taps update, and drains the main looper so the field errors or
        // the screen change have happened before the assertions.
        val submit = { old: String, new: String, confirm: String ->
            form.findViewById<EditText>(R.id.oldPasswordTxt).setText(old)
            form.findViewById<EditText>(R.id.newPasswordTxt).setText(new)
            form.findViewById<EditText>(R.id.confirmNewPasswordTxt).setText(confirm)
            form.findViewById<TextView>(R.id.updateBtn).performClick()
            shadowOf(Looper.getMainLooper()).idle()
        }
        // Reads the error text a TextInputLayout shows, or null if it has none.
        val error = { id: Int -> form.findViewById<TextInputLayout>(id).error?.toString() }
        submit("", "", "")
        // With every field empty, the error shows on the old-password field.
        assertEquals("Field Required", error(R.id.oldPasswordView))
        submit("OldPassw0rd!", "short1", "short1")
        // A six-character new password breaks the minimum of 8 characters.
        assertEquals("Length of password should be at minimum 8 characters", error(R.id.newPasswordView))
        submit("OldPassw0rd!", "NewPassw0rd!", "NewPassw0rd")
        // Values that differ only by the final character still count as a mismatch, reported on
        // the confirm field.
        assertEquals("New password and confirm new password must match", error(R.id.confirmNewPasswordView))
        submit("OldPassw0rd!", "NewPassw0rd!", "NewPassw0rd!")
        // A valid change returns to the login screen with a success toast, rather than signing the
        // user in.
        AppDriver.next(LoginActivity::class.java)
        assertEquals("Password updated successfully", ShadowToast.getTextOfLatestToast())

        // The new password must now sign in.
        AppDriver.signIn("expired@example.com", "NewPassw0rd!")
        val again = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        AppDriver.fillLogin(again, "expired@example.com", "OldPassw0rd!")
        again.findViewById<TextView>(R.id.loginBtn).performClick()
        // The old password is refused with the generic invalid-credentials message.
        assertEquals("Invalid username or password", dialog("Error"))
    }
}
