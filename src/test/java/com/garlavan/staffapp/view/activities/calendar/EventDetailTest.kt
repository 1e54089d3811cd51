/*
 * Seeds events with CalendarFixtures, opens the calendar list through CalendarScreen, taps rows
 * and inspects the detail screen. It checks the screen's texts, its sorted tag chips, the sign-up
 * line and the pie chart's pixels. The second event checks the all-day and weekly repeat wording.
 */
package com.garlavan.staffapp.view.activities.calendar

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.view.View
import android.widget.TextView
import com.garlavan.staffapp.AppDriver
import com.garlavan.staffapp.R
import com.garlavan.staffapp.view.custom.CustomPieChart
import com.garlavan.staffapp.view.fragments.calendar.CalendarFixtures
import com.garlavan.staffapp.view.fragments.calendar.CalendarScreen
import com.google.android.material.chip.ChipGroup
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/**
 * Native graphics mode makes draw produce real pixels, which the pie chart assertions read with
 * getPixel.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class EventDetailTest {
    @After
    fun close() = AppDriver.closeAll()

    /** Taps the list row of [title] and returns the detail screen that opens. */
    private fun openDetail(screen: CalendarScreen, title: String): EventDetailActivity {
        val position = screen.rows().indexOf(title) + 1
        // setSelection scrolls the row into view. ListView children cover only the visible rows,
        // so firstVisiblePosition is subtracted to find the row's child.
        screen.list.setSelection(position)
        screen.settle()
        screen.list.getChildAt(position - screen.list.firstVisiblePosition).performClick()
        return AppDriver.next(EventDetailActivity::class.java)
    }

    /** A list tap shows the event's fields, tags as chips and its dimensions as a pie chart with a legend. */
    @Test
    fun listTapShowsEventDetails() {
        CalendarFixtures.create("Watercolor Workshop", 2, hour = 14, location = 503, department = 701, serviceLevel = 802,
            dims = mapOf(4L to 70, 2L to 30), tags = listOf("Crafts", "Art"))
        // The second argument is a day offset from today: the weekday expected in the walk's
        // repeat text is taken from three days ago.
        CalendarFixtures.create("Sunrise Walk", -3, weekly = true, allDay = true)
        val screen = CalendarScreen(AppDriver.openCommunity())
        screen.waitLoaded()

        var detail = openDetail(screen, "Watercolor Workshop")
        val texts = AppDriver.texts(detail.window.decorView)
        // hour = 14 shows as a one-hour span, 02:00 PM - 03:00 PM, and the dims weights 70 and 30
        // appear as legend percentages.
        for (t in listOf("Event Details", "Watercolor Workshop", "02:00 PM - 03:00 PM", "Garden Patio", "Does not repeat",
                "Life Enrichment", "Assisted Living", "Alex Morgan", "Intellectual: 70%", "Social: 30%"))
            assertTrue("$t in $texts", texts.contains(t))
        // The tags were given as Crafts then Art, but the chips show them in alphabetical order.
        assertEquals(listOf("Art", "Crafts"), AppDriver.texts(detail.findViewById<ChipGroup>(R.id.ll_tags)))
        assertEquals("", detail.findViewById<TextView>(R.id.txt_sign_up).text.toString()) // no capacity, no number

        // The chart starts at 12 o'clock and runs clockwise: 70% Intellectual (purple) then 30% Social (blue).
        val chart = detail.findViewById<CustomPieChart>(R.id.dowChart)
        assertEquals(View.VISIBLE, chart.visibility)
        val bitmap = Bitmap.createBitmap(chart.width, chart.height, Bitmap.Config.ARGB_8888)
        chart.draw(Canvas(bitmap))
        // With r a quarter of the shorter side, the first probe sits at 3 o'clock, 90 degrees in,
        // inside the purple slice that spans 0 to 252 degrees. The second probe sits up and to the
        // left at 315 degrees, inside the blue slice from 252 to 360.
        val r = minOf(chart.width, chart.height) / 4
        assertEquals(Color.parseColor("#8E24AA"), bitmap.getPixel(chart.width / 2 + r, chart.height / 2))
        assertEquals(Color.parseColor("#1E88E5"), bitmap.getPixel(chart.width / 2 - r, chart.height / 2 - r))
        detail.finish()

        detail = openDetail(screen, "Sunrise Walk")
        val walk = AppDriver.texts(detail.window.decorView)
        assertTrue(walk.toString(), walk.containsAll(listOf("ALL DAY EVENT", "Every 1 Week on " + java.time.LocalDate.now().minusDays(3)
            .dayOfWeek.getDisplayName(java.time.format.TextStyle.FULL, java.util.Locale.US))))
    }
}
