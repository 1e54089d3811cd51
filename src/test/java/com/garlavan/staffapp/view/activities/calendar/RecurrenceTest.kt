/*
 * Drives the event form's repeat options through the running app and checks two things: the
 * pattern the form writes into AppManager's event request model, and the occurrences the calendar
 * lists once the event is posted. Each test opens a community's main screen, reaches the calendar
 * and its create form, sets a recurrence, posts the event, and waits for the listed occurrences by
 * title. Each title ends in System.nanoTime(), so one run's events are told apart from those left
 * by earlier tests. Expected occurrences are compared as yyyyMMdd numbers built from a single
 * reading of today's date.
 */
package com.garlavan.staffapp.view.activities.calendar

import android.app.DatePickerDialog
import android.content.DialogInterface
import android.view.View
import android.widget.CompoundButton
import android.widget.ListView
import android.widget.Spinner
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.garlavan.staffapp.AppDriver
import com.garlavan.staffapp.R
import com.garlavan.staffapp.managers.AppManager
import com.garlavan.staffapp.model.calendar.RawRecPattern
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.time.format.TextStyle
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class RecurrenceTest {
    /**
     * JUnit runs this after every test, whether it passed or failed.
     */
    @After
    fun close() = AppDriver.closeAll()

    /**
     * Read once per instance, and JUnit builds a new instance for each test, so all expected dates
     * within one test come from the same day.
     */
    private val today = LocalDate.now()

    /**
     * Formats the day as yyyyMMdd and reads the digits as a Long, so the 7th of the 3rd month ends
     * in 0307; listed occurrenceId values are compared against this form.
     */
    private fun occurrence(d: LocalDate) = d.format(DateTimeFormatter.BASIC_ISO_DATE).toLong()

    /**
     * Gives the full English weekday name, fixed to Locale.US so it matches the form's text
     * whatever the default locale is.
     */
    private fun weekday(d: LocalDate) = d.dayOfWeek.getDisplayName(TextStyle.FULL, Locale.US)

    @Test
    fun presetsSetPatternAndTextAndTheServerExpandsThem() {
        // Every test here starts the same way: a signed-in main screen, then its calendar, then
        // the create form opened from that calendar.
        val main = AppDriver.openCommunity()
        val calendar = EventForm.calendar(main)
        val form = EventForm.openForm(calendar)
        // The presets take their day from the event's start, not from today.
        val start = today.minusDays(3)
        // Tapping the start-date label opens the date picker, and pickDate answers it with a start
        // three days back.
        form.findViewById<View>(R.id.lbl_start_date).performClick()
        EventForm.pickDate(start)
        // Chooses a repeat option by its name, checks the summary shown in occurET, and returns
        // the raw pattern now held by the request model; the !! fails the test if no pattern was
        // set.
        fun preset(name: String, text: String): RawRecPattern {
            EventForm.repeat(form, name)
            assertEquals(text, form.findViewById<TextView>(R.id.occurET).text.toString())
            return AppManager.instance.getEventRequestModel().rawRecPattern!!
        }
        // Zero-pads the day of month to two digits, so the 3rd becomes "03", which is how
        // repeatEveryDay holds it.
        val day = "%02d".format(start.dayOfMonth)
        preset("Every Month", "Monthly").run { assertTrue(isMonthly!! && repeatOnXDay!!); assertEquals(day, repeatEveryDay) }
        preset("Every Year", "Yearly").run { assertTrue(isYearly!! && repeatOnXDay!!); assertEquals(day, repeatEveryDay) }
        // Besides checking that all four frequency flags are off, each !! requires that every flag
        // is set to a value rather than left null.
        preset("Never", "").run { assertFalse(isDaily!! || isWeekly!! || isMonthly!! || isYearly!!) }
        // The weekly preset is chosen last, so it is the one posted. dayOfWeek.value runs from 1
        // for Monday to 7 for Sunday; % 7 turns Sunday into 0 and leaves Monday to Saturday as 1
        // to 6, so a Wednesday gives [3].
        preset("Every Week", "Weekly on ${weekday(start)}").run {
            assertEquals(listOf(start.dayOfWeek.value % 7), repeatOnWeekdays)
            assertFalse(hasEndDate!!)
        }
        val title = "Bridge ${System.nanoTime()}"
        EventForm.fillRequired(form, title)
        EventForm.post(main, form)
        val listed = EventForm.awaitListed(calendar, title, 2)
        // The posted series must show exactly the start day and the same weekday seven days later,
        // in that order.
        assertEquals(listOf(start, start.plusDays(7)).map(::occurrence), listed.map { it.occurrenceId })
        assertEquals("Weekly on ${weekday(start)}", listed[0].readableRecPattern)

        val daily = "Bowling ${System.nanoTime()}"
        // With days = 2, three occurrences are expected, today through today plus two, so the
        // count is of days after the first.
        val days = EventForm.create(main, calendar, daily, days = 2)
        assertEquals((0L..2L).map { occurrence(today.plusDays(it)) }, days.map { it.occurrenceId })
        // A series made this way is daily and also carries an end date.
        assertTrue(days[0].rawRecPattern!!.isDaily!! && days[0].rawRecPattern!!.hasEndDate!!)
    }

    @Test
    fun customFormRepeatsOnTheChosenWeekdays() {
        val main = AppDriver.openCommunity()
        val calendar = EventForm.calendar(main)
        val form = EventForm.openForm(calendar)
        // Tapping the repeat field opens a list dialog, and its "Custom..." row leads to
        // EventRecurrenceActivity.
        form.findViewById<View>(R.id.occurET).performClick()
        EventForm.tapRow(EventForm.dialog(AlertDialog::class.java).findViewById(R.id.listView)!!, "Custom...")
        val custom = AppDriver.next(EventRecurrenceActivity::class.java)
        // Index 1 of the frequency spinner is the one that shows weekView, which the next wait
        // checks for.
        custom.findViewById<Spinner>(R.id.frequency_spinner).setSelection(1)
        AppDriver.idleUntil("the weekly options") { custom.findViewById<View>(R.id.weekView).visibility == View.VISIBLE }
        val tomorrow = today.plusDays(1)
        // Week rows use the same Sunday-first index as above. Today is not tapped, yet it is
        // expected below, so tapping tomorrow adds a second day.
        EventForm.rows(custom.findViewById<RecyclerView>(R.id.weekList))[tomorrow.dayOfWeek.value % 7].performClick()
        // The series ends on the day picked, though the picker was opened again and dismissed.
        custom.findViewById<View>(R.id.end_event_date_check).performClick()
        custom.findViewById<View>(R.id.end_event_date_txt).performClick()
        EventForm.pickDate(today.plusDays(7))
        custom.findViewById<View>(R.id.end_event_date_txt).performClick()
        EventForm.dialog(DatePickerDialog::class.java).getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        EventForm.idle()
        // Confirms the custom screen; handBack then returns its result to the form.
        EventForm.rightButton(custom)
        EventForm.handBack(form, custom)
        // Sorts Sunday-first and joins the names with ", ", so for a Saturday and the Sunday after
        // it the text reads "Sunday, Saturday".
        val days = listOf(today, tomorrow).sortedBy { it.dayOfWeek.value % 7 }.joinToString { weekday(it) }
        assertEquals("Every 1 Week on $days", form.findViewById<TextView>(R.id.occurET).text.toString())

        val title = "Painting ${System.nanoTime()}"
        EventForm.fillRequired(form, title)
        EventForm.post(main, form)
        val listed = EventForm.awaitListed(calendar, title, 3)
        // An end date of today plus seven is inclusive, so that day's occurrence is listed along
        // with today and tomorrow.
        assertEquals(listOf(today, tomorrow, today.plusDays(7)).map(::occurrence), listed.map { it.occurrenceId })
    }

    @Test
    fun aWeeklySeriesReopensOnItsRowAndKeepsItsEndDate() {
        val main = AppDriver.openCommunity()
        val calendar = EventForm.calendar(main)
        val form = EventForm.openForm(calendar)
        // Chooses the weekly preset with an end date one week out, which gives two occurrences.
        EventForm.repeat(form, "Every Week", today.plusDays(7))
        val title = "Chess ${System.nanoTime()}"
        EventForm.fillRequired(form, title)
        EventForm.post(main, form)
        // Opens the detail screen of the first listed occurrence.
        val detail = EventForm.openDetail(calendar, EventForm.awaitListed(calendar, title, 2)[0])
        EventForm.editAction(detail, "Edit Series")
        val edit = AppDriver.next(CreateNewEventActivity::class.java)
        edit.findViewById<View>(R.id.occurET).performClick()
        val dialog = EventForm.dialog(AlertDialog::class.java)
        // Lets the dialog finish building its list before a row is looked up.
        EventForm.idle()
        val row = EventForm.row(dialog.findViewById<ListView>(R.id.listView)!!, "Every Week")
        assertTrue(row.findViewById<CompoundButton>(R.id.checkItem).isChecked)
        // Saved as reopened, the series keeps its end date and so both of its days.
        EventForm.press(DialogInterface.BUTTON_POSITIVE, dialog)
        // Renaming gives the saved series a new title, and the wait below looks for that title.
        edit.findViewById<TextView>(R.id.nameET).text = "$title B"
        EventForm.rightButton(edit)
        // Answers, with its negative button, the dialog that appears once the edit is saved.
        EventForm.press(DialogInterface.BUTTON_NEGATIVE)
        EventForm.handBack(detail, edit)
        EventForm.handBack(main, detail)
        // Both days must be listed under the new title.
        EventForm.awaitListed(calendar, "$title B", 2)
    }
}
