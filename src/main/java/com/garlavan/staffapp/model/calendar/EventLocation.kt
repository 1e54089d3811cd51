/*
 * Describes a location as a calendar filter: name and id come from the JSON fields, and the class
 * can be sent through a Parcel. isAvailable and checked are transient, so Gson skips them, but
 * writeToParcel still carries them.
 */
package com.garlavan.staffapp.model.calendar

import android.os.Parcel
import android.os.Parcelable
import com.garlavan.staffapp.model.filters.ICalendarFilter
import com.google.gson.annotations.SerializedName

data class EventLocation(@field:SerializedName("id") val vId: Long? = null,
                         @field:SerializedName("v_name") var vName: String,
                         @field:SerializedName("v_abbreviation") var vAbbreviation: String,
                         @Transient var isAvailable: Boolean = false
                         , @Transient var checked: Boolean = false): ICalendarFilter(), Parcelable {
    override val name: String
        get() = vName

    /**
     * Throws if vId is null, so id is only usable on locations that came with one.
     */
    override val id: Long
        get() = vId!!

    // A nullable id is preceded by a presence flag (0 = null, 1 = value follows)
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (vId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(vId)
        }
        parcel.writeString(vName)
        parcel.writeString(vAbbreviation)
        // Booleans are written as 1 or 0 and read back as true for any non-zero int.
        parcel.writeInt(if (isAvailable) 1 else 0)
        parcel.writeInt(if (checked) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<EventLocation> {
        override fun createFromParcel(parcel: Parcel): EventLocation {
            return EventLocation(
                    if (parcel.readInt() == 0) null else parcel.readLong(),
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readInt() != 0,
                    parcel.readInt() != 0)
        }

        override fun newArray(size: Int): Array<EventLocation?> {
            return arrayOfNulls(size)
        }
    }

}
