package com.garlavan.staffapp.fcm

import android.app.Notification
import android.app.NotificationManager
import android.os.Bundle
import android.widget.TextView
import com.garlavan.staffapp.AppDriver
import com.garlavan.staffapp.R
import com.garlavan.staffapp.model.Resident
import com.garlavan.staffapp.model.messages.Conversation
import com.garlavan.staffapp.view.activities.community.CommunityListActivity
import com.garlavan.staffapp.view.activities.dashboard.MainActivity
import com.garlavan.staffapp.view.activities.login.LoginActivity
import com.garlavan.staffapp.view.activities.login.SignInTest.Companion.dialog
import com.garlavan.staffapp.view.activities.messages.MessageActivity
import com.garlavan.staffapp.view.fragments.messages.MessagesDriver
import com.garlavan.staffapp.view.fragments.messages.MessagesMainFragment
import com.google.firebase.FirebaseApp
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.messaging.RemoteMessage
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File

@RunWith(RobolectricTestRunner::class)
class FirebaseTest {
    private val app get() = RuntimeEnvironment.getApplication()
    private val notifications get() = shadowOf(app.getSystemService(NotificationManager::class.java))

    @After
    fun close() = AppDriver.closeAll()

    /** A family message for the chosen community: its tap opens Messages on that resident's conversation, also with a later push beside it. */
    @Test
    fun pushOpensTheConversation() {
        AppDriver.openCommunity()
        val conversation = MessagesDriver.conversationFromBlake(203, "Is Mom joining the picnic?")
        val shown = deliver("Is Mom joining the picnic?", "1", "Maple Grove Senior Living", 203, "Margaret Lee", conversation)
        Thread.sleep(1000) // notification ids are epoch seconds: a push a second later shows beside it
        deliver("Later news", "1", "Maple Grove Senior Living", 201, "Eleanor Price", 5)
        assertEquals(2, notifications.allNotifications.size)
        assertEquals("New Message", shown.extras.getString(Notification.EXTRA_TITLE))
        shown.contentIntent.send()
        val main = AppDriver.next(MainActivity::class.java)
        assertTrue(notifications.allNotifications.isEmpty())
        assertTrue(main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) is MessagesMainFragment)
        assertEquals("Messages", main.findViewById<TextView>(R.id.toolbar_title).text.toString())
        val thread = AppDriver.next(MessageActivity::class.java)
        assertEquals(conversation, thread.intent.getParcelableExtra<Conversation>("SELECTED_CHAT")!!.id)
    }

    /** A push with no message id lists the resident's conversations; the one tapped opens for that resident. */
    @Test
    fun pushWithoutAMessageListsTheConversations() {
        AppDriver.openCommunity("Riverside Commons")
        val text = "New glasses for Frank ${System.nanoTime()}"
        val conversation = MessagesDriver.call("key-1004-nurse", "POST", "family/v4/residents/212/conversations",
            """{"text":"$text","recipients":[${MessagesDriver.ALEX}]}""").asJsonObject["id"].asLong
        deliver(text, "2", "Riverside Commons", 212, "Frank Alvarez", conversation, contentId = null).contentIntent.send()
        val main = AppDriver.next(MainActivity::class.java)
        AppDriver.idleUntil("the conversations") { MessagesDriver.row(main, text) != null }
        MessagesDriver.row(main, text)!!.performClick()
        val thread = AppDriver.next(MessageActivity::class.java)
        assertEquals(conversation, thread.intent.getParcelableExtra<Conversation>("SELECTED_CHAT")!!.id)
        assertEquals(212L, thread.intent.getParcelableExtra<Resident>("SELECTED_RESIDENT")!!.id)
    }

    /** A message for another community names it in a dialog over the main screen. */
    @Test
    fun pushForAnotherCommunityNamesIt() {
        AppDriver.openCommunity()
        deliver("Hello", "2", "Riverside Commons", 211, "Dorothy Chen", 5).contentIntent.send()
        AppDriver.next(MainActivity::class.java)
        assertEquals("message received in Riverside Commons from Dorothy Chen resident", dialog("Message"))
    }

    /** Logged out, the tap opens login, which hands the message on to the community list. */
    @Test
    fun pushWhileLoggedOutGoesThroughLogin() {
        AppDriver.startServer()
        deliver("Hello", "1", "Maple Grove Senior Living", 201, "Eleanor Price", 7).contentIntent.send()
        val login = AppDriver.next(LoginActivity::class.java)
        AppDriver.fillLogin(login, AppDriver.STAFF, AppDriver.PASSWORD)
        login.findViewById<TextView>(R.id.loginBtn).performClick()
        val list = AppDriver.next(CommunityListActivity::class.java)
        assertEquals("7", list.intent.getStringExtra(FCMMessagingService.CONVERSATION_ID))
        assertEquals("family_chats", list.intent.getStringExtra(FCMMessagingService.INTENT_EXTRA_NOTIFICATION_TYPE))
    }

    /** A resident and community sent as plain names, not JSON, leave the names out; a notification push without a body shows. */
    @Test
    fun pushWithPlainNamesOrNoBodyIsShown() {
        val shown = deliver("Plain names", "1", "Maple Grove Senior Living", 201, "Eleanor Price", 7, json = false)
        assertEquals("", shadowOf(shown.contentIntent).savedIntent.getStringExtra(FCMMessagingService.INTENT_EXTRA_RESIDENT_NAME))
        val service = Robolectric.buildService(FCMMessagingService::class.java).create().get()
        service.onMessageReceived(RemoteMessage(Bundle().apply { putBundle("notification", Bundle().apply { putString("title", "Reminder") }) }))
        assertTrue(notifications.allNotifications.any { it.extras.getString(Notification.EXTRA_TITLE) == "Push Notification" })
    }

    /** Signing in and opening a community log "Login" and "MainView" through Firebase's analytics, which StaffApplication set. */
    @Test
    fun loginAndMainViewAreLoggedThroughFirebase() {
        AppDriver.openCommunity()
        assertSame(FirebaseAnalytics.getInstance(app), LogEventManager.firebaseAnalytics)
    }

    /** The app's handler sits on the default one; a crash gets the keys on Crashlytics, then goes on to the handler below. */
    @Test
    fun crashHandlerSetsKeysThenHandsOn() {
        AppDriver.openCommunity()
        assertTrue(Thread.getDefaultUncaughtExceptionHandler() is FirebaseCrashHandler)
        val reached = mutableListOf<Throwable>()
        val crash = IllegalStateException("crash")
        FirebaseCrashHandler { _, e -> reached += e }.uncaughtException(Thread.currentThread(), crash)
        assertEquals(listOf(crash), reached)
        // Firebase keeps the app it was first initialized with for the whole JVM: its files are where Crashlytics writes
        val sessions = File(FirebaseApp.getInstance().applicationContext.filesDir, ".crashlytics.v3/${app.packageName}/open-sessions")
        AppDriver.idleUntil("the keys in Crashlytics' session") {
            sessions.listFiles().orEmpty().map { File(it, "keys") }.any { keys ->
                keys.exists() && keys.readText().let { "\"facility_id\":\"1\"" in it && "\"logged_user_id\":\"1001\"" in it && "used_memory" in it }
            }
        }
    }

    /**
     * Delivers a family_chats data message to the app's service as the device would, the names as JSON objects or
     * else as they are; returns the notification showing [text]. A null [contentId] leaves the message id out.
     */
    private fun deliver(
        text: String, facilityId: String, facility: String, residentId: Long, resident: String, conversation: Long,
        json: Boolean = true, contentId: String? = "1"
    ): Notification {
        val service = Robolectric.buildService(FCMMessagingService::class.java).create().get()
        val data = mapOf("from" to "fcm", "message" to text, "title" to "new", "contentType" to "family_chats",
            "facilityId" to facilityId, "residentId" to "$residentId", "conversationId" to "$conversation", "contentId" to contentId,
            "resident" to if (json) "{\"fullName\":\"$resident\"}" else resident, "facility" to if (json) "{\"name\":\"$facility\"}" else facility)
        service.onMessageReceived(RemoteMessage(Bundle().apply { data.forEach { (k, v) -> if (v != null) putString(k, v) } }))
        return notifications.allNotifications.single { it.extras.getCharSequence(Notification.EXTRA_BIG_TEXT).toString() == text }
    }
}
