/*
 * Shows the media queued in ImageUtils.selectedImages before it is sent, lets the user caption
 * each item, and hands the list back to the caller. handleImagePreview reads the shared list and
 * shows its first item. Picked images are loaded with Glide, run through
 * ImageUtils.getCompressedFile into thumbnailImagePath, and listed in a horizontal strip. An item
 * with only a thumbnail bitmap is shown as that bitmap, with a play overlay when it is a video.
 * Tapping in the strip saves the caption being edited before the selection moves. Send saves the
 * last caption and returns the list under "SELECTED_IMAGES".
 */
package com.garlavan.staffapp.view.activities.messages

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.core.net.toFile
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.garlavan.staffapp.R
import com.garlavan.staffapp.adapters.ImagesPreviewAdapter
import com.garlavan.staffapp.databinding.ActivityImagesPreviewBinding
import com.garlavan.staffapp.model.upload.ImageInfo
import com.garlavan.staffapp.util.ImageUtils
import com.garlavan.staffapp.view.AppBaseActivity
import com.garlavan.staffapp.view.activities.openVideoPlayerActivity
import com.garlavan.staffapp.viewmodel.BaseViewModel
import com.garlavan.staffapp.viewstate.NetworkState
import java.io.File

class ImagesPreviewActivity :
    AppBaseActivity<ActivityImagesPreviewBinding, BaseViewModel>() {

    /**
     * Created on the first preview of picked images; later previews only give it the new list, so
     * the tap listener is attached once.
     */
    private var imageAdapter: ImagesPreviewAdapter? = null

    /**
     * Item shown large and whose caption the caption box edits; null after a null tap or after a
     * cross tap on this item.
     */
    private var selectedImage: ImageInfo? = null
    /**
     * Read from ImageUtils.selectedImages; captions and thumbnail paths are written into its
     * items, and this list is what send returns.
     */
    private var selectedImages: ArrayList<ImageInfo>? = null


    override fun init(savedInstanceState: Bundle?) {
        initToolbar()
        handleImagePreview()
    }

    private fun initToolbar() {
        setSupportActionBar(binding.toolbar.toolbar)
        supportActionBar?.setDisplayShowTitleEnabled(false)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        binding.toolbar.toolbarTitle.text = "Add Caption"
        binding.toolbar.rightButton.visibility = View.VISIBLE
        binding.toolbar.rightButton.text = "Send"
        // The toolbar's right button acts as Send.
        binding.toolbar.rightButton.setOnClickListener {
            sendButtonClicked()
        }
        binding.toolbar.toolbar.setNavigationOnClickListener { onBackPressed() }
    }

    private fun handleImagePreview() {
        selectedImages = ImageUtils.selectedImages
        // Nothing is shown when the shared list is null or empty; otherwise the first item becomes
        // the selection, replacing any earlier one.
        if (selectedImages?.isNotEmpty() == true && selectedImages!!.size > 0) {
            selectedImage = selectedImages!![0]
            binding.previewVideo.visibility = View.GONE
            // Items with a picked image take this branch; items without one but with a thumbnail
            // bitmap take the next.
            if (selectedImage?.image != null) {
                binding.progressBar.visibility = View.GONE
                setImage(selectedImage!!)
                // setImageFile walks the whole list with image!!, so every item, not just the
                // first, must have a picked image here.
                setImageFile()
                // On a repeat preview the existing adapter gets the fresh shared list instead of
                // being rebuilt.
                if (imageAdapter == null)
                    initImagesAdapter()
                else
                    imageAdapter?.setImages(ImageUtils.selectedImages)
            } else if (selectedImage?.thumbnailBitmap != null) {
                binding.progressBar.visibility = View.GONE
                binding.previewImage.setImageBitmap(selectedImage?.thumbnailBitmap)
                // The bitmap is dropped once shown, so a later preview of the same item has
                // neither image nor bitmap and matches no branch.
                selectedImage?.thumbnailBitmap = null
                // The play overlay, hidden above, comes back only for type "video", compared
                // case-insensitively.
                if (selectedImage?.type?.equals("video", true) == true) {
                    binding.previewVideo.visibility = View.VISIBLE
                }
                // The click handler is set for any bitmap item and plays the path in the first
                // item's thumbnailImagePath; a null path does nothing.
                binding.previewVideo.setOnClickListener {
                    selectedImages!![0].thumbnailImagePath?.path?.let { path ->
                        openVideoPlayerActivity(
                            this,
                            path
                        )
                    }
                }
            }
        }
    }

    /**
     * Fills thumbnailImagePath only for items that lack one, so a repeat call skips finished
     * items. On Q and above the file comes from the picked URI, which toFile accepts only with a
     * file scheme; below Q it comes from the stored path.
     */
    private fun setImageFile() {
        for (itemImage in selectedImages!!) {
            val pickedImage = itemImage.image!!
            if (itemImage.thumbnailImagePath == null) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q)
                    itemImage.thumbnailImagePath =
                        ImageUtils.getCompressedFile(this, pickedImage.uri.toFile())
                else
                    itemImage.thumbnailImagePath =
                        ImageUtils.getCompressedFile(this, File(pickedImage.path))
            }
        }
    }

    /**
     * Loads by URI on Q and above and by file path below, the same split setImageFile uses.
     */
    private fun setImage(image: ImageInfo) {
        val pickedImage = image.image!!
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q)
            Glide.with(this).load(pickedImage.uri).into(binding.previewImage)
        else
            Glide.with(this).load(pickedImage.path).into(binding.previewImage)
    }

    private fun initImagesAdapter() {
        binding.horizontalRecyclerView.layoutManager =
            LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        imageAdapter = ImagesPreviewAdapter(this)
        imageAdapter?.setImages(selectedImages)
        binding.horizontalRecyclerView.adapter = imageAdapter
        imageAdapter?.setImageActionListener(object :
            ImagesPreviewAdapter.PreviewImageActionListener {
            // The outgoing caption is saved before selectedImage changes; in the other order the
            // old text would be written onto the newly tapped item.
            override fun onImageTap(image: ImageInfo?) {
                if (image != null) {
                    saveCaptionForSelectedImage()
                    selectedImage = image
                    binding.captionText.setText(selectedImage!!.caption)
                    setImage(selectedImage!!)
                } else {
                    // A null tap clears the selection and shows the placeholder, so later saves
                    // write nothing.
                    selectedImage = null
                    binding.previewImage.setImageResource(R.drawable.attachment_placeholder)
                }
            }

            // Clearing the selection when its item is removed keeps its pending caption from being
            // saved; items are compared with ==.
            override fun onImageCrossTap(image: ImageInfo) {
                if (image == selectedImage)
                    selectedImage = null
            }
        })
    }

    /**
     * Copies the caption box into the list entry equal to the selection and into the selection
     * itself; if indexOf gives -1, nothing is written.
     */
    private fun saveCaptionForSelectedImage() {
        if (selectedImage != null) {
            val index = selectedImages!!.indexOf(selectedImage!!)
            if (index != -1) {
                val descriptionText = binding.captionText.text.toString()
                selectedImages!![index].caption = descriptionText
                selectedImage!!.caption = descriptionText
            }
        }
    }

    private fun sendButtonClicked() {
        // Saved first so the caption still being typed is in the result.
        saveCaptionForSelectedImage()
        computeResultAndFinish()
    }

    private fun computeResultAndFinish() {
        // With a null or empty list no result is set, so the caller gets the default
        // RESULT_CANCELED.
        if (!selectedImages.isNullOrEmpty()) {
            val result = Intent()
            result.putParcelableArrayListExtra("SELECTED_IMAGES", selectedImages)
            setResult(RESULT_OK, result)
        }
        finish()
    }

    private fun resetImageView() {
        binding.previewImage.setImageResource(R.drawable.attachment_placeholder)
        imageAdapter?.setImages(null)
    }

    override fun observerNetworkState(state: NetworkState) {}

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // A non-empty returned list reloads the preview from ImageUtils.selectedImages; null or
        // empty puts back the placeholder and empties the strip.
        val list = ImageUtils.handleImageResult(this, requestCode, resultCode, data)

        if (!list.isNullOrEmpty())
            handleImagePreview()
        else
            resetImageView()

        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onDestroy() {
        // Called on every destroy, including right after send, so callers read the items from the
        // result Intent.
        ImageUtils.clearData()
        super.onDestroy()

    }

    override fun getLayoutResId(): Int = R.layout.activity_images_preview
}

/**
 * Starts the preview for a result. The caller fills ImageUtils.selectedImages first and receives
 * "SELECTED_IMAGES" in onActivityResult under requestCode.
 */
fun openImagesPreviewActivity(context: Activity, requestCode: Int) {
    context.startActivityForResult(Intent(context, ImagesPreviewActivity::class.java), requestCode)
}
