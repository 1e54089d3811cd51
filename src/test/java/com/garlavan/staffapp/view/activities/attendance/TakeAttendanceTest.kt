/*
 * Takes attendance from scratch on AttendanceMainActivity and AttendanceParticipationActivity. The
 * tests cover per-row present and absent marks, the bulk head count, select-all bulk marks, search
 * and the group filter. After a save, the tests check the toast and what a reopened event shows.
 * Each test creates its own event through AttendanceFlow. After a save, results are handed back
 * screen by screen until the main screen's calendar can be opened again. tabs reads the tab labels
 * with their counts, and names takes the first non-empty text of each row.
 */
package com.garlavan.staffapp.view.activities.attendance

import android.os.Looper
import android.view.View
import android.widget.ListView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.garlavan.staffapp.AppDriver
import com.garlavan.staffapp.R
import com.garlavan.staffapp.view.activities.attendance.AttendanceFlow.dialog
import com.garlavan.staffapp.view.activities.attendance.AttendanceFlow.row
import com.garlavan.staffapp.view.activities.attendance.AttendanceFlow.rowTexts
import com.google.android.material.tabs.TabLayout
import com.google.android.material.textfield.TextInputLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class TakeAttendanceTest {
    @After
    fun close() = AppDriver.closeAll()

    @Test
    fun marksResidentsWithTagsAndNotesAndTheEventCountsThem() {
        // The default signs up resident 201 only and saves no marks.
        val title = AttendanceFlow.createEvent()
        val main = AppDriver.openCommunity()
        val detail = AttendanceFlow.openEvent(main, title)
        val screen = AttendanceFlow.takeAttendance(detail)
        val list = screen.findViewById<RecyclerView>(R.id.items_recyclerView)
        row(list, "Eleanor Price").findViewById<View>(R.id.btn_present).performClick()
        row(list, "Harold Jensen").findViewById<View>(R.id.btn_absent).performClick()
        // All three residents are listed, with one present and one absent.
        AppDriver.idleUntil("the counts") { tabs(screen) == listOf("All", "3", "Present", "1", "Absent", "1") }

        // The toolbar's next item is sent straight to onOptionsItemSelected instead of being
        // tapped.
        screen.onOptionsItemSelected(AttendanceFlow.menuItem(screen, R.id.action_next))
        val marked = AppDriver.next(AttendanceParticipationActivity::class.java)
        val people = marked.findViewById<RecyclerView>(R.id.items_recyclerView)
        // Only the two marked residents reach the participation screen; the unmarked one is left
        // out.
        AppDriver.idleUntil("the marked residents") { people.adapter?.itemCount == 2 }
        marked.findViewById<View>(R.id.btn_select_all).performClick()
        // Two label-all dialogs are answered in turn; the reopened event shows Eleanor, the
        // resident marked present, tagged Actively participated.
        labelAll("Actively participated")
        labelAll("Refused")
        row(people, "Eleanor Price").findViewById<View>(R.id.txt_notes).performClick()
        dialog().findViewById<TextView>(R.id.contentTV)!!.text = "Planted tulips"
        AttendanceFlow.confirm(dialog())
        marked.onOptionsItemSelected(AttendanceFlow.menuItem(marked, R.id.action_next))
        AppDriver.idleUntil("the save") { marked.isFinishing }
        assertEquals("Attendance for $title saved: 1 present, 1 absent.", AttendanceFlow.toast())

        // Results are handed back innermost first; handBack waits for each screen to be finishing
        // before delivering its result to the screen that started it.
        AttendanceFlow.handBack(marked, screen)
        AttendanceFlow.handBack(screen, detail)
        AttendanceFlow.handBack(detail, main)
        val again = AttendanceFlow.openEvent(main, title, reloaded = true)
        assertEquals(listOf("Details", "Present", "1", "Absent", "1"), tabs(again))
        again.findViewById<TabLayout>(R.id.tabs_layout).getTabAt(1)!!.select()
        // The Present tab's rows are expanded only once its button is on screen.
        AppDriver.idleUntil("the present tab") { again.findViewById<View>(R.id.btn_select_all)?.isShown == true }
        again.findViewById<View>(R.id.btn_select_all).performClick()
        assertEquals(listOf(listOf("Eleanor Price", "Room # 101", "Participation", "Actively participated", "Staff Notes", "Planted tulips")),
            rowTexts(again.findViewById(R.id.items_recyclerView)))
    }

    @Test
    fun bulkHeadCountMustBeOneToAThousand() {
        val title = AttendanceFlow.createEvent()
        val main = AppDriver.openCommunity()
        val detail = AttendanceFlow.openEvent(main, title)
        val screen = AttendanceFlow.takeAttendance(detail)
        screen.findViewById<View>(R.id.bulk_attendance_btn).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val count = bulkCount(screen)
        // Both 0 and 1001 fall outside 1 to 1000, so each shows the same toast and the screen
        // stays open.
        for (refused in listOf("0", "1001")) {
            count.setText(refused)
            screen.onOptionsItemSelected(AttendanceFlow.menuItem(screen, R.id.action_next))
            assertEquals("Attendance count must be between 1 to 1000", AttendanceFlow.toast())
            assertFalse(screen.isFinishing)
        }
        // 1000, the upper bound, is accepted and the screen closes.
        count.setText("1000")
        screen.onOptionsItemSelected(AttendanceFlow.menuItem(screen, R.id.action_next))
        AppDriver.idleUntil("the save") { screen.isFinishing }
        assertEquals("Attendance for $title saved: 1000 attended.", AttendanceFlow.toast())

        AttendanceFlow.handBack(screen, detail)
        AttendanceFlow.handBack(detail, main)
        val again = AttendanceFlow.openEvent(main, title, reloaded = true)
        // Once attendance is saved, the detail button reads Retake attendance.
        assertEquals("Retake attendance", again.findViewById<TextView>(R.id.attendanceBtn).text.toString())
        val retake = AttendanceFlow.takeAttendance(again)
        // Retaking shows the saved head count in the field again.
        AppDriver.idleUntil("the saved count") { bulkCount(retake).text.toString() == "1000" }
    }

    @Test
    fun presentAndAbsentExcludeEachOtherAndTheTabsFilterAndCount() {
        // Resident 202 is the only one signed up, which the select-all option below relies on.
        val title = AttendanceFlow.createEvent(registered = listOf(202))
        val screen = AttendanceFlow.takeAttendance(AttendanceFlow.openEvent(AppDriver.openCommunity(), title))
        val list = screen.findViewById<RecyclerView>(R.id.items_recyclerView)
        // The next item's action view holds a button whose enabled state follows whether anyone is
        // marked.
        val next = AttendanceFlow.menuItem(screen, R.id.action_next).actionView!!.findViewById<View>(R.id.rightButton)
        val eleanor = { row(list, "Eleanor Price") }
        eleanor().findViewById<View>(R.id.btn_present).performClick()
        AppDriver.idleUntil("present") { tabs(screen) == listOf("All", "3", "Present", "1", "Absent", "0") && next.isEnabled }
        // Absent replaces Eleanor's present mark rather than adding to it.
        eleanor().findViewById<View>(R.id.btn_absent).performClick()
        AppDriver.idleUntil("absent instead") { tabs(screen) == listOf("All", "3", "Present", "0", "Absent", "1") }
        // Tapping Absent a second time clears the mark, and with no one marked, next turns
        // disabled.
        eleanor().findViewById<View>(R.id.btn_absent).performClick()
        AppDriver.idleUntil("unmarked") { tabs(screen) == listOf("All", "3", "Present", "0", "Absent", "0") && !next.isEnabled }

        // Select all → "Select All Attendees" picks the signed-up resident only; Present marks the picked.
        screen.findViewById<View>(R.id.btn_select_all).performClick()
        dialog().listView.let { it.performItemClick(it.adapter.getView(0, null, it), 0, 0) }
        screen.findViewById<View>(R.id.toggleAttendanceView).findViewById<View>(R.id.btn_present).performClick() // the bar's, not a row's
        AppDriver.idleUntil("attendees present") { tabs(screen) == listOf("All", "3", "Present", "1", "Absent", "0") }
        screen.findViewById<TabLayout>(R.id.tabs_layout).getTabAt(1)!!.select()
        // The Present tab lists only the resident the bulk mark picked.
        assertEquals(listOf("Harold Jensen"), names(list))

        screen.findViewById<TabLayout>(R.id.tabs_layout).getTabAt(0)!!.select()
        (AttendanceFlow.menuItem(screen, R.id.action_search).actionView as androidx.appcompat.widget.SearchView).setQuery("lee", false)
        // The lowercase query lee matches Margaret Lee and no other name.
        AppDriver.idleUntil("the search") { names(list) == listOf("Margaret Lee") }
        (AttendanceFlow.menuItem(screen, R.id.action_search).actionView as androidx.appcompat.widget.SearchView).setQuery("", false)
        screen.onOptionsItemSelected(AttendanceFlow.menuItem(screen, R.id.action_filter))
        AttendanceFlow.filterGroups(screen, "First Floor")
        // The group leaves two residents, and the All count drops to 2.
        AppDriver.idleUntil("the group") { names(list) == listOf("Harold Jensen", "Eleanor Price") && tabs(screen)[1] == "2" }
        // The filter icon shows 1, the number of groups ticked.
        assertTrue(AppDriver.texts(AttendanceFlow.menuItem(screen, R.id.action_filter).actionView!!).contains("1"))
    }

    /** Select all → "Select All Attendees" leaves the others' marks; a bulk mark replaces a row's own mark. */
    @Test
    fun bulkMarksReplaceRowMarksAndSpareResidentsNotPicked() {
        val title = AttendanceFlow.createEvent(registered = listOf(202))
        val screen = AttendanceFlow.takeAttendance(AttendanceFlow.openEvent(AppDriver.openCommunity(), title))
        val list = screen.findViewById<RecyclerView>(R.id.items_recyclerView)
        // Option 0 is Select All Attendees; the option picked decides which rows the bar's marks
        // apply to.
        fun selectAll(option: Int) {
            screen.findViewById<View>(R.id.btn_select_all).performClick()
            dialog().listView.let { it.performItemClick(it.adapter.getView(option, null, it), option, option.toLong()) }
        }
        // The bar's Present and Absent (the rows have buttons of the same ids).
        fun markPicked(id: Int) = screen.findViewById<View>(R.id.toggleAttendanceView).findViewById<View>(id).performClick()
        // Eleanor is marked by her row before any bulk mark is made.
        row(list, "Eleanor Price").findViewById<View>(R.id.btn_present).performClick()
        selectAll(0)
        markPicked(R.id.btn_present)
        shadowOf(Looper.getMainLooper()).idle()
        // Eleanor keeps her row mark and the picked attendee is added, giving 2 present.
        assertEquals(listOf("All", "3", "Present", "2", "Absent", "0"), tabs(screen))

        selectAll(1)
        row(list, "Margaret Lee").findViewById<View>(R.id.btn_present).performClick()
        // With option 1 and the bar's Absent, all three end up absent, including Margaret, who was
        // just marked present from her row.
        markPicked(R.id.btn_absent)
        screen.onOptionsItemSelected(AttendanceFlow.menuItem(screen, R.id.action_next))
        val marked = AppDriver.next(AttendanceParticipationActivity::class.java)
        AppDriver.idleUntil("the marked residents") { marked.findViewById<RecyclerView>(R.id.items_recyclerView).adapter?.itemCount == 3 }
        marked.onOptionsItemSelected(AttendanceFlow.menuItem(marked, R.id.action_next))
        AppDriver.idleUntil("the save") { marked.isFinishing }
        // Every resident is absent, so nobody is present.
        assertEquals("Attendance for $title saved: 0 present, 3 absent.", AttendanceFlow.toast())
    }

    private fun tabs(screen: android.app.Activity) = AppDriver.texts(screen.findViewById(R.id.tabs_layout))

    /**
     * Rows can begin with empty texts, so the first non-empty one is taken as the name.
     */
    private fun names(list: RecyclerView) = rowTexts(list).map { it.first(String::isNotEmpty) }

    /**
     * The count field is the EditText inside the layout; !! fails if the layout has none.
     */
    private fun bulkCount(screen: android.app.Activity) = screen.findViewById<TextInputLayout>(R.id.attendeesText).editText!!

    /** Picks [tag] in the label-all dialog on screen and confirms it. */
    private fun labelAll(tag: String) {
        val d = dialog()
        val items = d.findViewById<ListView>(R.id.list_view)!!
        (0 until items.adapter.count).map { items.adapter.getView(it, null, items) }
            .first { AppDriver.texts(it) == listOf(tag) }.findViewById<View>(R.id.checkItem).performClick()
        AttendanceFlow.confirm(d)
    }
}
