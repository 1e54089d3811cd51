package com.garlavan.staffapp.view.fragments.calendar

import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import com.garlavan.staffapp.AppDriver
import com.garlavan.staffapp.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import java.time.LocalDate
import java.time.YearMonth
import java.time.format.DateTimeFormatter
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class CalendarBrowseTest {
    private val today = LocalDate.now()

    @After
    fun close() = AppDriver.closeAll()

    private val monthTitle = DateTimeFormatter.ofPattern("MMMM yyyy", Locale.US)

    /** Week strip and month view, the server's events in day sections, day taps, pull-to-refresh and search. */
    @Test
    fun browseTheCalendar() {
        CalendarFixtures.create("Pottery Class", 3)
        CalendarFixtures.create("Chair Yoga", -21, hour = 8, weekly = true)
        CalendarFixtures.create("Knitting Circle", 2, location = null)
        val screen = CalendarScreen(AppDriver.openCommunity())
        screen.waitLoaded()
        screen.settle()
        assertEquals(7, screen.shownDays().size)
        assertTrue(screen.eventsOn(today.plusDays(3)).contains("Pottery Class"))
        for (d in listOf(-7L, 0, 7)) assertTrue(screen.eventsOn(today.plusDays(d)).contains("Chair Yoga"))
        assertEquals(CalendarScreen.header(today), screen.topSection())

        // The title opens the month grid, whose arrows page the months, and closes it again.
        val title = screen.main.findViewById<TextView>(R.id.toolbar_title)
        screen.main.getTitleBar().performClick()
        screen.settle()
        assertEquals(View.VISIBLE, screen.main.findViewById<View>(R.id.calendarHeaderBar).visibility)
        assertTrue(screen.shownDays().size >= 28)
        val month = YearMonth.parse(title.text, monthTitle)
        screen.main.findViewById<View>(R.id.ic_next_month).performClick()
        screen.settle()
        assertEquals(monthTitle.format(month.plusMonths(1)), title.text.toString())
        screen.main.findViewById<View>(R.id.ic_previous_month).performClick()
        screen.settle()
        assertEquals(monthTitle.format(month), title.text.toString())
        screen.main.getTitleBar().performClick()
        screen.settle()
        assertEquals(7, screen.shownDays().size)

        // A loaded day scrolls the list to its section; a day past the loaded range loads from that edge to 7 days beyond it.
        screen.tapDay(today.plusDays(3))
        assertEquals(CalendarScreen.header(today.plusDays(3)), screen.topSection())
        screen.tapDay(today.plusDays(14))
        AppDriver.idleUntil("the tapped day's events") { screen.eventsOn(today.plusDays(14)).contains("Chair Yoga") }
        assertTrue(screen.eventsOn(today.plusDays(21)).contains("Chair Yoga"))
        screen.settle()
        assertEquals(CalendarScreen.header(today.plusDays(14)), screen.topSection())
        // An empty day inside the loaded range is already loaded: nothing is fetched and the list stays.
        screen.tapDay((8L..13L).map { today.plusDays(it) }.first { screen.eventsOn(it).isEmpty() })
        screen.settle(1000)
        assertEquals(View.VISIBLE, screen.list.visibility)
        screen.tapDay(today.minusDays(14))
        AppDriver.idleUntil("the tapped past day's events") { screen.eventsOn(today.minusDays(14)).contains("Chair Yoga") }
        // The loaded edge days are not fetched again.
        for (d in listOf(-7L, 7)) assertEquals(1, screen.rows().count { it == "## " + CalendarScreen.header(today.plusDays(d)) })

        // Pull-to-refresh (the layout calls the fragment's listener) reloads today ±7 days from the server.
        CalendarFixtures.create("Late Addition", 1)
        val fragment = screen.main.supportFragmentManager.findFragmentByTag(CalendarHomeFragment::class.java.name) as CalendarHomeFragment
        fragment.onRefresh()
        AppDriver.idleUntil("the refreshed list") { screen.eventsOn(today.plusDays(1)).contains("Late Addition") }
        assertFalse(screen.rows().contains("## " + CalendarScreen.header(today.plusDays(14))))

        // Search narrows the list by name; no match shows the empty view; closing it brings the list back.
        val search = screen.toolbar.menu.findItem(R.id.action_search)
        search.expandActionView()
        (search.actionView as SearchView).setQuery("pottery", false)
        assertEquals(listOf("## " + CalendarScreen.header(today.plusDays(3)), "Pottery Class"), screen.rows())
        // An event without a place shows none, not the place of the event its row showed before.
        (search.actionView as SearchView).setQuery("knitting", false)
        screen.settle()
        val knitting = (0 until screen.list.childCount).map { screen.list.getChildAt(it) }
            .first { AppDriver.texts(it).contains("Knitting Circle") }
        assertEquals("", knitting.findViewById<TextView>(R.id.tv_event_detail).text.toString())
        (search.actionView as SearchView).setQuery("no such event", false)
        assertEquals(View.VISIBLE, screen.emptyView.visibility)
        (search.actionView as SearchView).setQuery("", false)
        search.collapseActionView()
        assertEquals(View.GONE, screen.emptyView.visibility)
        assertTrue(screen.rows().containsAll(listOf("Pottery Class", "Chair Yoga", "Late Addition")))
    }

    /** The first load is today ±7 whole days; scrolling to either end loads the next 7 days on that side. */
    @Test
    fun listWindowIsTodayPlusMinusSevenDaysAndPagesBySeven() {
        for ((name, day) in listOf("Edge Past Out" to -8L, "Edge Past In" to -7L, "Edge Future In" to 7L, "Edge Future Out" to 8L))
            CalendarFixtures.create(name, day, hour = if (day < 0) 0 else 23)
        CalendarFixtures.create("Far Future", 15)
        val screen = CalendarScreen(AppDriver.openCommunity())
        screen.waitLoaded()
        screen.settle()
        assertTrue(screen.rows().containsAll(listOf("Edge Past In", "Edge Future In")))
        assertFalse(screen.rows().contains("Edge Past Out") || screen.rows().contains("Edge Future Out"))

        screen.scrollListTo(screen.list.adapter.count - 1)
        AppDriver.idleUntil("the next 7 days") { screen.rows().contains("Edge Future Out") }
        assertFalse(screen.rows().contains("Far Future"))
        screen.settle()
        screen.scrollListTo(0)
        AppDriver.idleUntil("the previous 7 days") { screen.rows().contains("Edge Past Out") }
        assertEquals(1, screen.rows().count { it == "Edge Past In" })
    }

    /** A community with no events in the range shows the empty view and the server's answer as a toast. */
    @Test
    fun emptyRangeShowsEmptyView() {
        val screen = CalendarScreen(AppDriver.openCommunity("Oak Hill Care Center", "relief@example.com", "Relief2024!"))
        AppDriver.idleUntil("the empty view") { screen.emptyView.visibility == View.VISIBLE }
        assertEquals("No Events Founds", ShadowToast.getTextOfLatestToast())
        assertEquals(View.GONE, screen.list.visibility)
    }
}
