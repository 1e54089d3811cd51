package com.garlavan.staffapp.view.activities.calendar

import android.content.Intent
import androidx.fragment.app.Fragment

/**
 * No extras are passed; the result goes to this fragment's onActivityResult under requestCode.
 */
fun openEventDetailActivity(context: Fragment, requestCode: Int) {
    context.startActivityForResult(Intent(context.context, EventDetailActivity::class.java), requestCode)
}
