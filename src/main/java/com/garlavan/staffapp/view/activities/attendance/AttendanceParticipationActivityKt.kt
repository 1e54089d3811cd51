package com.garlavan.staffapp.view.activities.attendance

import android.app.Activity
import android.content.Intent
import com.garlavan.staffapp.managers.AppManager
import com.garlavan.staffapp.model.calendar.EventAttendance

/**
 * The attendee list is handed over through AppManager, not the Intent, so it is never parcelled.
 * The activity clears it in onDestroy.
 */
fun openAttendanceParticipationActivity(context: Activity, selectedAttendees: ArrayList<EventAttendance>, requestCode: Int) {
    AppManager.getInstance().selectedEventAttendees = selectedAttendees
    context.startActivityForResult(Intent(context, AttendanceParticipationActivity::class.java), requestCode)
}
