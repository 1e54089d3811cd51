/*
 * Tests the place picker of the event form. Its expandable list sorts places under "Available" and
 * "Not Available" headings, worked out from the event's date and time against events already
 * booked. A booked place cannot be checked, and a place added from the picker is stored, listed
 * and chosen. sections reads the picker's adapter into heading → names, places opens the picker
 * and waits for that map to be filled, and checked reads a named row's check box.
 */
package com.garlavan.staffapp.view.activities.location

import android.view.View
import android.widget.CompoundButton
import android.widget.ExpandableListView
import android.widget.TextView
import com.garlavan.staffapp.AppDriver
import com.garlavan.staffapp.R
import com.garlavan.staffapp.managers.AppManager
import com.garlavan.staffapp.model.calendar.EventLocation
import com.garlavan.staffapp.view.activities.calendar.EventForm
import com.garlavan.staffapp.view.fragments.calendar.CalendarFixtures
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.time.LocalDate

@RunWith(RobolectricTestRunner::class)
class EventLocationTest {
    @After
    fun close() = AppDriver.closeAll()

    /** The places the picker lists under each heading. */
    private fun sections(picker: EventLocationActivity): Map<String, List<String>> {
        // If the adapter is not set yet, the result is an empty map, which the wait in places
        // treats as not loaded.
        val adapter = picker.findViewById<ExpandableListView>(R.id.locations_recyclerView).expandableListAdapter ?: return emptyMap()
        return (0 until adapter.groupCount).associate { g ->
            adapter.getGroup(g) as String to (0 until adapter.getChildrenCount(g)).map { (adapter.getChild(g, it) as EventLocation).name }
        }
    }

    /** Opens the place picker from [form] once its places are listed. */
    private fun places(form: android.app.Activity) = EventForm.open(form, R.id.meetingET, EventLocationActivity::class.java)
        .also { picker -> AppDriver.idleUntil("the places") { sections(picker).isNotEmpty() } }

    private fun checked(picker: EventLocationActivity, place: String) =
        EventForm.row(picker.findViewById(R.id.locations_recyclerView), place).findViewById<CompoundButton>(R.id.checkIcon).isChecked

    @Test
    fun bookedPlaceIsNotAvailableAndTheChoiceIsPosted() {
        val main = AppDriver.openCommunity()
        val calendar = EventForm.calendar(main)
        val form = EventForm.openForm(calendar)
        form.findViewById<View>(R.id.lbl_start_time).performClick()
        EventForm.pickTime(14, 0) // the seeded Garden Club Meetup holds Garden Patio today 14:00-15:00
        val picker = places(form)
        // At 14:00 the seeded booking puts Garden Patio under Not Available and keeps it out of
        // Available.
        assertTrue(sections(picker)["Not Available"]!!.contains("Garden Patio"))
        assertFalse(sections(picker)["Available"]!!.contains("Garden Patio"))
        EventForm.tapRow(picker.findViewById(R.id.locations_recyclerView), "Garden Patio")
        // Tapping a place that is not available leaves it unchecked.
        assertFalse(checked(picker, "Garden Patio"))
        EventForm.tapRow(picker.findViewById(R.id.locations_recyclerView), "Main Dining Room")
        EventForm.rightButton(picker)
        EventForm.handBack(form, picker)
        assertEquals("Main Dining Room", form.findViewById<TextView>(R.id.meetingET).text.toString())
        // Posted at 06:00, so that at 14:xx the other tests' forms still find a free place.
        form.findViewById<View>(R.id.lbl_start_time).performClick()
        EventForm.pickTime(6, 0)
        val title = "Lunch ${System.nanoTime()}"
        // With place = null, fillRequired is given no place. The posted location is checked to be
        // the one picked above.
        EventForm.fillRequired(form, title, place = null)
        EventForm.post(main, form)
        assertEquals("Main Dining Room", EventForm.awaitListed(calendar, title).single().location!!.name)
    }

    @Test
    fun withEveryPlaceBookedNoneCanBeChosen() {
        val main = AppDriver.openCommunity()
        val calendar = EventForm.calendar(main)
        val form = EventForm.openForm(calendar)
        // A first look at today's places marks the free ones available.
        val first = places(form)
        // Leaves the first picker without choosing anything.
        first.onBackPressed()
        EventForm.handBack(form, first)
        // Every place is taken at 05:00 400 days ago, so the server lists none free then.
        AppManager.instance.bootStrapData!!.locations!!.forEach {
            // Creates one event per listed location, at hour 5, 400 days back, so each place is
            // booked at that time.
            CalendarFixtures.create("Booked ${it.name}", -400, hour = 5, location = it.id)
        }
        form.findViewById<View>(R.id.lbl_start_date).performClick()
        EventForm.pickDate(LocalDate.now().minusDays(400))
        form.findViewById<View>(R.id.lbl_start_time).performClick()
        EventForm.pickTime(5, 0)
        val picker = places(form)
        // With nothing free, the picker has no Available heading at all, so the lookup gives null
        // rather than an empty list.
        assertEquals(null, sections(picker)["Available"])
        EventForm.tapRow(picker.findViewById(R.id.locations_recyclerView), "Activity Room")
        // Every place is booked, so tapping one leaves it unchecked.
        assertFalse(checked(picker, "Activity Room"))
    }

    @Test
    fun addedPlaceIsStoredListedAndChosen() {
        val main = AppDriver.openCommunity()
        val calendar = EventForm.calendar(main)
        val form = EventForm.openForm(calendar)
        val picker = places(form)
        // Chooses an existing place first, so the test can show that the added one replaces it.
        EventForm.tapRow(picker.findViewById(R.id.locations_recyclerView), "Activity Room")
        val add = EventForm.open(picker, R.id.btn_create_new, ActivityAddNewLocation::class.java)
        EventForm.rightButton(add)
        // Saving with both fields empty is refused with a toast, and the add screen stays open.
        assertEquals("meeting place and abbreviation can not be empty", EventForm.toast())
        val place = "Sunroom ${System.nanoTime()}"
        add.findViewById<TextView>(R.id.nameET).text = place
        add.findViewById<TextView>(R.id.abbreviationET).text = "SR"
        EventForm.rightButton(add)
        EventForm.handBack(picker, add)
        // The new place shows up under Available once the picker's list reloads.
        AppDriver.idleUntil("the new place") { sections(picker)["Available"]?.contains(place) == true }
        assertTrue(checked(picker, place))
        // Only one place stays checked: the added place takes over from the one tapped before.
        assertFalse(checked(picker, "Activity Room"))
        EventForm.rightButton(picker)
        EventForm.handBack(form, picker)
        assertEquals(place, form.findViewById<TextView>(R.id.meetingET).text.toString())
        val title = "Reading ${System.nanoTime()}"
        EventForm.fillRequired(form, title, place = null)
        EventForm.post(main, form)
        assertEquals(place, EventForm.awaitListed(calendar, title).single().location!!.name)
    }
}
