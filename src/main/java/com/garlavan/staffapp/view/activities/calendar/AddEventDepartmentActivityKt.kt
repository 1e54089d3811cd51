package com.garlavan.staffapp.view.activities.calendar

import android.app.Activity
import android.content.Intent

/**
 * Passes no extras. Preselection comes from AppManager's eventRequestModel.
 */
fun openAddEventDepartmentActivity(context: Activity, requestCode: Int) {
    context.startActivityForResult(Intent(context, AddEventDepartmentActivity::class.java), requestCode)
}
