/*
 * Edits calendar events through the detail screen's Edit menu and checks, by occurrence id, which
 * occurrences take the new title. The edit helper confirms the form opens in edit mode and
 * prefilled, renames the event, posts it and answers any follow-up alert. It then hands results
 * back, first from the form to the detail screen and then from the detail screen to main. Each
 * test must call start before it uses main or calendar.
 */
package com.garlavan.staffapp.view.activities.calendar

import android.content.DialogInterface
import android.widget.TextView
import com.garlavan.staffapp.AppDriver
import com.garlavan.staffapp.R
import com.garlavan.staffapp.model.calendar.CalendarEvent
import com.garlavan.staffapp.view.activities.dashboard.MainActivity
import com.garlavan.staffapp.view.fragments.calendar.CalendarHomeFragment
import org.junit.Assert.assertEquals
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class EditEventTest {
    @After
    fun close() = AppDriver.closeAll()

    private lateinit var main: MainActivity
    private lateinit var calendar: CalendarHomeFragment

    /** Opens [action] on [event]'s detail, checks the form is filled, renames it to [title] and posts. */
    private fun edit(event: CalendarEvent, action: String, title: String, choice: Int? = null) {
        val detail = EventForm.openDetail(calendar, event)
        EventForm.editAction(detail, action)
        // Edit actions open the same form class that creating uses; the toolbar title marks edit
        // mode.
        val form = AppDriver.next(CreateNewEventActivity::class.java)
        assertEquals("Edit Event", form.findViewById<TextView>(R.id.toolbar_title).text.toString())
        val name = form.findViewById<TextView>(R.id.nameET)
        assertEquals(event.title, name.text.toString())
        assertEquals(event.location?.name, form.findViewById<TextView>(R.id.meetingET).text.toString())
        name.text = title
        EventForm.rightButton(form)
        // Series edits ask a follow-up question after posting, and choice picks its button. Other
        // edits pass null and press nothing.
        choice?.let { EventForm.press(it) }
        // Results go back innermost first: the form to the detail screen, then the detail screen
        // to main.
        EventForm.handBack(detail, form)
        EventForm.handBack(main, detail)
    }

    private fun start() {
        main = AppDriver.openCommunity()
        calendar = EventForm.calendar(main)
    }

    @Test
    fun editInstanceChangesOnlyThatOccurrence() {
        start()
        val title = "Choir ${System.nanoTime()}"
        // days = 2 gives three occurrences, at indices 0 to 2.
        val days = EventForm.create(main, calendar, title, days = 2)
        edit(days[1], "Edit Instance", "$title solo")
        assertEquals(days[1].occurrenceId, EventForm.awaitListed(calendar, "$title solo").single().occurrenceId)
        assertEquals(listOf(days[0], days[2]).map { it.occurrenceId }, EventForm.awaitListed(calendar, title, 2).map { it.occurrenceId })
    }

    @Test
    fun editSeriesChangesFollowingOrAllEvents() {
        start()
        val title = "Yoga ${System.nanoTime()}"
        val days = EventForm.create(main, calendar, title, days = 2)
        // The positive answer renames the edited occurrence and the ones after it, leaving days[0]
        // with the old title.
        edit(days[1], "Edit Series", "$title B", DialogInterface.BUTTON_POSITIVE)
        assertEquals(days.drop(1).map { it.occurrenceId }, EventForm.awaitListed(calendar, "$title B", 2).map { it.occurrenceId })
        assertEquals(days[0].occurrenceId, EventForm.awaitListed(calendar, title, 1).single().occurrenceId)

        val other = "Tai chi ${System.nanoTime()}"
        val series = EventForm.create(main, calendar, other, days = 2)
        // The negative answer renames all three occurrences, including the one before the edited
        // day.
        edit(series[1], "Edit Series", "$other all", DialogInterface.BUTTON_NEGATIVE)
        assertEquals(series.map { it.occurrenceId }, EventForm.awaitListed(calendar, "$other all", 3).map { it.occurrenceId })
    }

    @Test
    fun editEventUpdatesTheSingleEvent() {
        start()
        val title = "Tea ${System.nanoTime()}"
        val event = EventForm.create(main, calendar, title).single()
        edit(event, "Edit event", "$title party")
        val edited = EventForm.awaitListed(calendar, "$title party").single()
        assertEquals(event.id, edited.id)
        // The place is still the fillRequired default, so renaming did not clear it.
        assertEquals("Activity Room", edited.location!!.name)
        assertEquals(0, EventForm.listed(calendar).count { it.title == title })
    }
}
