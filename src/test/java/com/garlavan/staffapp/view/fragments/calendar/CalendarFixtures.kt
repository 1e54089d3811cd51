package com.garlavan.staffapp.view.fragments.calendar

import android.view.MotionEvent
import android.view.View
import android.widget.ListView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import com.garlavan.staffapp.AppDriver
import com.garlavan.staffapp.R
import com.garlavan.staffapp.model.calendar.CalendarEvent
import com.garlavan.staffapp.model.calendar.CalendarItemSection
import com.garlavan.staffapp.view.activities.dashboard.MainActivity
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.kizitonwose.calendarview.CalendarView
import java.time.LocalDate
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.Locale

/** Events and filters the calendar tests put on the server first, as another staff member's client would. */
object CalendarFixtures {
    /**
     * Creates an event in [facility] on today + [dayOffset] at [hour]:00 for an hour (or all day); with [weekly] it
     * repeats every week on that weekday.
     */
    fun create(
        title: String, dayOffset: Long, hour: Int = 10, weekly: Boolean = false, allDay: Boolean = false, facility: Long = 1,
        serviceLevel: Long = 803, department: Long = 703, location: Long? = 502,
        dims: Map<Long, Int> = mapOf(4L to 100), tags: List<String> = emptyList()
    ) {
        val day = LocalDate.now().plusDays(dayOffset)
        val start = day.atTime(hour, 0).atZone(ZoneId.systemDefault()).toEpochSecond()
        val body = JsonObject().apply {
            addProperty("v_title", title)
            addProperty("i_started_date", start)
            addProperty("i_ended_date", start + 3600)
            addProperty("i_all_day", allDay)
            location?.let { addProperty("fk_location_id", it) }
            add("eventServiceLevels", json("[{\"fk_service_level_id\":$serviceLevel}]"))
            add("eventDepartments", json("[{\"fk_department_id\":$department}]"))
            add("eventDimensions", json(dims.entries.joinToString(",", "[", "]") { "{\"fk_dimension_id\":${it.key},\"i_percentage\":${it.value}}" }))
            add("eventTags", json(tags.joinToString(",", "[", "]") { "{\"v_tag_actual_text\":\"$it\"}" }))
            if (weekly) {
                add("rawRecPattern", json("{\"isWeekly\":true,\"repeatEvery\":\"1\",\"repeatOnWeekdays\":[${day.dayOfWeek.value % 7}],\"hasEndDate\":false}"))
                addProperty("readableRecPattern", "Every 1 Week on ${day.dayOfWeek.getDisplayName(java.time.format.TextStyle.FULL, Locale.US)}")
            }
        }
        post("facilities/$facility/activities", body)
    }

    /** Clears staff@'s saved calendar filters of [facility] on the server. */
    fun clearFilters(facility: Long) = post("facilities/$facility/activities/filters", json("{\"filters\":{}}").asJsonObject)

    private fun json(s: String) = JsonParser.parseString(s)

    private fun post(path: String, body: JsonObject) {
        AppDriver.http("POST", path, body.toString().toByteArray())
    }
}

/** The calendar tab of [main] as the user sees it. */
class CalendarScreen(val main: MainActivity) {
    val list: ListView = main.findViewById(R.id.list_view)
    val cal: CalendarView = main.findViewById(R.id.calendarView)
    val toolbar: Toolbar = main.findViewById(R.id.toolbar)
    val emptyView: View = main.findViewById(R.id.noEventsView)
    val badge: TextView get() = toolbar.menu.findItem(R.id.action_filter).actionView!!.findViewById(R.id.cart_badge)

    fun waitLoaded() = AppDriver.idleUntil("the calendar list") { list.adapter != null && list.adapter.count > 1 }

    /** Lets the looper run [ms] more (posted scrolls, binds). */
    fun settle(ms: Long = 300) {
        val end = System.currentTimeMillis() + ms
        AppDriver.idleUntil("settle") { System.currentTimeMillis() > end }
    }

    /** The list's rows after the leading blank one: section titles as "## title", events by name. */
    fun rows(): List<String> = (1 until list.adapter.count).map {
        when (val o = list.adapter.getItem(it - 1)) {
            is CalendarItemSection -> "## " + o.title
            else -> (o as CalendarEvent).title
        }
    }

    /** The events listed under [date]'s section. */
    fun eventsOn(date: LocalDate): List<String> =
        rows().dropWhile { it != "## " + header(date) }.drop(1).takeWhile { !it.startsWith("## ") }

    /** The section title at the top of the list. */
    fun topSection(): String = rows().take(list.firstVisiblePosition).last { it.startsWith("## ") }.removePrefix("## ")

    /** Touches the screen (the activity notes the user's interaction) and scrolls the list to adapter [position]. */
    fun scrollListTo(position: Int) {
        main.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1f, 1f, 0))
        main.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 1f, 1f, 0))
        list.setSelection(position)
    }

    /** The day cells of the calendar page now shown. */
    fun shownDays(): List<TextView> {
        val page = (cal.layoutManager as LinearLayoutManager).let { it.findViewByPosition(it.findFirstVisibleItemPosition()) }!!
        fun all(v: View): List<View> = listOf(v) + ((v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).flatMap { all(g.getChildAt(it)) } } ?: emptyList())
        return all(page).filterIsInstance<TextView>().filter { it.id == R.id.exOneDayText }
    }

    /** Swipes the week strip to [date]'s week and taps that day. */
    fun tapDay(date: LocalDate) {
        cal.scrollToDate(org.threeten.bp.LocalDate.of(date.year, date.monthValue, date.dayOfMonth))
        settle()
        shownDays().first { it.text == date.dayOfMonth.toString() && it.currentTextColor != grey() }.performClick()
        settle()
    }

    private fun grey() = main.getColor(R.color.secondary_grey)

    companion object {
        fun header(date: LocalDate): String = DateTimeFormatter.ofPattern("EEEE, MMMM dd, yyyy", Locale.US).format(date)
    }
}
