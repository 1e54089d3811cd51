/*
 * Holds a picked image together with its thumbnail, caption, type and size, and passes it between
 * Android components as a Parcelable. Parcel has no keys, so writeToParcel and
 * CREATOR.createFromParcel must handle the fields in the same order. Adding or reordering a field
 * means changing both.
 */
package com.garlavan.staffapp.model.upload

import android.graphics.Bitmap
import android.os.Parcel
import android.os.Parcelable
import com.nguyenhoanglam.imagepicker.model.Image
import java.io.File

/**
 * Every field defaults to null, so ImageInfo() is an empty record; the transient fields are still
 * written to the parcel.
 */
data class ImageInfo(
    var image: Image? = null,

    @Transient var thumbnailBitmap: Bitmap? = null,
    @Transient var thumbnailImagePath: File? = null,
    @Transient var caption: String? = null,
    @Transient var type: String? = null,
    @Transient var width: Int? = null,
    @Transient var height: Int? = null
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(image, flags)
        parcel.writeParcelable(thumbnailBitmap, flags)
        // The File goes through Java serialization, so a null path reads back as null.
        parcel.writeSerializable(thumbnailImagePath)
        parcel.writeString(caption)
        parcel.writeString(type)
        // nullable ints are written as a presence flag followed by the value
        if (width == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(width!!)
        }
        if (height == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(height!!)
        }
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<ImageInfo> = object : Parcelable.Creator<ImageInfo> {
            // Reads fields in write order. For a width of 640 the parcel holds 1 then 640; for
            // null it holds only 0, and the value read is skipped.
            override fun createFromParcel(source: Parcel): ImageInfo = ImageInfo(
                source.readParcelable(ImageInfo::class.java.classLoader),
                source.readParcelable(ImageInfo::class.java.classLoader),
                source.readSerializable() as File?,
                source.readString(),
                source.readString(),
                if (source.readInt() == 0) null else source.readInt(),
                if (source.readInt() == 0) null else source.readInt()
            )
            override fun newArray(size: Int): Array<ImageInfo?> = arrayOfNulls(size)
        }
    }
}
