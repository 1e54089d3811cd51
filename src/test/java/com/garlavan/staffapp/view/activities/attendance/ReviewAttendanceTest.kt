/*
 * Edits attendance that was already saved, from an event's detail tabs. The event is created with
 * two residents present (one tagged Observed) and one absent. The test changes a mark, a
 * participation tag and a staff note, then saves. It reopens the event to confirm the new counts
 * and row texts. AttendanceFlow creates the event, navigates and hands the result back; tabs and
 * show read the tab labels and switch tabs.
 */
package com.garlavan.staffapp.view.activities.attendance

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.garlavan.staffapp.AppDriver
import com.garlavan.staffapp.R
import com.garlavan.staffapp.view.activities.attendance.AttendanceFlow.dialog
import com.garlavan.staffapp.view.activities.attendance.AttendanceFlow.row
import com.garlavan.staffapp.view.activities.attendance.AttendanceFlow.rowTexts
import com.garlavan.staffapp.view.activities.calendar.EventDetailActivity
import com.google.android.material.tabs.TabLayout
import com.skydoves.expandablelayout.ExpandableLayout
import org.junit.Assert.assertEquals
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ReviewAttendanceTest {
    @After
    fun close() = AppDriver.closeAll()

    @Test
    fun changesMarksTagsAndNotesFromTheEventTabs() {
        // Resident 201 is present and tagged Observed, 203 is present, and 202 is absent.
        val title = AttendanceFlow.createEvent(marks = """{"fk_resident_id":201,"i_present":"present","v_tag":"Observed"},
            {"fk_resident_id":203,"i_present":"present"},{"fk_resident_id":202,"i_absent":"absent"}""")
        val main = AppDriver.openCommunity()
        val detail = AttendanceFlow.openEvent(main, title)
        // Each status tab label is followed by its count: 2 present and 1 absent.
        assertEquals(listOf("Details", "Present", "2", "Absent", "1"), tabs(detail))
        val list = show(detail, 1)
        // Collapsed rows show only the name and room.
        assertEquals(listOf(listOf("Eleanor Price", "Room # 101"), listOf("Margaret Lee", "Room # 204")), rowTexts(list))
        detail.findViewById<TextView>(R.id.btn_select_all).performClick()
        // Expanding shows the participation tag and an empty staff note; drop(2) skips the name
        // and the room.
        assertEquals(listOf("Participation", "Observed", "Staff Notes", ""), rowTexts(list)[0].drop(2))
        // A second click collapses the rows again and resets the label.
        detail.findViewById<TextView>(R.id.btn_select_all).performClick()
        assertEquals("Expand All", detail.findViewById<TextView>(R.id.btn_select_all).text.toString())
        assertEquals(listOf("Eleanor Price", "Room # 101"), rowTexts(list)[0])

        row(list, "Eleanor Price").findViewById<View>(R.id.btn_absent).performClick()
        // Margaret's row is expanded from its header before her participation and notes fields are
        // tapped.
        row(list, "Margaret Lee").findViewById<ExpandableLayout>(R.id.expandable).parentLayout.performClick()
        row(list, "Margaret Lee").findViewById<View>(R.id.txt_participation).performClick()
        // Picks the third entry, which the reopened event later shows as Margaret's tag, Observed.
        dialog().listView.let { it.performItemClick(it.adapter.getView(2, null, it), 2, 2) }
        row(list, "Margaret Lee").findViewById<View>(R.id.txt_notes).performClick()
        dialog().findViewById<TextView>(R.id.contentTV)!!.text = "Stayed to the end"
        AttendanceFlow.confirm(dialog())
        detail.findViewById<View>(R.id.rightButton).performClick()
        AppDriver.idleUntil("the save") { detail.isFinishing }
        // After the edits, 1 resident is present (Margaret) and 2 are absent (Eleanor, plus the
        // resident absent from the start).
        assertEquals("Attendance for $title saved: 1 present, 2 absent.", AttendanceFlow.toast())

        AttendanceFlow.handBack(detail, main)
        // reloaded makes openEvent wait for the list's fresh copy of the event rather than the one
        // opened before.
        val again = AttendanceFlow.openEvent(main, title, reloaded = true)
        assertEquals(listOf("Details", "Present", "1", "Absent", "2"), tabs(again))
        val present = show(again, 1)
        again.findViewById<View>(R.id.btn_select_all).performClick()
        assertEquals(listOf(listOf("Margaret Lee", "Room # 204", "Participation", "Observed", "Staff Notes", "Stayed to the end")), rowTexts(present))
        // The Absent tab lists Eleanor first, then Harold.
        assertEquals(listOf("Eleanor Price", "Harold Jensen"), rowTexts(show(again, 2)).map { it[0] })
    }

    private fun tabs(screen: EventDetailActivity) = AppDriver.texts(screen.findViewById(R.id.tabs_layout))

    /** Selects tab [position] of the event and returns the list it shows. */
    private fun show(screen: EventDetailActivity, position: Int): RecyclerView {
        screen.findViewById<TabLayout>(R.id.tabs_layout).getTabAt(position)!!.select()
        shadowOf(Looper.getMainLooper()).idle()
        var list: RecyclerView? = null
        AppDriver.idleUntil("tab $position") {
            // The list is looked up again on each poll, since the selected tab may not have built
            // it yet.
            list = screen.findViewById(R.id.items_recyclerView)
            list?.adapter != null
        }
        return list!!
    }
}
