/*
 * Screen for composing an announcement with an optional photo and audience checkboxes, driven by
 * CreateAnnouncementViewModel. init binds the view model, wires the attach button to a
 * camera-or-library chooser, and shows audience options according to the selected facility's
 * authorization. The Post button validates and then asks the view model to post. Camera and picker
 * results return through onActivityResult and ImageUtils, which fill photoPath and the thumbnail;
 * tapping the thumbnail opens AnnouncementImageActivity. observerNetworkState turns the view
 * model's ApiCallState into a progress dialog, error toasts, or, on a String result, RESULT_OK and
 * finish.
 */
package com.garlavan.staffapp.view.activities.announcement

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.Gravity
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide
import com.garlavan.staffapp.R
import com.garlavan.staffapp.extensions.showToast
import com.garlavan.staffapp.managers.AppManager
import com.garlavan.staffapp.databinding.ActivityCreateAnnouncementBinding
import com.garlavan.staffapp.model.upload.ImageInfo
import com.garlavan.staffapp.util.DialogUtils
import com.garlavan.staffapp.util.ImageUtils
import com.garlavan.staffapp.util.SingleChoiceDialogListener
import com.garlavan.staffapp.view.AppBaseActivity
import com.garlavan.staffapp.viewstate.ApiCallState
import com.garlavan.staffapp.viewstate.NetworkState
import com.nguyenhoanglam.imagepicker.model.Image

class CreateAnnouncementActivity : AppBaseActivity<ActivityCreateAnnouncementBinding,
        CreateAnnouncementViewModel>(CreateAnnouncementViewModel::class.java) {

    /**
     * Absolute path of the thumbnail file from the latest picked image; it is null until an image
     * with a thumbnail file arrives, and it gates opening the full-size view.
     */
    private var photoPath: String? = null

    override fun observerNetworkState(state: NetworkState) {
        if (state is ApiCallState) {
            if (state.loading) {
                // A loading state must carry loadingMsg, or the !! throws.
                showProgressDialog("", state.loadingMsg!!)
            } else {
                hideProgressDialog()
            }

            if (state.error != null) {
                showToast(activity = this, message = state.error)
            }

            // Only a String payload counts as success, and it doubles as the toast text. Other
            // data types fall through with no effect here.
            if (state.data != null && state.data is String) {
                ImageUtils.clearData()
                showToast(
                    activity = this,
                    state.data,
                    Gravity.TOP,
                    R.drawable.shape_rounded_green
                )
                // The starting fragment receives RESULT_OK with the request code it passed to
                // openCreateAnnouncementActivity.
                setResult(Activity.RESULT_OK)
                finish()
            }
        }
    }

    override fun init(savedInstanceState: Bundle?) {
        initToolbar()
        binding.viewModel = viewModel
        binding.executePendingBindings()

        binding.attachmentBtn.setOnClickListener {
            showPictureDialog()
        }

        binding.attachmentImg.setOnClickListener {
            // photoPath is a local file path passed as the "URL"; Glide in
            // AnnouncementImageActivity loads it the same way.
            if (!photoPath.isNullOrEmpty()) {
                openAnnouncementImage(
                    context = this,
                    announcementURL = photoPath!!,
                    sharedImageView = binding.attachmentImg
                )
            }
        }


        val selectedFacility = AppManager.instance.getSelectedFacility()
        val authorization = selectedFacility?.authorization

        // Three cases. With both permissions, both audiences are shown and checked. With only
        // canManageFamilyAnnouncements, the family option alone is shown and checked. Anything
        // else shows only the ce option, checked; that includes a null authorization or
        // canManageSocial=true with family=false. The infix and evaluates both flags.
        if (authorization != null
            && authorization.canManageSocial and authorization.canManageFamilyAnnouncements
        ) {
            binding.ceView.visibility = View.VISIBLE
            binding.feView.visibility = View.VISIBLE
            binding.d3.visibility = View.VISIBLE
            binding.ceCheckBox.isChecked = true
            binding.feCheckBox.isChecked = true
        } else if (authorization != null && authorization.canManageFamilyAnnouncements) {
            binding.ceView.visibility = View.GONE
            binding.feView.visibility = View.VISIBLE
            binding.d3.visibility = View.GONE
            binding.feCheckBox.isChecked = true
            binding.ceCheckBox.isChecked = false
        } else {
            binding.ceView.visibility = View.VISIBLE
            binding.d3.visibility = View.GONE
            binding.feView.visibility = View.GONE
            binding.ceCheckBox.isChecked = true
            binding.feCheckBox.isChecked = false
        }

    }

    override fun getLayoutResId(): Int {
        return R.layout.activity_create_announcement
    }

    private fun initToolbar() {
        setSupportActionBar(binding.toolBar.toolbar)
        binding.toolBar.toolbarTitle.text = "New Announcement"
        supportActionBar?.setDisplayShowTitleEnabled(false)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        val icon = getDrawable(R.drawable.ic_close)
        icon?.setTint(Color.WHITE)
        binding.toolBar.toolbar.navigationIcon = icon
        binding.toolBar.rightButton.visibility = View.VISIBLE
        binding.toolBar.rightButton.text = "Post"
        binding.toolBar.rightButton.setOnClickListener {
            // Nothing is sent unless validateFields passes; viewModel must be non-null, or the !!
            // throws.
            if (viewModel!!.validateFields()) {
                viewModel!!.postAnnouncementClick()
            } else {
                showToast(
                    activity = this,
                    message = "Please enter valid data",
                    gravity = Gravity.TOP,
                    background = R.drawable.shape_rounded_red
                )
            }
        }
        binding.toolBar.toolbar.setNavigationOnClickListener {
            onBackPressed()
        }
    }

    private fun showPictureDialog() {
        val pictureDialogItems = arrayOf(
            "Take Photo",
            "Choose from Library"
        )
        DialogUtils.showSingleChoiceDialog(
            this,
            pictureDialogItems,
            -1,
            listener = object : SingleChoiceDialogListener {
                override fun onItemSelected(item: String, position: Int) {
                    // Positions follow pictureDialogItems: 0 opens the camera, 1 opens the library
                    // picker, and any other position does nothing.
                    when (position) {
                        0 -> ImageUtils.openCamera(
                            this@CreateAnnouncementActivity,
                            ImageUtils.REQUEST_TAKE_PHOTO
                        )
                        1 -> ImageUtils.launchImagePicker(
                            this@CreateAnnouncementActivity,
                            1,
                            true,
                            null
                        )
                    }
                }
            }
        )
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only the camera permission code is handled; every other code is left to the super call.
        when (requestCode) {
            // camera permission request
            ImageUtils.CAMERA_PERMISSION_CODE -> {
                // grantResults can be empty when the request is interrupted, so it is checked
                // before index 0.
                if (grantResults.isNotEmpty()
                    && grantResults[0] == PackageManager.PERMISSION_GRANTED
                ) {
                    // permission was granted
                    ImageUtils.openCamera(this, ImageUtils.REQUEST_TAKE_PHOTO)

                } else {
                    // permission was denied
                    // check permission isn't permanently denied
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        // After a denial, a false rationale flag means the system will no longer
                        // show the prompt, so the user is sent to the app's settings page instead.
                        if (!shouldShowRequestPermissionRationale(permissions[0])) {

                            val alertDialogBuilder = AlertDialog.Builder(this)

                            alertDialogBuilder.setTitle("Change Permissions in Settings")
                            // The dialog cannot be dismissed by tapping outside. Its only button
                            // opens this package's details screen, and that result later returns
                            // through onActivityResult.
                            alertDialogBuilder.setMessage("Click SETTINGS to Manually Set Permissions.")
                                .setCancelable(false)
                                .setPositiveButton("SETTINGS") { _, _ ->
                                    startActivityForResult(
                                        Intent(
                                            Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                            Uri.fromParts("package", packageName, null)
                                        ), 1000
                                    )
                                }
                            val alert = alertDialogBuilder.create()
                            alert.show()
                        }
                    }
                }
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Every activity result, whatever its request code, is handed to
        // ImageUtils.handleImageResult. Only a non-empty list changes the screen, and only its
        // first item is used.
        val fileImageArrayList = ImageUtils.handleImageResult(
            this, requestCode,
            resultCode, data
        )
        if (!fileImageArrayList.isNullOrEmpty()) {
            val imageInfo = fileImageArrayList[0]
            // photoPath becomes null when the item has no thumbnail file, which also disables the
            // tap-to-enlarge action.
            photoPath = imageInfo.thumbnailImagePath?.absolutePath
            // A ready thumbnail bitmap is preferred; otherwise the picker Image is loaded through
            // Glide.
            if (imageInfo.thumbnailBitmap != null) {
                binding.attachmentImg.visibility = View.VISIBLE
                binding.attachmentImg.setImageBitmap(imageInfo.thumbnailBitmap)
            } else if (imageInfo.image != null) {
                setImage(imageInfo)
            }
        }
    }

    private fun setImage(imageInfo: ImageInfo) {
        binding.attachmentImg.visibility = View.VISIBLE
        // Callers reach this only after checking image is non-null.
        val image: Image = imageInfo.image!!
        // From API 29 the picked image is loaded by its content Uri; below that, by its file path.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            Glide.with(this)
                .load(image.uri)
                .into(binding.attachmentImg)
        } else {
            Glide.with(this)
                .load(image.path)
                .into(binding.attachmentImg)
        }
    }

    override fun onDestroy() {
        // ImageUtils data is cleared when the screen is destroyed, just as after a successful
        // post, so whatever it holds does not outlive this screen.
        ImageUtils.clearData()
        super.onDestroy()
    }
}

/**
 * The result comes back to the fragment's onActivityResult under requestCode, with RESULT_OK only
 * after a successful post.
 */
fun openCreateAnnouncementActivity(fragment: Fragment, requestCode: Int) {
    fragment.startActivityForResult(
        Intent(
            fragment.context,
            CreateAnnouncementActivity::class.java
        ), requestCode
    )
}
