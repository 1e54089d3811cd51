@file:JvmName("DimensionsActivityKt")

package com.garlavan.staffapp.view.activities.dow

import android.app.Activity
import android.content.Intent

/**
 * The result reaches the caller's onActivityResult under requestCode. A save gives RESULT_OK with
 * "EVENT_DIMENSIONS".
 */
fun openDimensionsActivity(context: Activity, requestCode: Int) {
    val intent = Intent(context, DimensionsActivity::class.java)
    context.startActivityForResult(intent, requestCode)
}
