/*
 * Robolectric tests of ResidentsListActivity, the resident picker that the event form opens from
 * its resident field. The tests cover search, group filters, select-all, saving, the sign-up
 * capacity limit, dropping declined picks and a filter drawer with no groups. openForm reaches the
 * form from a community's calendar, and openPicker taps the form's resident field.
 * AttendanceFlow.handBack returns the picker's result to the form, whose resident count then shows
 * the outcome. Because picks and filters are shared between picker and form, each form-based test
 * ends by leaving the form.
 */
package com.garlavan.staffapp.view.activities.residents

import android.app.Activity
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.garlavan.staffapp.AppDriver
import com.garlavan.staffapp.R
import com.garlavan.staffapp.view.activities.attendance.AttendanceFlow
import com.garlavan.staffapp.view.activities.attendance.AttendanceFlow.rowTexts
import com.garlavan.staffapp.view.activities.attendance.AttendanceFlow.rows
import com.garlavan.staffapp.view.activities.calendar.CreateNewEventActivity
import com.garlavan.staffapp.view.custom.CustomSearchView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class PickAttendeesTest {
    @After
    fun close() = AppDriver.closeAll()

    @Test
    fun searchesFiltersByGroupAndHandsTheChosenToTheForm() {
        val form = openForm()
        val picker = openPicker(form)
        val list = picker.findViewById<RecyclerView>(R.id.items_recyclerView)
        // The default community's three residents, in alphabetical order.
        assertEquals(listOf("Eleanor Price", "Harold Jensen", "Margaret Lee"), names(list))
        val search = picker.findViewById<CustomSearchView>(R.id.searchTxt).getSearchTxt()
        // "har" matches only Harold Jensen, so the search ignores case.
        search.setText("har")
        assertEquals(listOf("Harold Jensen"), names(list))
        // Clears the search so the group filter then acts on the whole list.
        search.setText("")
        picker.findViewById<View>(R.id.ic_filter).performClick()
        // Group headings and their groups come in one flat list, each heading before its own
        // groups.
        assertEquals(listOf("Floors", "First Floor", "Second Floor", "Interests", "Gardening Club"), AttendanceFlow.groups(picker))
        AttendanceFlow.filterGroups(picker, "Second Floor")
        assertEquals(listOf("Margaret Lee"), names(list))
        // The filter icon shows one chosen group as its badge.
        assertEquals(listOf("1"), AppDriver.texts(picker.findViewById(R.id.ic_filter)))
        // Select-all ticks only the rows the filter leaves, here just Margaret Lee. The form then
        // reads "1 Resident" in the singular.
        picker.findViewById<View>(R.id.btn_select_all).performClick()
        picker.findViewById<View>(R.id.rightButton).performClick()
        assertEquals("Your selection has been saved.", AttendanceFlow.toast())
        AttendanceFlow.handBack(picker, form)
        assertEquals("1 Resident", form.findViewById<TextView>(R.id.residentTxt).text.toString())

        // The form hands its attendees back in: the picker opens with them ticked.
        val again = openPicker(form)
        // The Second Floor filter still holds, so the single row is Margaret's, shown ticked.
        assertEquals(listOf(true), rows(again.findViewById(R.id.items_recyclerView)).map { it.findViewById<CheckBox>(R.id.check_icon).isChecked })
        form.onBackPressed() // leaving the form clears the picks and filters it shares through AppManager
    }

    @Test
    fun capacityLimitsOnlyOwnerOnlySignUps() {
        val form = openForm()
        // Turns sign-ups on and sets the limit to 2 attendees.
        form.findViewById<View>(R.id.sign_up_check).performClick()
        form.findViewById<TextView>(R.id.signUpET).text = "2"
        val picker = openPicker(form)
        picker.findViewById<View>(R.id.btn_select_all).performClick()
        picker.findViewById<View>(R.id.rightButton).performClick()
        // Select-all ticked three residents against a limit of 2, so saving is refused and the
        // picker stays open.
        assertEquals("Event Attendees can not exceed from max limit.", AttendanceFlow.toast())
        assertFalse(picker.isFinishing)
        // Unticking the first row leaves two picks, which the limit allows.
        rows(picker.findViewById(R.id.items_recyclerView))[0].findViewById<View>(R.id.check_icon).performClick()
        picker.findViewById<View>(R.id.rightButton).performClick()
        AttendanceFlow.handBack(picker, form)
        assertEquals("2 Residents", form.findViewById<TextView>(R.id.residentTxt).text.toString())

        // Turns sign-ups off again, after which selecting all three is accepted and the form reads
        // "3 Residents".
        form.findViewById<View>(R.id.sign_up_check).performClick()
        val open = openPicker(form)
        open.findViewById<View>(R.id.btn_select_all).performClick()
        open.findViewById<View>(R.id.rightButton).performClick()
        AttendanceFlow.handBack(open, form)
        assertEquals("3 Residents", form.findViewById<TextView>(R.id.residentTxt).text.toString())
        form.onBackPressed()
    }

    /** Declining to save on Back unticks every resident, also one a search hides. */
    @Test
    fun declinedPicksAreDroppedEvenWhenHidden() {
        val form = openForm()
        val picker = openPicker(form)
        // Ticks Eleanor, then a search for "har" hides her row before Back is pressed.
        AttendanceFlow.row(picker.findViewById(R.id.items_recyclerView), "Eleanor Price").findViewById<View>(R.id.check_icon).performClick()
        picker.findViewById<CustomSearchView>(R.id.searchTxt).getSearchTxt().setText("har")
        picker.onBackPressed()
        // Declines saving. On reopening, all three rows, Eleanor's included, are unticked.
        AttendanceFlow.dialog().getButton(android.content.DialogInterface.BUTTON_NEGATIVE).performClick()
        AttendanceFlow.handBack(picker, form)
        val again = openPicker(form)
        assertEquals(listOf(false, false, false), rows(again.findViewById(R.id.items_recyclerView)).map { it.findViewById<CheckBox>(R.id.check_icon).isChecked })
        form.onBackPressed()
    }

    /** A community without resident groups: the filter drawer's select-all, close and save work on its empty list. */
    @Test
    fun filterDrawerWithoutGroups() {
        // This community has no resident groups.
        val picker = openPicker(openForm("Oak Hill Care Center", "relief@example.com", "Relief2024!"))
        // Waits until the groups request's dialog is gone before opening the drawer.
        AppDriver.idleUntil("the groups' answer") { ShadowDialog.getLatestDialog()?.isShowing != true }
        picker.findViewById<View>(R.id.ic_filter).performClick()
        val drawer = picker.supportFragmentManager.findFragmentById(R.id.filter_drawer)!!.requireView()
        // Taps select-all, close and save in turn on the empty group list. Save then confirms with
        // a toast.
        for (id in listOf(R.id.selectAllCheck, R.id.ic_close, R.id.saveFilterBtn)) drawer.findViewById<View>(id).performClick()
        assertEquals("Your filters have been saved.", AttendanceFlow.toast())
    }

    /**
     * Defaults to the staff user in the community whose residents the first tests expect.
     */
    private fun openForm(facility: String = "Maple Grove Senior Living", user: String = AppDriver.STAFF, password: String = AppDriver.PASSWORD): CreateNewEventActivity {
        val main = AppDriver.openCommunity(facility, user, password)
        // The add button can only be tapped once the calendar has loaded and shows it.
        AppDriver.idleUntil("the calendar") { main.findViewById<View>(R.id.addEventBtn)?.isShown == true }
        main.findViewById<View>(R.id.addEventBtn).performClick()
        return AppDriver.next(CreateNewEventActivity::class.java)
    }

    private fun openPicker(form: Activity): ResidentsListActivity {
        form.findViewById<View>(R.id.residentTxt).performClick()
        return AppDriver.next(ResidentsListActivity::class.java)
    }

    /**
     * A resident's name is the first non-empty text in its row.
     */
    private fun names(list: RecyclerView) = rowTexts(list).map { it.first(String::isNotEmpty) }
}
