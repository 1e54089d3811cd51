@file:JvmName("ResidentSelectActivityKt")

package com.garlavan.staffapp.view.activities.messages

import android.content.Intent
import androidx.fragment.app.Fragment

/**
 * The result reaches the fragment with requestCode: RESULT_OK plus a SELECTED_RESIDENT extra, or
 * RESULT_CANCELED.
 */
fun openResidentSelectActivity(fragment: Fragment, requestCode: Int) {
    fragment.startActivityForResult(Intent(fragment.context, ResidentSelectActivity::class.java), requestCode)
}
