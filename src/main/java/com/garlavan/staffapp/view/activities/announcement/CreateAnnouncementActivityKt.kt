package com.garlavan.staffapp.view.activities.announcement

import android.content.Intent
import androidx.fragment.app.Fragment

/**
 * The result returns to the fragment's onActivityResult under requestCode. RESULT_OK means the
 * announcement was posted.
 */
fun openCreateAnnouncementActivity(fragment: Fragment, requestCode: Int) {
    fragment.startActivityForResult(
        Intent(
            fragment.context,
            CreateAnnouncementActivity::class.java
        ), requestCode
    )
}
