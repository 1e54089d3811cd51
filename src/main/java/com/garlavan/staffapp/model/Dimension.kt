/*
 * Holds one dimension record that Gson reads from JSON through the SerializedName keys, and
 * carries it between Android components as a Parcelable. Gson skips the transient percentage, so
 * after parsing it stays 0 until code sets it, yet the parcel still carries it.
 */
package com.garlavan.staffapp.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Dimension(
        @SerializedName("id")
        var id: Long,
        @SerializedName("v_name")
        val name: String,
        @SerializedName("imageUrl")
        val imageUrl: String,
        @SerializedName("imageUrlMobile")
        val mobileImageUrl: String,
        @SerializedName("v_color")
        val colorCode: String,
        @Transient
        var percentage : Float = 0F
) : Parcelable
{
    override fun describeContents(): Int {

        return 0
    }

    // createFromParcel reads the six values back in exactly this order (one long, four strings,
    // one float), so reordering either side shifts every later field.
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeLong(id)
        out.writeString(name)
        out.writeString(imageUrl)
        out.writeString(mobileImageUrl)
        out.writeString(colorCode)
        out.writeFloat(percentage)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Dimension> {
            override fun createFromParcel(parcel: Parcel): Dimension = Dimension(
                    parcel.readLong(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readFloat()
            )
            override fun newArray(size: Int): Array<Dimension?> = arrayOfNulls(size)
        }
    }
}
