@file:JvmName("ChangePasswordActivityKt")

package com.garlavan.staffapp.view.activities.changepassword

import android.content.Context
import android.content.Intent

/**
 * Plain start with no extras, since the screen takes no arguments.
 */
fun openChangePasswordActivity(context: Context) {
    val intent = Intent(context, ChangePasswordActivity::class.java)
    context.startActivity(intent)
}
