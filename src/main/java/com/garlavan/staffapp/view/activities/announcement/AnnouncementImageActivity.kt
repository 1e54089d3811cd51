/*
 * Shows one announcement image full screen, loaded by Glide from the path or URL in the launching
 * intent, with a shared-element animation from the caller's thumbnail. openAnnouncementImage puts
 * the path and the source view's transition name into the intent and starts the activity with
 * scene-transition options. The activity gives its large image that same name and holds the enter
 * animation. It releases the animation once Glide delivers, fails or clears the bitmap, and a tap
 * anywhere goes back.
 */
package com.garlavan.staffapp.view.activities.announcement

import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityOptionsCompat
import androidx.core.view.ViewCompat
import androidx.databinding.DataBindingUtil
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.garlavan.staffapp.R
import com.garlavan.staffapp.databinding.AnnouncementImageBinding

class AnnouncementImageActivity : AppCompatActivity() {

    private lateinit var binding: AnnouncementImageBinding

    private var announcementURL: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // On API 26 the orientation is left unspecified; every other API level is locked to
        // portrait.
        requestedOrientation = if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O) ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
        else ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        binding = DataBindingUtil.setContentView(this, R.layout.announcement_image)
        init()
    }

    private fun init() {
        // The enter animation is held until the Glide target below releases it, so it can run
        // toward a view that already has its bitmap.
        supportPostponeEnterTransition()
        title = ""

        val bundle = intent.extras
        announcementURL = bundle?.getString("IMAGE_EXTRA", "")
        // This must equal the name passed to makeSceneTransitionAnimation for the system to pair
        // the two views; it is null if the extra is missing.
        binding.largeImage.transitionName = bundle?.getString("IMAGE_TRANSITION_NAME")

        if (!announcementURL.isNullOrEmpty()) {
            val requestOption: RequestOptions = RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.ALL)

            Glide.with(this)
                .asBitmap()
                .apply(requestOption)
                .load(announcementURL)
                .into(object : CustomTarget<Bitmap>() {
                    // Releasing the postponed transition here too means a cleared request does not
                    // leave the screen waiting.
                    override fun onLoadCleared(placeholder: Drawable?) {
                        supportStartPostponedEnterTransition()
                    }

                    // So does a failed load (network error, bad path).
                    override fun onLoadFailed(errorDrawable: Drawable?) {
                        supportStartPostponedEnterTransition()
                    }

                    override fun onResourceReady(
                        resource: Bitmap,
                        transition: Transition<in Bitmap>?
                    ) {
                        // The transition is released before the bitmap is set, both on the main
                        // thread within the same callback.
                        supportStartPostponedEnterTransition()
                        binding.largeImage.setImageBitmap(resource)
                    }
                })
        }
        // Going back from any tap on the root runs the shared-element transition in reverse.
        binding.root.setOnClickListener {
            onBackPressed()
        }

    }
}

fun openAnnouncementImage(
    context: Activity,
    announcementURL: String,
    sharedImageView: ImageView
) {
    val intent = Intent(context, AnnouncementImageActivity::class.java)
    intent.putExtra("IMAGE_EXTRA", announcementURL)
    intent.putExtra("IMAGE_TRANSITION_NAME", ViewCompat.getTransitionName(sharedImageView))

    val activityOptions = ActivityOptionsCompat.makeSceneTransitionAnimation(
        context,
        sharedImageView,
        ViewCompat.getTransitionName(sharedImageView)!!
    )
    context.startActivity(intent, activityOptions.toBundle())
}
