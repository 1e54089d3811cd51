package com.garlavan.staffapp.view.activities.attendance

import android.app.Activity
import android.content.Intent

/**
 * The result is delivered to context's onActivityResult under requestCode.
 */
fun openAttendanceMainActivity(context: Activity, requestCode: Int) {
    val intent = Intent(context, AttendanceMainActivity::class.java)
    context.startActivityForResult(intent, requestCode)
}
