/*
 * Tests the activity coordinator field of the event form. The form starts with the current user as
 * coordinator. The picker shows that user checked, refuses a new coordinator without both names,
 * and adds one who comes back checked and marked as manually added. The posted event then stores
 * both coordinators, with the added one first.
 */
package com.garlavan.staffapp.view.activities.coordinators

import android.widget.CompoundButton
import android.widget.TextView
import com.garlavan.staffapp.AppDriver
import com.garlavan.staffapp.R
import com.garlavan.staffapp.managers.AppManager
import com.garlavan.staffapp.view.activities.calendar.EventForm
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CoordinatorsTest {
    @After
    fun close() = AppDriver.closeAll()

    @Test
    fun userIsTheDefaultAndAnAddedCoordinatorIsChecked() {
        val main = AppDriver.openCommunity()
        val calendar = EventForm.calendar(main)
        val form = EventForm.openForm(calendar)
        val user = AppManager.instance.getCurrentUser()!!
        // The form's default shows the current user as "Last, First", while the picker rows below
        // use "First Last".
        assertEquals("${user.vLastName}, ${user.vFirstName}", form.findViewById<TextView>(R.id.coordinatorTxt).text.toString())
        val picker = EventForm.open(form, R.id.coordinatorTxt, EventCoordinateListActivity::class.java)
        fun row(name: String) = EventForm.row(picker.findViewById(R.id.items_recyclerView), name)
        assertTrue(row("${user.vFirstName} ${user.vLastName}").findViewById<CompoundButton>(R.id.checkIcon).isChecked)

        val add = EventForm.open(picker, R.id.btn_create_new, ActivityAddNewCoordinator::class.java)
        EventForm.rightButton(add)
        // Saving with both fields empty is refused with a toast, and the screen stays open for the
        // retry.
        assertEquals("Both first and last name are required.", EventForm.toast())
        // The nanoTime suffix keeps the surname unique across runs, so the row lookup and the
        // match in the bootstrap data each find only this coordinator.
        val last = "Lovelace${System.nanoTime()}"
        add.findViewById<TextView>(R.id.nameET).text = "Ada"
        // The second field, abbreviationET, holds the surname on this screen.
        add.findViewById<TextView>(R.id.abbreviationET).text = last
        EventForm.rightButton(add)
        EventForm.handBack(picker, add)
        assertTrue(row("Ada $last").findViewById<CompoundButton>(R.id.checkIcon).isChecked)
        assertEquals("Manually Added", row("Ada $last").findViewById<TextView>(R.id.descriptionTxt).text.toString())
        EventForm.rightButton(picker)
        EventForm.handBack(form, picker)
        // The added coordinator is listed first, joined to the current user by " & ".
        assertEquals("Ada $last & ${user.vFirstName} ${user.vLastName}", form.findViewById<TextView>(R.id.coordinatorTxt).text.toString())

        val title = "Poetry ${System.nanoTime()}"
        EventForm.fillRequired(form, title)
        EventForm.post(main, form)
        val stored = EventForm.awaitListed(calendar, title).single().activityCoordinators!!
        // After the add, the new coordinator is found in AppManager's bootstrap coordinators by
        // that unique surname.
        val added = AppManager.instance.bootStrapData!!.coordinators!!.first { it.vLastName == last }
        // The stored coordinators keep the same order as the form's text: the added coordinator's
        // vId first, then the user's id.
        assertEquals(listOf(added.vId, user.id), stored.map { it.fkUserId })
    }
}
