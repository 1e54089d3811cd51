@file:JvmName("EventLocationActivityKt")

package com.garlavan.staffapp.view.activities.location

import android.app.Activity
import android.content.Intent

/**
 * Starts the picker for a result. The choice comes back under "EVENT_LOCATION" with RESULT_OK, or
 * RESULT_CANCELED if discarded.
 */
fun openEventLocationActivity(context: Activity, requestCode: Int) {
    val intent = Intent(context, EventLocationActivity::class.java)
    context.startActivityForResult(intent, requestCode)
}
