@file:JvmName("ActivityAddNewLocationKt")

package com.garlavan.staffapp.view.activities.location

import android.app.Activity
import android.content.Intent

/**
 * Starts the add screen for a result. The new location comes back in onActivityResult under the
 * given requestCode.
 */
fun openAddEventLocationActivity(context: Activity, requestCode: Int) {
    val intent = Intent(context, ActivityAddNewLocation::class.java)
    context.startActivityForResult(intent, requestCode)
}
