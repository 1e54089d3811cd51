package com.garlavan.staffapp.view.activities.calendar

import android.app.Activity
import android.app.DatePickerDialog
import android.app.Dialog
import android.app.TimePickerDialog
import android.content.DialogInterface
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.ListView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.garlavan.staffapp.AppDriver
import com.garlavan.staffapp.R
import com.garlavan.staffapp.model.calendar.CalendarEvent
import com.garlavan.staffapp.view.activities.dashboard.MainActivity
import com.garlavan.staffapp.view.activities.location.EventLocationActivity
import com.garlavan.staffapp.view.fragments.calendar.CalendarHomeFragment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.time.LocalDate

/** Drives the calendar, the event form and its pickers as a user does, for the event tests. */
object EventForm {
    /** The main screen's calendar once its list has loaded. */
    fun calendar(main: MainActivity): CalendarHomeFragment {
        var fragment: CalendarHomeFragment? = null
        AppDriver.idleUntil("the calendar list") {
            fragment = main.supportFragmentManager
                .findFragmentByTag(CalendarHomeFragment::class.java.name) as CalendarHomeFragment?
            fragment?.view?.findViewById<View>(R.id.list_view)?.visibility == View.VISIBLE
        }
        return fragment!!
    }

    /** The events the calendar list shows. */
    fun listed(calendar: CalendarHomeFragment): List<CalendarEvent> {
        val adapter = calendar.requireView().findViewById<ListView>(R.id.list_view).adapter
        return (1 until adapter.count).map { adapter.getItem(it - 1) }.filterIsInstance<CalendarEvent>()
    }

    /** Waits until the calendar lists an event titled [title] and returns them all. */
    fun awaitListed(calendar: CalendarHomeFragment, title: String, count: Int = 1): List<CalendarEvent> {
        try {
            AppDriver.idleUntil("$count x $title on the calendar") { listed(calendar).count { it.title == title } == count }
        } catch (e: IllegalStateException) {
            throw AssertionError("${e.message}; listed ${listed(calendar).filter { it.title == title }.map { it.occurrenceId }}, toast ${runCatching { toast() }.getOrNull()}")
        }
        return listed(calendar).filter { it.title == title }
    }

    /** Taps the calendar's add button and returns the empty form. */
    fun openForm(calendar: CalendarHomeFragment): CreateNewEventActivity {
        calendar.requireView().findViewById<View>(R.id.addEventBtn).performClick()
        return AppDriver.next(CreateNewEventActivity::class.java)
    }

    /** Taps [viewId] on [host] and returns the screen it starts. */
    fun <T : Activity> open(host: Activity, viewId: Int, type: Class<T>): T {
        host.findViewById<View>(viewId).performClick()
        return AppDriver.next(type)
    }

    /** Taps the toolbar's right button (Post/SAVE/Add/Edit) of [screen]. */
    fun rightButton(screen: Activity) = screen.findViewById<View>(R.id.rightButton).performClick()

    /** Hands the finished [child]'s result back to [host], the system's part. */
    fun handBack(host: Activity, child: Activity) {
        AppDriver.idleUntil("${child.javaClass.simpleName} to finish") { child.isFinishing }
        shadowOf(host).receiveResult(child.intent, shadowOf(child).resultCode, shadowOf(child).resultIntent)
        idle()
    }

    /** The rows [list] shows, laid out. */
    fun rows(list: ViewGroup): List<View> {
        list.measure(0, 0); list.layout(0, 0, 1080, 1920)
        return (0 until list.childCount).map { list.getChildAt(it) }
    }

    /** The row of [list] that shows [text]. */
    fun row(list: ViewGroup, text: String) = rows(list).first { AppDriver.texts(it).contains(text) }

    /** Taps the row of [list] that shows [text] (its first view that takes taps). */
    fun tapRow(list: ViewGroup, text: String) = tappable(row(list, text))!!.performClick()

    private fun tappable(v: View): View? = if (v.hasOnClickListeners()) v
        else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { tappable(g.getChildAt(it)) } }

    /** The text of the toast shown last. */
    fun toast(): String = ShadowToast.getLatestToast().let { (it.view as? TextView)?.text?.toString() ?: ShadowToast.getTextOfLatestToast() }

    /** Picks the rows showing [names], once listed, in a list picker opened from [form] by [viewId], then SAVE. */
    fun choose(form: Activity, viewId: Int, type: Class<out Activity>, listId: Int, vararg names: String) {
        val picker = open(form, viewId, type)
        val list = picker.findViewById<ViewGroup>(listId)
        names.forEach { name ->
            AppDriver.idleUntil("$name in the list") { rows(list).any { AppDriver.texts(it).contains(name) } }
            tapRow(list, name)
        }
        rightButton(picker)
        handBack(form, picker)
    }

    /** The dialog shown last, once it shows. */
    fun <T : Dialog> dialog(type: Class<T>): T {
        AppDriver.idleUntil("a ${type.simpleName}") {
            ShadowDialog.getLatestDialog()?.let { type.isInstance(it) && it.isShowing } == true
        }
        return type.cast(ShadowDialog.getLatestDialog())!!
    }

    /** The message of the app's shown alert (DialogUtils' custom view). */
    fun alertMessage(): String = dialog(AlertDialog::class.java).findViewById<TextView>(R.id.contentTV)!!.text.toString()

    /** Runs what the main looper holds now (a dialog button's click arrives as a message). */
    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Presses [which] (DialogInterface.BUTTON_*) of [dialog], the alert shown last by default. */
    fun press(which: Int, dialog: AlertDialog = dialog(AlertDialog::class.java)) {
        dialog.getButton(which).performClick()
        idle()
    }

    fun pickDate(date: LocalDate) = dialog(DatePickerDialog::class.java).run {
        updateDate(date.year, date.monthValue - 1, date.dayOfMonth)
        getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
    }

    fun pickTime(hour: Int, minute: Int) = dialog(TimePickerDialog::class.java).run {
        updateTime(hour, minute)
        getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
    }

    /** Fills the required fields of [form]: the title and, where named, a place, department and service level. */
    fun fillRequired(
        form: CreateNewEventActivity, title: String, place: String? = "Activity Room",
        department: String? = "Wellness", serviceLevel: String? = "Assisted Living"
    ) {
        form.findViewById<TextView>(R.id.nameET).text = title
        place?.let { choose(form, R.id.meetingET, EventLocationActivity::class.java, R.id.locations_recyclerView, it) }
        department?.let { choose(form, R.id.departmentET, AddEventDepartmentActivity::class.java, R.id.items_recyclerView, it) }
        serviceLevel?.let { choose(form, R.id.serviceET, AddEventServiceLevelActivity::class.java, R.id.items_recyclerView, it) }
    }

    /** Chooses [preset] in the form's recurrence dialog, ending on [end] (no end if null), and saves. */
    fun repeat(form: CreateNewEventActivity, preset: String, end: LocalDate? = null) {
        form.findViewById<View>(R.id.occurET).performClick()
        val dialog = dialog(AlertDialog::class.java)
        tapRow(dialog.findViewById(R.id.listView)!!, preset)
        if (end != null) {
            dialog.findViewById<View>(R.id.end_event_date_check)!!.performClick()
            dialog.findViewById<View>(R.id.end_event_date_txt)!!.performClick()
            pickDate(end)
        }
        press(DialogInterface.BUTTON_POSITIVE, dialog)
    }

    /** Creates [title] through the form today (the form's default hour), repeating daily for [days] more days. */
    fun create(main: MainActivity, calendar: CalendarHomeFragment, title: String, days: Int = 0): List<CalendarEvent> {
        val form = openForm(calendar)
        fillRequired(form, title)
        if (days > 0) repeat(form, "Every Day", LocalDate.now().plusDays(days.toLong()))
        post(main, form)
        return awaitListed(calendar, title, days + 1)
    }

    /** Taps [event]'s row on the calendar and returns the detail screen. */
    fun openDetail(calendar: CalendarHomeFragment, event: CalendarEvent): EventDetailActivity {
        val list = calendar.requireView().findViewById<ListView>(R.id.list_view)
        val position = (1 until list.adapter.count).first { list.adapter.getItem(it - 1) === event }
        list.adapter.getView(position, null, list).performClick()
        return AppDriver.next(EventDetailActivity::class.java)
    }

    /** Taps the detail screen's Edit and picks [action] from its list. */
    fun editAction(detail: EventDetailActivity, action: String) {
        rightButton(detail)
        val list = dialog(AlertDialog::class.java).listView
        val i = (0 until list.adapter.count).first { list.adapter.getItem(it) == action }
        list.performItemClick(list.adapter.getView(i, null, list), i, i.toLong())
    }

    /** Posts [form] and hands its result to the calendar's host [main]. */
    fun post(main: MainActivity, form: CreateNewEventActivity) {
        rightButton(form)
        handBack(main, form)
    }
}
