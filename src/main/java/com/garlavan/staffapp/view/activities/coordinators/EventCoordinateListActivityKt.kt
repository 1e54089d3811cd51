@file:JvmName("EventCoordinateListActivityKt")

package com.garlavan.staffapp.view.activities.coordinators

import android.app.Activity
import android.content.Intent

/**
 * The caller gets the selected coordinators under "EVENT_COORDINATES" in onActivityResult with
 * requestCode.
 */
fun openEventCoordinateActivity(context: Activity, requestCode: Int) {
    val intent = Intent(context, EventCoordinateListActivity::class.java)
    context.startActivityForResult(intent, requestCode)
}
