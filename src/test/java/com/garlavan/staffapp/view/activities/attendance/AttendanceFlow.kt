package com.garlavan.staffapp.view.activities.attendance

import android.app.Activity
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ExpandableListView
import android.widget.ListView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import com.garlavan.staffapp.AppDriver
import com.garlavan.staffapp.R
import com.garlavan.staffapp.managers.AppManager
import com.garlavan.staffapp.view.activities.calendar.EventDetailActivity
import com.garlavan.staffapp.view.activities.dashboard.MainActivity
import com.google.gson.JsonParser
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** What the attendance and attendee tests share: an event of their own on the server, and the app's screens they pass through. */
object AttendanceFlow {
    /**
     * Creates, as the seed staff user of Maple Grove, an event that began half an hour ago with [registered]
     * residents signed up and, when given, the attendance items [marks] (JSON) already saved; returns its title.
     */
    fun createEvent(registered: List<Long> = listOf(201), marks: String = ""): String {
        AppDriver.startServer()
        val title = "Attendance check ${System.nanoTime()}"
        val start = System.currentTimeMillis() / 60_000 * 60 - 1800
        val attendees = registered.joinToString(",") { """{"fk_resident_id":$it,"i_registered":1}""" }
        val id = post("activities", """{"v_title":"$title","i_started_date":$start,"i_ended_date":${start + 3600},"fk_location_id":502,
            "eventDepartments":[{"fk_department_id":701}],"eventServiceLevels":[{"fk_service_level_id":801}],
            "eventDimensions":[{"fk_dimension_id":2,"i_percentage":100}],"eventAttendances":[$attendees]}""")
            .let { JsonParser.parseString(it).asJsonObject["id"].asLong }
        if (marks.isNotEmpty()) post("activities/multi-event-attendance-bulk", """{"activities":[{"id":$id,"eventAttendances":[$marks]}]}""")
        return title
    }

    private fun post(path: String, body: String) = String(AppDriver.http("POST", "facilities/1/$path", body.toByteArray()))

    /**
     * Taps the event titled [title] in the main screen's calendar list and returns its detail screen;
     * with [reloaded], once the list holds the event as fetched anew (not the one opened last).
     */
    fun openEvent(main: MainActivity, title: String, reloaded: Boolean = false): EventDetailActivity {
        var row: View? = null
        AppDriver.idleUntil("$title in the calendar") {
            val list = main.findViewById<ListView>(R.id.list_view)
            row = (0 until (list?.adapter?.count ?: 0)).firstOrNull { p ->
                AppDriver.texts(list.adapter.getView(p, null, list)).contains(title) &&
                    (!reloaded || list.adapter.getItem(p - 1) !== AppManager.getInstance().selectedEvent)
            }?.let { list.adapter.getView(it, null, list) }
            row != null
        }
        row!!.performClick()
        return AppDriver.next(EventDetailActivity::class.java)
    }

    /** Opens the event's attendance screen through its Take/Retake attendance button. */
    fun takeAttendance(detail: EventDetailActivity): AttendanceMainActivity {
        detail.findViewById<View>(R.id.attendanceBtn).performClick()
        val screen = AppDriver.next(AttendanceMainActivity::class.java)
        val list = screen.findViewById<RecyclerView>(R.id.items_recyclerView)
        AppDriver.idleUntil("residents") { (list.adapter?.itemCount ?: 0) > 0 }
        return screen
    }

    /** Hands [from]'s result back to [to], which started it, as the host does once [from] has finished. */
    fun handBack(from: Activity, to: Activity) {
        AppDriver.idleUntil("${from.javaClass.simpleName} to finish") { from.isFinishing }
        shadowOf(to).receiveResult(shadowOf(to).nextStartedActivityForResult.intent, shadowOf(from).resultCode, shadowOf(from).resultIntent)
    }

    /** Lays out [list] on a phone-sized screen so its rows exist, and returns them. */
    fun rows(list: RecyclerView): List<View> {
        shadowOf(android.os.Looper.getMainLooper()).idle()
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.AT_MOST))
        list.layout(0, 0, 1080, 5000)
        return (0 until list.childCount).map { list.getChildAt(it) }
    }

    /** The texts of each row of [list]. */
    fun rowTexts(list: RecyclerView): List<List<String>> = rows(list).map { AppDriver.texts(it) }

    /** The row of [list] that shows [name]. */
    fun row(list: RecyclerView, name: String): ViewGroup = rows(list).first { AppDriver.texts(it).contains(name) } as ViewGroup

    /** The item [id] of the menu that [activity] shows in its toolbar, once the menu exists. */
    fun menuItem(activity: Activity, id: Int): MenuItem {
        val toolbar = activity.findViewById<Toolbar>(R.id.toolbar)
        shadowOf(android.os.Looper.getMainLooper()).idle()
        AppDriver.idleUntil("the menu") { toolbar.menu.findItem(id) != null }
        return toolbar.menu.findItem(id)
    }

    /** The dialog shown last. */
    fun dialog(): AlertDialog {
        shadowOf(android.os.Looper.getMainLooper()).idle()
        return ShadowDialog.getLatestDialog() as AlertDialog
    }

    /** Confirms [dialog] with its positive button; the dialog tells its listener once the looper runs. */
    fun confirm(dialog: AlertDialog) {
        dialog.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(android.os.Looper.getMainLooper()).idle()
    }

    /** The categories and groups, in order, that the residents filter drawer of [activity] offers. */
    fun groups(activity: Activity): List<String> {
        val groups = activity.findViewById<ExpandableListView>(R.id.filtersList)
        AppDriver.idleUntil("the groups") { groups.expandableListAdapter != null }
        val a = groups.expandableListAdapter
        return (0 until a.groupCount).flatMap { g ->
            AppDriver.texts(a.getGroupView(g, true, null, groups)) +
                (0 until a.getChildrenCount(g)).flatMap { AppDriver.texts(a.getChildView(g, it, false, null, groups)) }
        }
    }

    /** Ticks, in the residents filter drawer of [activity], the groups named [names] and saves. */
    fun filterGroups(activity: Activity, vararg names: String) {
        val groups = activity.findViewById<ExpandableListView>(R.id.filtersList)
        AppDriver.idleUntil("the groups") { groups.expandableListAdapter != null }
        val a = groups.expandableListAdapter
        for (g in 0 until a.groupCount) for (c in 0 until a.getChildrenCount(g)) {
            val child = a.getChildView(g, c, false, null, groups)
            if (AppDriver.texts(child).any { it in names }) child.findViewById<View>(R.id.check_item).performClick()
        }
        activity.findViewById<View>(R.id.saveFilterBtn).performClick()
        shadowOf(android.os.Looper.getMainLooper()).idle()
    }

    /** The text of the last toast, plain or on a coloured background. */
    fun toast(): String {
        shadowOf(android.os.Looper.getMainLooper()).idle()
        return (ShadowToast.getLatestToast().view as? TextView)?.text?.toString() ?: ShadowToast.getTextOfLatestToast()
    }
}
