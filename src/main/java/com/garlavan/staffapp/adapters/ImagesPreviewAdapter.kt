/*
 * Displays picked images as preview tiles, followed by an add tile while room remains. It tracks
 * one selected image and reports taps and removals through PreviewImageActionListener. setImages
 * keeps a reference to the caller's list, and the cross button edits that same list in place, so
 * the caller's list shrinks too. Each image tile stores its position in its ImageView tag, and the
 * click handlers read that tag back to find their image. The add tile opens the image picker with
 * the images already chosen.
 */
package com.garlavan.staffapp.adapters

import android.app.Activity
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.garlavan.staffapp.databinding.FilePreviewItemAddBinding
import com.garlavan.staffapp.databinding.ImagePreviewItemBinding
import com.garlavan.staffapp.model.upload.ImageInfo
import com.garlavan.staffapp.util.ImageUtils

class ImagesPreviewAdapter(private val activity: Activity) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Held by reference, not copied; a null list is treated as empty by the count and view-type
     * methods.
     */
    private var imagesList: ArrayList<ImageInfo>? = null
    private var imageActionListener: PreviewImageActionListener? = null
    /**
     * The view currently marked selected. Together with selectedPosition, it marks one image;
     * position 0 is the default, so the first image is highlighted when bound.
     */
    private var selectedView: View? = null
    private var selectedPosition: Int = 0

    interface PreviewImageActionListener {
        fun onImageTap(image: ImageInfo?)
        fun onImageCrossTap(image: ImageInfo)
    }

    companion object {
        private const val ITEM_TYPE_IMAGE = 0
        private const val ITEM_TYPE_ADD = 1
    }


    fun setImages(images: ArrayList<ImageInfo>?) {
        this.imagesList = images
        notifyDataSetChanged()
    }

    fun setImageActionListener(action: PreviewImageActionListener) {
        this.imageActionListener = action
    }

    // An extra "add" item is shown while fewer than five images are present
    override fun getItemCount(): Int {
        val size = this.imagesList?.size ?: 0
        // Example: with three images the count is four, and the last slot is the add tile; once
        // the list reaches the limit, no add tile is appended.
        return if (size < ImageUtils.PICK_IMAGES_MAX_COUNT) {
            (size + 1)
        } else size
    }


    override fun getItemViewType(position: Int): Int {
        // The add tile is the slot just past the last image; with a null list the single slot is
        // the add tile.
        return if (this.imagesList == null || position == this.imagesList?.size) {
            ITEM_TYPE_ADD
        } else ITEM_TYPE_IMAGE
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        var viewHolder: RecyclerView.ViewHolder? = null

        val inflater = LayoutInflater.from(parent.context)

        when (viewType) {
            ITEM_TYPE_IMAGE -> {
                val binding = ImagePreviewItemBinding.inflate(inflater)
                viewHolder = ImagePreviewViewHolder(binding)
            }
            ITEM_TYPE_ADD -> {
                val binding = FilePreviewItemAddBinding.inflate(inflater)
                viewHolder = FileAddViewHolder(binding)
            }
        }

        // getItemViewType returns only the two handled types, so the holder is always assigned by
        // this point.
        return viewHolder!!
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // With a null list the safe call yields null, and null != false is true, so image binds
        // return early for a null or empty list before any indexing.
        if (this.imagesList?.isNullOrEmpty() != false && holder.itemViewType == ITEM_TYPE_IMAGE) return
        when (holder.itemViewType) {
            ITEM_TYPE_IMAGE -> {
                val imageInfo = this.imagesList!![position]
                (holder as ImagePreviewViewHolder).setData(imageInfo, position)
            }
            ITEM_TYPE_ADD -> (holder as FileAddViewHolder).setData()
        }
    }

    private fun reselectImage(view: View): Int {
        // The previous view is cleared first, so toggling the new view always leaves it selected,
        // even when it is the same view that was just cleared.
        this.selectedView?.isSelected = false
        this.selectedView = view
        this.selectedView!!.isSelected = !selectedView!!.isSelected
        // The index comes from the tag written in setData, or is -1 when the view has no tag.
        this.selectedPosition = getImageIndex(this.selectedView!!)
        return selectedPosition
    }

    private fun getImageIndex(view: View): Int {
        val index = view.tag
        return if (index != null) {
            index as Int
        } else {
            -1
        }
    }

    private fun reInitializeSelection(){
        // After the selected image is removed, selection falls back to the first image; the
        // listener receives that image, or null when none is left.
        this.selectedPosition = 0
        if (this.imagesList.isNullOrEmpty()){
            this.imageActionListener?.onImageTap(null)
        }else {
            this.imageActionListener?.onImageTap(this.imagesList!![selectedPosition])
        }
    }


    inner class ImagePreviewViewHolder(private val binding: ImagePreviewItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun setData(imageInfo: ImageInfo, position: Int) {
            if (imageInfo.image != null) {
                // From Android Q on, the image loads by content URI; on earlier versions it loads
                // by file path. Entries without an image fall back to their thumbnail bitmap.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    Glide.with(binding.root.context).load(imageInfo.image!!.uri).into(binding.imageView)
                } else {
                    Glide.with(binding.root.context).load(imageInfo.image!!.path).into(binding.imageView)
                }
            } else if (imageInfo.thumbnailBitmap != null) {
                binding.imageView.setImageBitmap(imageInfo.thumbnailBitmap)
            }

            // The tag is rewritten on each bind, so recycled views report their current position
            // to the click handlers.
            binding.imageView.tag = position

            // Binding the selected position again re-marks its view, so the highlight survives
            // view recycling.
            if (selectedPosition == position) {
                reselectImage(binding.imageView)
            }

            binding.root.setOnClickListener {
                val index = reselectImage(binding.imageView)
                if(imageActionListener !=null && index!=-1)
                    imageActionListener!!.onImageTap(imagesList!![index])
            }

            binding.crossBtn.setOnClickListener {
                val index = getImageIndex(binding.imageView)
                if(index!=-1){
                    // Removes the image from the shared list. Example: with 3 selected, removing
                    // index 1 moves the selected image to index 2, so selectedPosition is
                    // decremented to keep pointing at it; removing a later index leaves it
                    // unchanged.
                    val removedImage = imagesList!!.removeAt(index)
                    if(index == selectedPosition){
                        reInitializeSelection()
                    } else if (index < selectedPosition) {
                        selectedPosition--
                    }
                    imageActionListener?.onImageCrossTap(removedImage)
                    // A full refresh rebinds every tile, so the tags match the new positions.
                    notifyDataSetChanged()
                }

            }
        }
    }

    inner class FileAddViewHolder(private val binding: FilePreviewItemAddBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun setData() {
            binding.addAnnouncementBtn.setOnClickListener {
                if (imagesList.isNullOrEmpty()) {
                    ImageUtils.launchImagePicker(activity, 1, false, null)
                } else {
                    // Only entries that carry an image are passed to the picker; thumbnail-only
                    // entries are left out.
                    val pickedImages = (imagesList!!.filter { it.image != null }).map { imageInfo -> imageInfo.image!! }
                    ImageUtils.launchImagePicker(activity, 1, false, ArrayList(pickedImages))
                }
            }
        }
    }

}
