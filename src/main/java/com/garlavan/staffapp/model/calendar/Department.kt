/*
 * Models a department that Gson reads from JSON and that serves as an ICalendarFilter, exposing
 * vId as id and vName as name. Because isChecked is @Transient, Gson skips it, yet writeToParcel
 * and CREATOR still carry it, so the checked state survives a Parcel round trip. The two must
 * write and read the same fields in the same order and format, since a change on one side shifts
 * every later value.
 */
package com.garlavan.staffapp.model.calendar

import android.os.Parcel
import android.os.Parcelable
import com.garlavan.staffapp.model.filters.ICalendarFilter
import com.google.gson.annotations.SerializedName

data class Department(
    @SerializedName("id")
    val vId: Long,
    @SerializedName("fk_facility_id")
    val fkFacilityId: Int?,
    @SerializedName("v_name")
    val vName: String,
    @SerializedName("i_social")
    val iSocial: Boolean?,
    @SerializedName("i_family")
    val iFamily: Boolean?,
    @SerializedName("i_active")
    val iActive: Boolean?,
    @SerializedName("fk_created_by_id")
    val fkCreatedById: Long?,
    @Transient
    var isChecked: Boolean = false
) : ICalendarFilter(),
    Parcelable {
    override val id: Long
        get() = vId


    override val name: String
        get() = vName

    // Each nullable field is preceded by an int flag: 0 for null, 1 for present
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // vId is non-null, so it goes first with no presence flag.
        parcel.writeLong(vId)
        if (fkFacilityId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(fkFacilityId)
        }
        parcel.writeString(vName)
        if (iSocial == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // Booleans travel as ints, so iSocial = false writes 1 then 0.
            parcel.writeInt(if (iSocial) 1 else 0)
        }
        if (iFamily == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (iFamily) 1 else 0)
        }
        if (iActive == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (iActive) 1 else 0)
        }
        if (fkCreatedById == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(fkCreatedById)
        }
        // Written last without a flag, matching the final read in createFromParcel.
        parcel.writeInt(if (isChecked) 1 else 0)
    }

    override fun describeContents(): Int {
        // No file descriptors are written, so no content flags apply.
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Department> {
        override fun createFromParcel(parcel: Parcel): Department {
            // Arguments are evaluated in order, so each flag is read right before its value, and
            // vName uses !! because writeToParcel always writes it.
            return Department(
                parcel.readLong(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString()!!,
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcel.readLong(),
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<Department?> {
            return arrayOfNulls(size)
        }
    }
}
