@file:JvmName("AddEventServiceLevelActivityKt")

package com.garlavan.staffapp.view.activities.calendar

import android.app.Activity
import android.content.Intent

/**
 * The result comes back in onActivityResult under requestCode.
 */
fun openAddEventServiceLevelActivity(context: Activity, requestCode: Int) {
    context.startActivityForResult(
        Intent(context, AddEventServiceLevelActivity::class.java),
        requestCode
    )
}
