package com.garlavan.staffapp.view.activities.calendar

import android.app.Activity
import android.content.Intent

/**
 * No extras are passed; the result goes to the calling activity's onActivityResult under
 * requestCode.
 */
fun openEventRecurrenceActivity(context: Activity, requestCode: Int) {
    context.startActivityForResult(Intent(context, EventRecurrenceActivity::class.java), requestCode)
}
