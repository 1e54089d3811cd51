/*
 * Describes a coordinator that is read from JSON, serves as a calendar filter and can pass between
 * Android components as a Parcelable. The checked flag is transient, so Gson neither reads nor
 * writes it, but the parcel carries it. writeToParcel and CREATOR must keep the same field order,
 * because a Parcel is read back strictly in sequence.
 */
package com.garlavan.staffapp.model

import android.os.Parcel
import android.os.Parcelable
import com.garlavan.staffapp.model.filters.ICalendarFilter
import com.google.gson.annotations.SerializedName

data class Coordinator(
        @SerializedName("e_coordinator_type")
        val eCoordinatorType: String?,
        @SerializedName("id")
        val vId: Long,
        @SerializedName("v_first_name")
        val vFirstName: String?,
        @SerializedName("v_last_name")
        val vLastName: String?,
        @SerializedName("v_picture")
        val vPicture: String? = null,
        @Transient
        var isChecked: Boolean,
) : ICalendarFilter(), Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(eCoordinatorType)
        parcel.writeLong(vId)
        parcel.writeString(vFirstName)
        parcel.writeString(vLastName)
        parcel.writeString(vPicture)
        // The flag travels as 1 or 0, and createFromParcel treats any nonzero int as true.
        parcel.writeInt(if (isChecked) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Joins the first and last names with a single space, so Ann and Lee give "Ann Lee".
     */
    override val name: String
        get() = "$vFirstName $vLastName"
    override val id: Long
        get() = vId

    companion object CREATOR : Parcelable.Creator<Coordinator> {
        override fun createFromParcel(parcel: Parcel): Coordinator {
            return Coordinator(
                    parcel.readString(),
                    parcel.readLong(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<Coordinator?> {
            return arrayOfNulls(size)
        }
    }

}
