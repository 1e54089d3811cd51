// Stands in for the nguyenhoanglam ImagePicker library (com.github.nguyenhoanglam:ImagePicker), not served here:
// the with(activity) builder, start(), shouldHandleResult and getImages the app calls. Picking is handed to the
// device's own image chooser (ACTION_GET_CONTENT); the look-and-feel settings have no chooser to apply to.
package com.nguyenhoanglam.imagepicker.ui.imagepicker

import android.app.Activity
import android.content.Intent
import android.net.Uri
import com.nguyenhoanglam.imagepicker.model.Image

class ImagePicker private constructor(private val activity: Activity) {
    private var multipleMode = false
    private var requestCode = 0

    fun setToolbarColor(color: String) = this
    fun setStatusBarColor(color: String) = this
    fun setToolbarTextColor(color: String) = this
    fun setToolbarIconColor(color: String) = this
    fun setProgressBarColor(color: String) = this
    fun setBackgroundColor(color: String) = this
    fun setFolderMode(folderMode: Boolean) = this
    fun setShowCamera(showCamera: Boolean) = this
    fun setFolderTitle(title: String) = this
    fun setShowNumberIndicator(show: Boolean) = this
    fun setMaxSize(maxSize: Int) = this
    fun setLimitMessage(message: String) = this
    private var selectedImages: List<Image>? = null

    fun setSelectedImages(images: ArrayList<Image>?): ImagePicker {
        selectedImages = images
        return this
    }

    fun setMultipleMode(multiple: Boolean): ImagePicker {
        multipleMode = multiple
        return this
    }

    fun setRequestCode(code: Int): ImagePicker {
        requestCode = code
        return this
    }

    /**
     * Opens the device's image chooser; the pick comes back to the activity's onActivityResult under the request code.
     * Images set as already selected stay selected: getImages returns them ahead of the new pick.
     */
    fun start() {
        preselected = selectedImages.orEmpty()
        val intent = Intent(Intent.ACTION_GET_CONTENT)
            .setType("image/*")
            .addCategory(Intent.CATEGORY_OPENABLE)
            .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, multipleMode)
        activity.startActivityForResult(intent, requestCode)
    }

    companion object {
        private var preselected: List<Image> = emptyList()

        @JvmStatic
        fun with(activity: Activity) = ImagePicker(activity)

        @JvmStatic
        fun shouldHandleResult(requestCode: Int, resultCode: Int, data: Intent?, expectedCode: Int) =
            requestCode == expectedCode && resultCode == Activity.RESULT_OK && data != null

        /**
         * The already selected images, then the picked ones: every uri of the result's ClipData (multiple mode),
         * else its single data uri.
         */
        @JvmStatic
        fun getImages(data: Intent?): ArrayList<Image> {
            val uris = ArrayList<Uri>()
            data?.clipData?.let { clip -> for (i in 0 until clip.itemCount) uris.add(clip.getItemAt(i).uri) }
            if (uris.isEmpty()) data?.data?.let { uris.add(it) }
            val picked = uris.filter { uri -> preselected.none { it.uri == uri } }
            return picked.mapTo(ArrayList(preselected)) { Image(it.lastPathSegment ?: "", it, it.path ?: "") }
        }
    }
}
