/*
 * Tests MainActivity's drawer and tabs. Switching tabs and pressing Back works in stages: an open
 * drawer closes first, then Back returns to Calendar, then it asks to exit. The tabs shown follow
 * each facility's rights, switching communities goes through a reloaded community list, and logout
 * drops the device's push endpoint. The small MainActivity extensions click or go back and then
 * drain the main looper, so navigation queued by that action has run before the visible fragment
 * is read. Robolectric only records the activity started by a community tap, so pickCommunity
 * builds MainActivity from that intent itself. It keeps each controller so closeAll can destroy
 * any that are still alive.
 */
package com.garlavan.staffapp.view.activities.dashboard

import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.CompoundButton
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.recyclerview.widget.RecyclerView
import com.garlavan.staffapp.AppDriver
import com.garlavan.staffapp.R
import com.garlavan.staffapp.fcm.FCMClientManager
import com.garlavan.staffapp.managers.AuthManager
import com.garlavan.staffapp.view.activities.community.CommunityListActivity
import com.garlavan.staffapp.view.activities.login.LoginActivity
import com.garlavan.staffapp.view.fragments.announcements.AnnouncementsMainFragment
import com.garlavan.staffapp.view.fragments.calendar.CalendarHomeFragment
import com.garlavan.staffapp.view.fragments.messages.MessagesMainFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class MainScreenTest {
    /**
     * The fragment currently in the nav host; tests use it to tell which tab is showing.
     */
    private fun MainActivity.shown() = supportFragmentManager.findFragmentById(R.id.nav_host_fragment)
    private fun MainActivity.visible(id: Int) = findViewById<View>(id).visibility == View.VISIBLE
    /**
     * Drains the main looper after the click, because the tab change is queued rather than run
     * inside performClick.
     */
    private fun MainActivity.pick(id: Int) { findViewById<View>(id).performClick(); shadowOf(Looper.getMainLooper()).idle() }
    private fun MainActivity.back() { onBackPressed(); shadowOf(Looper.getMainLooper()).idle() }

    /** Drawer: facility name, the tabs, and Back (drawer → Calendar → exit prompt). */
    @Test
    fun drawerSwitchesTabsAndBackReturnsToCalendarThenExits() {
        val main = AppDriver.openCommunity()
        // Calendar is the first tab for a user with calendar rights.
        AppDriver.idleUntil("calendar") { main.shown() is CalendarHomeFragment }
        assertEquals("Maple Grove Senior Living", main.findViewById<TextView>(R.id.usernameTxt).text.toString())
        assertTrue(main.visible(R.id.nav_messages) && main.visible(R.id.nav_announcements))
        main.pick(R.id.nav_messages)
        assertTrue(main.shown() is MessagesMainFragment)
        main.pick(R.id.nav_announcements)
        assertTrue(main.shown() is AnnouncementsMainFragment)
        // Empties Robolectric's record of started activities, so that activities started by the
        // tab switches are not taken for later ones.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities()

        val drawer = main.findViewById<DrawerLayout>(R.id.drawer_layout)
        main.openMainNavDrawer()
        // The host draws frames, which move the drawer (computeScroll) until it settles
        AppDriver.idleUntil("drawer open") { drawer.computeScroll(); drawer.isDrawerOpen(GravityCompat.START) }
        // The first Back only closes the drawer, so the Announcements tab is still showing
        // afterwards.
        main.back()
        AppDriver.idleUntil("drawer closed") { drawer.computeScroll(); !drawer.isDrawerOpen(GravityCompat.START) }
        assertTrue(main.shown() is AnnouncementsMainFragment)
        main.back()
        AppDriver.idleUntil("calendar") { main.shown() is CalendarHomeFragment }
        // Back on the Calendar tab does not leave; it shows the exit prompt.
        main.back()
        val exit = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals("Are you sure you want to close this app?", exit.findViewById<TextView>(R.id.contentTV)!!.text.toString())
        // Confirming the prompt finishes the activity once the looper has run the click.
        exit.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(main.isFinishing)
    }

    /** The nurse reads Maple Grove's calendar without announcements; Switch communities (saved one marked) to Riverside shows them. */
    @Test
    fun tabsFollowEachFacilitysRights() {
        // pickCommunity returns the controller, and the test keeps it so it can destroy the first
        // screen by hand later.
        val firstScreen = pickCommunity(AppDriver.signIn("nurse@example.com", "Nurse2024!"), "Maple Grove Senior Living")
        val first = firstScreen.get()
        AppDriver.idleUntil("calendar") { first.shown() is CalendarHomeFragment }
        assertTrue(first.visible(R.id.nav_calendar) && first.visible(R.id.nav_messages))
        assertFalse(first.visible(R.id.nav_announcements))

        first.pick(R.id.nav_switch_communities)
        val list = AppDriver.next(CommunityListActivity::class.java)
        // Choosing Switch communities finishes this main screen while it opens the list.
        assertTrue(first.isFinishing)
        firstScreen.pause().stop().destroy() // as the system does with a finished screen
        val rows = list.findViewById<RecyclerView>(R.id.community_recyclerView)
        // Keeps the current adapter so the wait can tell, by identity, when onRefresh has
        // installed a new one.
        val loaded = rows.adapter
        list.onRefresh()
        AppDriver.idleUntil("list reloaded") { rows.adapter !== loaded }
        // The community chosen before must be the only checked row in the reloaded list.
        val second = pickCommunity(list, "Riverside Commons", marked = "Maple Grove Senior Living").get()
        AppDriver.idleUntil("calendar") { second.shown() is CalendarHomeFragment }
        assertEquals("Riverside Commons", second.findViewById<TextView>(R.id.usernameTxt).text.toString())
        second.pick(R.id.nav_announcements)
        assertTrue(second.shown() is AnnouncementsMainFragment)
    }

    /** Without calendar and messages rights the first permitted tab is Announcements. */
    @Test
    fun facilityWithoutCalendarOrMessagesOpensAnnouncements() {
        // A third facility, signed into with a user whose rights there cover announcements only.
        val main = AppDriver.openCommunity("Birch Park Residences", "engage@example.com", "Engage2024!")
        AppDriver.idleUntil("announcements") { main.shown() is AnnouncementsMainFragment }
        assertFalse(main.visible(R.id.nav_calendar) || main.visible(R.id.nav_messages))
    }

    /**
     * Waits for the rows and lays the list out so its children exist. If marked is given, it
     * checks that only that row is checked. It then taps the first row whose texts include name
     * and catches the MainActivity start it causes.
     */
    private fun pickCommunity(activity: CommunityListActivity, name: String, marked: String? = null): ActivityController<MainActivity> {
        val list = activity.findViewById<RecyclerView>(R.id.community_recyclerView)
        AppDriver.idleUntil("communities") { (list.adapter?.itemCount ?: 0) > 0 }
        list.measure(0, 0); list.layout(0, 0, 1080, 1920)
        val rows = (0 until list.childCount).map { list.getChildAt(it) }
        if (marked != null) assertEquals(listOf(marked), rows.filter { it.findViewById<CompoundButton>(R.id.checkIcon).isChecked }.map { AppDriver.texts(it).first() })
        rows.first { AppDriver.texts(it).contains(name) }.performClick()
        var intent: Intent? = null
        // nextStartedActivity removes the intent it returns, so the loop keeps polling until the
        // tap's start is recorded and then holds on to it.
        AppDriver.idleUntil("main screen") { intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity; intent != null }
        assertEquals(MainActivity::class.java.name, intent!!.component!!.className)
        // Building from the recorded intent is what actually runs MainActivity with the tap's
        // extras; setup takes it through create, start and resume.
        return Robolectric.buildActivity(MainActivity::class.java, intent).setup().also { built.add(it) }
    }

    /**
     * Filled by pickCommunity; Kotlin initialises it when the test instance is built, before any
     * test method runs.
     */
    private val built = ArrayList<ActivityController<MainActivity>>()

    /** Frees the app's process-wide tab fragments for the next test. */
    @After
    fun closeAll() {
        AppDriver.closeAll()
        // Screens already destroyed, such as the first one in the switch test, are skipped.
        built.forEach { if (!it.get().isDestroyed) it.pause().stop().destroy() }
    }

    /** Logout from the drawer drops the device's push registration on the server (signing in again gets a new endpoint). */
    @Test
    fun drawerLogoutUnregistersPushAndReturnsToLogin() {
        val main = AppDriver.openCommunity()
        // Registration finishes only after sign-in, so the test waits for a non-empty endpoint
        // before keeping it.
        AppDriver.idleUntil("push registered") { FCMClientManager.getARN().isNotEmpty() }
        val endpoint = FCMClientManager.getARN()
        main.pick(R.id.nav_logout)
        val login = AppDriver.next(LoginActivity::class.java)
        assertFalse(AuthManager.isUserLoggedIn())
        AppDriver.fillLogin(login, AppDriver.STAFF, AppDriver.PASSWORD)
        login.findViewById<View>(R.id.loginBtn).performClick()
        AppDriver.next(CommunityListActivity::class.java)
        // A fresh sign-in must end up with an endpoint different from the one dropped at logout.
        AppDriver.idleUntil("a new push endpoint") { FCMClientManager.getARN() != endpoint }
    }
}
