/*
 * Covers the community list a user reaches after signing in. The first test checks which
 * facilities are listed, saves calendar filters through the network repository, taps a row, and
 * then checks that the chosen community's data and filters were loaded into AppManager before
 * MainActivity opened with the launch extras. The other two tests cover a user with no facility,
 * who gets a toast, and logging out from the list.
 */
package com.garlavan.staffapp.view.activities.community

import android.content.Intent
import androidx.recyclerview.widget.RecyclerView
import com.garlavan.staffapp.AppDriver
import com.garlavan.staffapp.R
import com.garlavan.staffapp.StaffApplication
import com.garlavan.staffapp.managers.AppManager
import com.garlavan.staffapp.managers.AuthManager
import com.garlavan.staffapp.model.filters.CalendarFiltersData
import com.garlavan.staffapp.model.filters.Filters
import com.garlavan.staffapp.repository.listener.RepoResponseListener
import com.garlavan.staffapp.view.activities.dashboard.MainActivity
import com.garlavan.staffapp.view.activities.login.LoginActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class CommunityListTest {
    @After
    fun closeAll() = AppDriver.closeAll()

    /** The app's facilities (Oak Hill lacks the staff app); a tap loads the context and opens the main screen with the launch extras. */
    @Test
    fun choosingCommunityLoadsItsDataAndOpensMain() {
        // The login screen is built by hand here, so the server is started first.
        AppDriver.startServer()
        // The facilityId extra passed at launch is the one MainActivity is expected to receive
        // later.
        val login = Robolectric.buildActivity(LoginActivity::class.java,
            Intent(Intent.ACTION_MAIN).putExtra("facilityId", "2")).setup().get()
        AppDriver.fillLogin(login, AppDriver.STAFF, AppDriver.PASSWORD)
        login.findViewById<android.view.View>(R.id.loginBtn).performClick()
        val list = AppDriver.next(CommunityListActivity::class.java).findViewById<RecyclerView>(R.id.community_recyclerView)
        AppDriver.idleUntil("communities") { (list.adapter?.itemCount ?: 0) > 0 }
        // RecyclerView creates child views only when it is laid out, so without this fixed
        // 1080×1920 pass childCount would be 0.
        list.measure(0, 0); list.layout(0, 0, 1080, 1920)
        // Takes the first text of each row, in on-screen order.
        assertEquals(listOf("Maple Grove Senior Living", "Riverside Commons"), (0 until list.childCount).map { AppDriver.texts(list.getChildAt(it)).first() })

        var saved = false
        // Kept as a variable so the filters loaded later can be compared with exactly this list.
        val departments = arrayListOf(711L)
        StaffApplication.getNetworkRepository()!!.saveCalendarFilters(2,
            CalendarFiltersData(Filters(arrayListOf(), departments, arrayListOf(), arrayListOf(), arrayListOf())),
            object : RepoResponseListener<CalendarFiltersData>() {
                override fun onSuccess(response: CalendarFiltersData) { saved = true }
                // Any error from the save fails the test at once, so the wait below never hangs on
                // a failed request.
                override fun onError(error: String) = throw AssertionError(error)
            })
        AppDriver.idleUntil("filters saved") { saved }

        // Taps the second row; the launch extra above already named that facility by id.
        list.getChildAt(1).performClick()
        val main = AppDriver.next(MainActivity::class.java)
        assertEquals("2", main.intent.getStringExtra("facilityId"))
        val am = AppManager.getInstance()
        assertEquals("Alex Morgan", am.getCurrentUser()!!.getName())
        assertEquals(listOf("Dorothy Chen", "Frank Alvarez"), am.getActiveResidents()!!.map { "${it.vFirstName} ${it.vLastName}" })
        assertEquals(listOf("Library", "Chapel"), am.bootStrapData!!.locations!!.map { it.vName })
        // The filters saved above come back under the "Departments" key once the community is
        // chosen.
        assertEquals(hashMapOf("Departments" to departments), am.selectedCalendarFilters)
    }

    @Test
    fun userWithoutFacilitySeesNotRegistered() {
        // Signs in with credentials of a user who belongs to no facility.
        AppDriver.signIn("visitor@example.com", "Visit0r2024!")
        AppDriver.idleUntil("error") { ShadowToast.getLatestToast() != null }
        assertEquals("You are not registered in any facility, Please contact admin.", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun logoutFromListReturnsToLogin() {
        // The right button of the screen that signIn returns logs the user out.
        AppDriver.signIn().findViewById<android.view.View>(R.id.rightButton).performClick()
        AppDriver.next(LoginActivity::class.java)
        assertFalse(AuthManager.isUserLoggedIn())
    }
}
