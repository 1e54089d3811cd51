/*
 * Creates events through the form, deletes them from the detail screen's Edit menu and checks
 * which occurrences the calendar still lists. The delete helper relies on main and calendar, so
 * each test must set them by calling start first.
 */
package com.garlavan.staffapp.view.activities.calendar

import com.garlavan.staffapp.AppDriver
import com.garlavan.staffapp.model.calendar.CalendarEvent
import com.garlavan.staffapp.view.activities.dashboard.MainActivity
import com.garlavan.staffapp.view.fragments.calendar.CalendarHomeFragment
import org.junit.Assert.assertEquals
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DeleteEventTest {
    @After
    fun close() = AppDriver.closeAll()

    private lateinit var main: MainActivity
    private lateinit var calendar: CalendarHomeFragment

    /** Deletes [event] by [action] and returns the occurrence ids the calendar then lists for [title]. */
    private fun delete(event: CalendarEvent, action: String, title: String, left: Int): List<Long?> {
        val detail = EventForm.openDetail(calendar, event)
        EventForm.editAction(detail, action)
        EventForm.handBack(main, detail)
        assertEquals("Your event was successfully deleted", EventForm.toast())
        // The calendar reloads after the result is handed back, so this waits for exactly left
        // rows before reading their ids.
        AppDriver.idleUntil("$left x $title") { EventForm.listed(calendar).count { it.title == title } == left }
        return EventForm.listed(calendar).filter { it.title == title }.map { it.occurrenceId }
    }

    private fun start() {
        main = AppDriver.openCommunity()
        calendar = EventForm.calendar(main)
    }

    @Test
    fun deleteThisEventRemovesIt() {
        start()
        val title = "Lecture ${System.nanoTime()}"
        delete(EventForm.create(main, calendar, title).single(), "Delete this event", title, 0)
    }

    @Test
    fun deleteInstanceOrFutureEvents() {
        start()
        val title = "Walk ${System.nanoTime()}"
        // days = 3 yields four daily occurrences, today plus three more, at indices 0 to 3.
        val days = EventForm.create(main, calendar, title, days = 3)
        // Deleting the single instance days[1] leaves the other three in their order.
        assertEquals(listOf(days[0], days[2], days[3]).map { it.occurrenceId }, delete(days[1], "Delete this instance", title, 3))
        val left = EventForm.listed(calendar).filter { it.title == title }
        // left[1] is the former days[2]. Deleting future events from it also removes days[3],
        // which leaves only days[0].
        assertEquals(listOf(days[0].occurrenceId), delete(left[1], "Delete future events", title, 1))
    }
}
