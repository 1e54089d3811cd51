@file:JvmName("MainActivityKt")

package com.garlavan.staffapp.view.activities.dashboard

import android.app.Activity
import android.content.Intent
import android.os.Bundle

/**
 * Starts the main screen as the only activity of a new task, passing on the extras (e.g. those of
 * a notification) for MainActivity to read. The calling activity is finished.
 */
fun openMainActivity(activity: Activity, extras: Bundle?) {
    val intent = Intent(activity, MainActivity::class.java)
    extras?.let { intent.putExtras(it) }
    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
    activity.startActivity(intent)
    activity.finish()
}
