/*
 * Robolectric tests of the calendar filter drawer: ticking items in groups, saving or closing, and
 * then checking the list rows, the badge count, the filters the app holds in AppManager, and their
 * return after switching communities. The helpers run in order: open() loads the calendar,
 * openFilters() opens the drawer, tick() finds a group and item and clicks its checkbox, and
 * save() presses Save. Fixture events carry the place and dimension ids named in the class
 * comment, so each filter choice has an exact expected set of rows. Saved filters for facilities 1
 * and 2 are cleared before and after each test so that none carry over.
 */
package com.garlavan.staffapp.view.fragments.calendar

import android.content.DialogInterface
import android.view.View
import android.widget.CheckBox
import android.widget.ExpandableListView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.RecyclerView
import com.garlavan.staffapp.AppDriver
import com.garlavan.staffapp.R
import com.garlavan.staffapp.managers.AppManager
import com.garlavan.staffapp.model.filters.ICalendarFilter
import com.garlavan.staffapp.view.activities.community.CommunityListActivity
import com.garlavan.staffapp.view.activities.dashboard.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** Calendar filters in Riverside Commons (places: Library 511, Chapel 512; dimensions Social 2, Spiritual 5). */
@RunWith(RobolectricTestRunner::class)
class CalendarFilterTest {
    /**
     * Clears the filters saved for facilities 1 and 2 so that each test starts with none.
     */
    @Before
    fun noSavedFilters() = listOf(1L, 2L).forEach { CalendarFixtures.clearFilters(it) }

    @After
    fun close() {
        AppDriver.closeAll()
        noSavedFilters()
    }

    /**
     * Waits for the first load and lets the list settle before a test reads its rows.
     */
    private fun open(): CalendarScreen = CalendarScreen(AppDriver.openCommunity("Riverside Commons")).also { it.waitLoaded(); it.settle() }

    /** The filter drawer (the navigation drawer has its own close icon). */
    private fun drawer(screen: CalendarScreen): View = screen.main.supportFragmentManager.findFragmentById(R.id.filter_drawer)!!.requireView()

    /** Taps the filter action and returns the drawer's list of groups. */
    private fun openFilters(screen: CalendarScreen): ExpandableListView {
        // The filter action is a custom action view, so the click goes to that view; settling lets
        // the drawer open before its list is read.
        screen.toolbar.menu.findItem(R.id.action_filter).actionView!!.performClick()
        screen.settle()
        return drawer(screen).findViewById(R.id.filtersList)
    }

    /** Expands [group] and ticks its item [name]. */
    private fun tick(screen: CalendarScreen, filters: ExpandableListView, group: String, name: String) {
        // Groups are matched by contains, so "Dimensions" finds "Dimensions of Wellness"; first()
        // throws if no group matches.
        val index = (0 until filters.expandableListAdapter.groupCount).first { filters.expandableListAdapter.getGroup(it).toString().contains(group) }
        filters.expandGroup(index)
        val adapter = filters.expandableListAdapter
        // Expands the group and selects the child whose ICalendarFilter name matches, so its row
        // gets laid out and can be found as a view.
        filters.setSelectedChild(index, (0 until adapter.getChildrenCount(index)).first { (adapter.getChild(index, it) as ICalendarFilter).name == name }, true)
        screen.settle()
        val found = ArrayList<View>()
        // findViewsWithText matches by text, and single() fails on zero or several matches, so
        // item names must be unique among the drawer's visible rows; the match is the row's
        // CheckBox.
        filters.findViewsWithText(found, name, View.FIND_VIEWS_WITH_TEXT)
        (found.single() as CheckBox).performClick()
    }

    private fun save(screen: CalendarScreen) {
        // Settling lets the save reach the app and the list refilter before the test checks them.
        drawer(screen).findViewById<View>(R.id.saveFilterBtn).performClick()
        screen.settle()
    }

    /** Save keeps the filters in the app and on the server, refilters the list and counts them in the badge; they come back with the community. */
    @Test
    fun savedFiltersNarrowTheListAndComeBack() {
        // Chess Club is at the Chapel (512) with dimension 5; Hymn Sing repeats weekly from 10
        // days back at the Library (511) with dimension 2.
        CalendarFixtures.create("Chess Club", 1, facility = 2, serviceLevel = 811, department = 711, location = 512, dims = mapOf(5L to 100))
        CalendarFixtures.create("Hymn Sing", -10, facility = 2, weekly = true, serviceLevel = 811, department = 711, location = 511, dims = mapOf(2L to 100))
        var screen = open()
        assertTrue(screen.rows().containsAll(listOf("Chess Club", "Hymn Sing", "Book Club")))

        val filters = openFilters(screen)
        // The drawer shows exactly these five groups, in this order.
        assertEquals(listOf("Service Levels", "Departments", "Dimensions of Wellness", "Meeting Places", "Coordinators"), AppDriver.texts(filters))
        tick(screen, filters, "Meeting Places", "Chapel")
        save(screen)
        assertEquals("Your filters have been saved.", (ShadowToast.getLatestToast().view as TextView).text.toString())
        // The app stores the saved choice as group name mapped to item ids, so Chapel becomes 512.
        assertEquals(hashMapOf("Meeting Places" to arrayListOf(512L)), AppManager.instance.selectedCalendarFilters)
        assertTrue(screen.rows().contains("Chess Club"))
        assertFalse(screen.rows().contains("Hymn Sing") || screen.rows().contains("Book Club"))
        // The badge counts one ticked item.
        assertEquals("1", screen.badge.text.toString())

        // Switch communities: the choice clears the app's copy and the server's answer brings the filters back.
        screen.main.findViewById<View>(R.id.nav_switch_communities).performClick()
        // Measuring and laying out the community list makes its rows children, so the Riverside
        // Commons row can be found by its text and tapped.
        val communities = AppDriver.next(CommunityListActivity::class.java).findViewById<RecyclerView>(R.id.community_recyclerView)
        AppDriver.idleUntil("communities") { (communities.adapter?.itemCount ?: 0) > 0 }
        communities.measure(0, 0); communities.layout(0, 0, 1080, 1920)
        (0 until communities.childCount).map { communities.getChildAt(it) }.first { AppDriver.texts(it).contains("Riverside Commons") }.performClick()
        // The main screen starts as a new task (NEW_TASK | CLEAR_TASK): the host ends the old one first.
        AppDriver.idleUntil("the main screen") { shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null }
        AppDriver.closeAll()
        // The new main screen must load the saved filters again: Chess Club stays, Hymn Sing is
        // filtered out, and the badge still shows 1.
        screen = CalendarScreen(AppDriver.next(MainActivity::class.java)).also { it.waitLoaded(); it.settle() }
        assertTrue(screen.rows().contains("Chess Club"))
        assertFalse(screen.rows().contains("Hymn Sing"))
        assertEquals("1", screen.badge.text.toString())
    }

    /** An event matches a coordinator filter on any of its coordinators: Grace Holloway shares the seeded Garden Club Meetup with Alex Morgan. */
    @Test
    fun coordinatorFilterMatchesAnyOfTheEventsCoordinators() {
        // Uses the default community and its seeded events; no fixtures are created here.
        val screen = CalendarScreen(AppDriver.openCommunity()).also { it.waitLoaded(); it.settle() }
        // Grace Holloway is only one of Garden Club Meetup's coordinators, yet the event still
        // matches.
        tick(screen, openFilters(screen), "Coordinators", "Grace Holloway")
        save(screen)
        assertTrue(screen.rows().contains("Garden Club Meetup"))
        assertFalse(screen.rows().contains("Movie Night"))
    }

    /** Groups are ANDed and items of a group ORed; search ANDs with them; Deselect All and Close (answered No) clear them, Close answered Yes saves them. */
    @Test
    fun filterRules() {
        // Quilting Bee is Chapel with Spiritual (5), Choir Practice is Chapel with Social (2), and
        // Story Hour is Library with Spiritual.
        CalendarFixtures.create("Quilting Bee", 2, facility = 2, serviceLevel = 811, department = 711, location = 512, dims = mapOf(5L to 100))
        CalendarFixtures.create("Choir Practice", 3, facility = 2, serviceLevel = 811, department = 711, location = 512, dims = mapOf(2L to 100))
        CalendarFixtures.create("Story Hour", 4, facility = 2, serviceLevel = 811, department = 711, location = 511, dims = mapOf(5L to 100))
        val screen = open()
        var filters = openFilters(screen)
        // Chapel AND Spiritual matches only Quilting Bee, and the badge counts the two ticked
        // items.
        tick(screen, filters, "Meeting Places", "Chapel")
        tick(screen, filters, "Dimensions", "Spiritual")
        save(screen)
        assertTrue(screen.rows().contains("Quilting Bee"))
        assertFalse(screen.rows().contains("Choir Practice") || screen.rows().contains("Story Hour"))
        assertEquals("2", screen.badge.text.toString())

        filters = openFilters(screen)
        // Adding Library gives (Chapel OR Library) AND Spiritual, which is Quilting Bee and Story
        // Hour, and the badge goes to 3.
        tick(screen, filters, "Meeting Places", "Library")
        save(screen)
        assertTrue(screen.rows().containsAll(listOf("Quilting Bee", "Story Hour")))
        assertFalse(screen.rows().contains("Choir Practice"))
        assertEquals("3", screen.badge.text.toString())

        val search = screen.toolbar.menu.findItem(R.id.action_search)
        search.expandActionView()
        (search.actionView as SearchView).setQuery("story", false)
        // Section headers start with "## " and are dropped, so only the matching event is
        // compared.
        assertEquals(listOf("Story Hour"), screen.rows().filter { !it.startsWith("## ") })
        (search.actionView as SearchView).setQuery("choir", false)
        // Choir Practice has no Spiritual dimension, so search with the saved filters finds
        // nothing and the empty view shows.
        assertEquals(View.VISIBLE, screen.emptyView.visibility)
        search.collapseActionView()

        // Deselect All then Close asks to save; No clears the filters here and on the server.
        openFilters(screen)
        val selectAll = drawer(screen).findViewById<CheckBox>(R.id.selectAllCheck)
        // Sends a touch-down to the activity before the Select All clicks below.
        screen.main.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_DOWN, 1f, 1f, 0))
        selectAll.performClick()
        // The checkbox label flips to Deselect All once everything is ticked, and back to Select
        // All after the second click.
        assertEquals("Deselect All", selectAll.text.toString())
        selectAll.performClick()
        assertEquals("Select All", selectAll.text.toString())
        // Ticks Library after clearing all, so that closing has a choice to ask about.
        tick(screen, openFilters(screen), "Meeting Places", "Library")
        drawer(screen).findViewById<View>(R.id.ic_close).performClick()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals("Do you want to save the filters that you have selected?", dialog.findViewById<TextView>(R.id.contentTV)!!.text.toString())
        // Answering No drops the unsaved ticks and also clears the filters saved before.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        screen.settle()
        assertTrue(AppManager.instance.selectedCalendarFilters.isEmpty())
        assertTrue(screen.rows().containsAll(listOf("Quilting Bee", "Choir Practice", "Story Hour")))
        // With no filters left, the badge is hidden and every fixture event is back.
        assertEquals(View.GONE, screen.badge.visibility)

        tick(screen, openFilters(screen), "Meeting Places", "Chapel")
        drawer(screen).findViewById<View>(R.id.ic_close).performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        screen.settle()
        // Answering Yes saves Chapel alone, which leaves Story Hour (Library) out.
        assertEquals(hashMapOf("Meeting Places" to arrayListOf(512L)), AppManager.instance.selectedCalendarFilters)
        assertFalse(screen.rows().contains("Story Hour"))
    }

    /** Filters all saved and then all cleared leave the drawer clear when it opens again. */
    @Test
    fun clearedFiltersLeaveTheDrawerClear() {
        val screen = open()
        openFilters(screen)
        // The same checkbox reference is read again after each reopening, so the drawer must reuse
        // this view.
        val selectAll = drawer(screen).findViewById<CheckBox>(R.id.selectAllCheck)
        screen.main.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_DOWN, 1f, 1f, 0))
        selectAll.performClick()
        // Saving with Select All ticked stores every item, and the next save with everything
        // unticked must leave nothing.
        save(screen)
        openFilters(screen)
        selectAll.performClick()
        save(screen)
        assertTrue(AppManager.instance.selectedCalendarFilters.isEmpty())
        openFilters(screen)
        // After the cleared save, reopening the drawer must show Select All unticked.
        assertFalse(selectAll.isChecked)
    }
}
