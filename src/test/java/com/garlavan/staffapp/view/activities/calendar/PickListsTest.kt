/*
 * Exercises the department and service-level pickers opened from the event form. It covers search
 * filtering, the empty view and the back-press prompt that either saves or discards the checked
 * rows. It then posts an event to show that saved choices reach the stored record. Finally it
 * opens another event's form to show that choices do not carry over between events.
 */
package com.garlavan.staffapp.view.activities.calendar

import android.content.DialogInterface
import android.view.View
import android.widget.CompoundButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.garlavan.staffapp.AppDriver
import com.garlavan.staffapp.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PickListsTest {
    @After
    fun close() = AppDriver.closeAll()

    /**
     * Lays the rows out and reads each row's name label, giving the names the list shows, in
     * order.
     */
    private fun names(list: RecyclerView) = EventForm.rows(list).map { it.findViewById<TextView>(R.id.name).text.toString() }

    private fun search(picker: android.app.Activity, term: String) = picker.findViewById<TextView>(R.id.searchTxt).setText(term)

    @Test
    fun searchFiltersAndTheBackPromptSavesOrDiscards() {
        val main = AppDriver.openCommunity()
        val calendar = EventForm.calendar(main)
        val form = EventForm.openForm(calendar)
        val departments = EventForm.open(form, R.id.departmentET, AddEventDepartmentActivity::class.java)
        val list = departments.findViewById<RecyclerView>(R.id.items_recyclerView)
        // Uppercase "DIN" still matches "Dining Services", and the wait accepts a list holding
        // that one name alone.
        search(departments, "DIN")
        AppDriver.idleUntil("the search result") { names(list) == listOf("Dining Services") }
        // The row is checked before a search with no match hides it. The later save shows that the
        // choice survived filtering.
        EventForm.tapRow(list, "Dining Services")
        search(departments, "zzz")
        AppDriver.idleUntil("the empty view") { departments.findViewById<View>(R.id.emptyView).visibility == View.VISIBLE }
        // Backing out with changes raises a prompt. Its positive button keeps the changes and
        // hands them to the form.
        departments.onBackPressed()
        assertEquals("Do you want to save the changes that you have selected?", EventForm.alertMessage())
        EventForm.press(DialogInterface.BUTTON_POSITIVE)
        EventForm.handBack(form, departments)
        assertEquals("Dining Services", form.findViewById<TextView>(R.id.departmentET).text.toString())

        val levels = EventForm.open(form, R.id.serviceET, AddEventServiceLevelActivity::class.java)
        EventForm.tapRow(levels.findViewById(R.id.items_recyclerView), "Independent Living")
        levels.onBackPressed()
        // The negative button drops the tap, so the field stays empty and reopening the picker
        // shows the row unchecked.
        EventForm.press(DialogInterface.BUTTON_NEGATIVE)
        EventForm.handBack(form, levels)
        assertEquals("", form.findViewById<TextView>(R.id.serviceET).text.toString())
        val again = EventForm.open(form, R.id.serviceET, AddEventServiceLevelActivity::class.java)
        val row = EventForm.row(again.findViewById(R.id.items_recyclerView), "Independent Living")
        assertFalse(row.findViewById<CompoundButton>(R.id.checkIcon).isChecked)
        search(again, "zzz")
        AppDriver.idleUntil("the empty view") { again.findViewById<View>(R.id.emptyView).visibility == View.VISIBLE }
        assertEquals("No service level with that name", again.findViewById<TextView>(R.id.emptyTxt).text.toString())
        // Clearing the search brings the full list back in place of the empty view.
        search(again, "")
        AppDriver.idleUntil("all levels") { again.findViewById<View>(R.id.items_recyclerView).visibility == View.VISIBLE }
        EventForm.tapRow(again.findViewById(R.id.items_recyclerView), "Memory Care")
        EventForm.rightButton(again)
        EventForm.handBack(form, again)

        val title = "Cooking ${System.nanoTime()}"
        // Department and service level were already chosen above, so only the title and the
        // default place are filled here.
        EventForm.fillRequired(form, title, department = null, serviceLevel = null)
        EventForm.post(main, form)
        val event = EventForm.awaitListed(calendar, title).single()
        assertEquals(listOf("Dining Services"), event.eventDepartments!!.map { it.department!!.name })
        // The picker's "Memory Care" is stored with vName "MC".
        assertEquals(listOf("MC"), event.eventServiceLevels!!.map { it.serviceLevel!!.vName })

        // Another event's form holds its own choices alone: Memory Care, saved above, is not checked.
        EventForm.editAction(EventForm.openDetail(calendar, EventForm.awaitListed(calendar, "Movie Night").single()), "Edit event")
        val edit = AppDriver.next(CreateNewEventActivity::class.java)
        val other = EventForm.open(edit, R.id.serviceET, AddEventServiceLevelActivity::class.java)
        fun checked(name: String) = EventForm.row(other.findViewById(R.id.items_recyclerView), name).findViewById<CompoundButton>(R.id.checkIcon).isChecked
        // Movie Night's own form shows Assisted Living checked and Memory Care unchecked.
        assertEquals(listOf(true, false), listOf("Assisted Living", "Memory Care").map(::checked))
    }
}
