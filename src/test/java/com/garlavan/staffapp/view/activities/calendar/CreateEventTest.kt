/*
 * Drives the new-event form through EventForm the way a user would, posts it, then reads the
 * stored event back from the calendar list to check that each entered field arrived. The second
 * test posts an incomplete form again and again and checks the alert shown at each step, which
 * proves the order in which required fields are validated. AppDriver.closeAll runs after each test
 * so no screen is left open for the next.
 */
package com.garlavan.staffapp.view.activities.calendar

import android.content.DialogInterface
import android.view.View
import android.widget.CompoundButton
import android.widget.TextView
import com.garlavan.staffapp.AppDriver
import com.garlavan.staffapp.R
import com.garlavan.staffapp.view.activities.calendar.EventForm.choose
import com.garlavan.staffapp.view.activities.location.EventLocationActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.ZoneId

@RunWith(RobolectricTestRunner::class)
class CreateEventTest {
    @After
    fun close() = AppDriver.closeAll()

    @Test
    fun postedEventIsStoredAndShownOnTheCalendar() {
        val main = AppDriver.openCommunity()
        val calendar = EventForm.calendar(main)
        val form = EventForm.openForm(calendar)
        // The nanoTime suffix keeps the title unique, so awaitListed(...).single() below matches
        // only the event this run posts.
        val title = "Bingo ${System.nanoTime()}"
        form.findViewById<TextView>(R.id.nameET).text = title
        form.findViewById<TextView>(R.id.descriptionET).text = "Numbers and prizes"
        form.findViewById<TextView>(R.id.notesET).text = "Bring the cards"
        val day = LocalDate.now().plusDays(1)
        form.findViewById<View>(R.id.lbl_start_time).performClick()
        // A 10:30 start pushes the end to 11:00 AM. The stored event later shows this same
        // 30-minute span as 1800 seconds.
        EventForm.pickTime(10, 30)
        assertEquals("11:00 AM", form.findViewById<TextView>(R.id.lbl_end_time).text.toString())
        // A new start date moves the end to that date and keeps the end's time.
        form.findViewById<View>(R.id.lbl_start_date).performClick()
        EventForm.pickDate(day)
        assertEquals("11:00 AM", form.findViewById<TextView>(R.id.lbl_end_time).text.toString())
        // All day hides the start-time label, yet the stored start still carries the picked 10:30,
        // as the assertion on start shows.
        form.findViewById<CompoundButton>(R.id.btn_all_day).performClick()
        assertEquals(View.GONE, form.findViewById<View>(R.id.lbl_start_time).visibility)
        // Each of these checks is clicked once, which toggles it. The flags they leave on the
        // stored event are asserted near the end.
        form.findViewById<CompoundButton>(R.id.remindersCheck).performClick()
        form.findViewById<CompoundButton>(R.id.offsiteCheck).performClick()
        form.findViewById<CompoundButton>(R.id.sign_up_check).performClick()
        form.findViewById<TextView>(R.id.signUpET).text = "12"
        choose(form, R.id.meetingET, EventLocationActivity::class.java, R.id.locations_recyclerView, "Garden Patio")
        // Two names tapped in one picker are stored in the order they were tapped, as the
        // department list assertion expects.
        choose(form, R.id.departmentET, AddEventDepartmentActivity::class.java, R.id.items_recyclerView, "Wellness", "Dining Services")
        // The picker shows "Memory Care", while the stored service level's vName is "MC".
        choose(form, R.id.serviceET, AddEventServiceLevelActivity::class.java, R.id.items_recyclerView, "Memory Care")
        assertEquals("Garden Patio", form.findViewById<TextView>(R.id.meetingET).text.toString())
        EventForm.post(main, form)

        val event = EventForm.awaitListed(calendar, title).single()
        // iStartedDate is in epoch seconds. Converting it in the system zone lets it be compared
        // with the local 10:30 on the picked day.
        val start = LocalDateTime.ofInstant(java.time.Instant.ofEpochSecond(event.iStartedDate), ZoneId.systemDefault())
        assertEquals(day.atTime(10, 30), start)
        assertEquals(30 * 60L, event.iEndedDate - event.iStartedDate)
        assertEquals("Numbers and prizes", event.tDescription)
        assertEquals("Bring the cards", event.vNoteToStaff)
        assertEquals("Garden Patio", event.location!!.name)
        assertEquals(12, event.capacity)
        assertTrue(event.isOffSite && event.iInvitationByOwnerOnly!! && event.isAllDay && !event.iIsReminder)
        assertEquals(listOf("Wellness", "Dining Services"), event.eventDepartments!!.map { it.department!!.name })
        assertEquals(listOf("MC"), event.eventServiceLevels!!.map { it.serviceLevel!!.vName })
        assertEquals(1001L, event.fk_coordinator_id)
    }

    @Test
    fun requiredFieldsAreMarkedAndEnforcedInOrder() {
        val form = EventForm.openForm(EventForm.calendar(AppDriver.openCommunity()))
        listOf(R.id.nameET, R.id.meetingET, R.id.departmentET, R.id.serviceET).forEach {
            assertTrue(form.findViewById<TextView>(it).hint.endsWith("*"))
        }
        // Each failed post must raise the named alert, be dismissed with its positive button and
        // leave the form open.
        fun postFails(message: String) {
            EventForm.rightButton(form)
            assertEquals(message, EventForm.alertMessage())
            EventForm.press(DialogInterface.BUTTON_POSITIVE)
            assertFalse(form.isFinishing)
        }
        postFails("Sorry, you must enter title.")
        form.findViewById<TextView>(R.id.nameET).text = "Quiz"
        postFails("Sorry, you must select a meeting place.")
        choose(form, R.id.meetingET, EventLocationActivity::class.java, R.id.locations_recyclerView, "Main Dining Room")
        // Service level is validated before department. No department is ever picked, so the run
        // ends on the department message.
        postFails("Sorry, you must select at least one service level.")
        choose(form, R.id.serviceET, AddEventServiceLevelActivity::class.java, R.id.items_recyclerView, "Independent Living")
        postFails("Sorry, you must select at least one department.")
    }
}
