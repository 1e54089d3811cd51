package com.garlavan.staffapp.view.activities.announcement

import android.app.Activity
import android.content.Intent
import android.widget.ImageView
import androidx.core.app.ActivityOptionsCompat
import androidx.core.view.ViewCompat

/**
 * Opens the image viewer and animates sharedImageView into its large image. The view must have a
 * transition name set, or the !! below throws.
 */
fun openAnnouncementImage(
    context: Activity,
    announcementURL: String,
    sharedImageView: ImageView
) {
    val intent = Intent(context, AnnouncementImageActivity::class.java)
    intent.putExtra("IMAGE_EXTRA", announcementURL)
    // The same name travels as an extra so the target view can take it.
    intent.putExtra("IMAGE_TRANSITION_NAME", ViewCompat.getTransitionName(sharedImageView))

    val activityOptions = ActivityOptionsCompat.makeSceneTransitionAnimation(
        context,
        sharedImageView,
        ViewCompat.getTransitionName(sharedImageView)!!
    )
    context.startActivity(intent, activityOptions.toBundle())
}
