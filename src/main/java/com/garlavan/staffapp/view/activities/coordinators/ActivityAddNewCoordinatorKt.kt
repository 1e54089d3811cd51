@file:JvmName("ActivityAddNewCoordinatorKt")

package com.garlavan.staffapp.view.activities.coordinators

import android.app.Activity
import android.content.Intent

fun openActivityAddNewCoordinator(
    context: Activity,
    requestCode: Int,
) {
    // The result comes back to the caller's onActivityResult under requestCode.
    val intent = Intent(context, ActivityAddNewCoordinator::class.java)
    context.startActivityForResult(intent, requestCode)
}
