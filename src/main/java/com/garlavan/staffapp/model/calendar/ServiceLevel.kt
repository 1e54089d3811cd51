/*
 * Holds one service level record that Gson parses from JSON, and exposes it as a calendar filter.
 * Its name is the description and its id is the record id. It also passes between Android
 * components as a Parcelable. writeToParcel and CREATOR must handle the fields in the same order.
 * Each nullable value is written as a 0/1 presence flag, followed by the value only when it is
 * present.
 */
package com.garlavan.staffapp.model.calendar

import android.os.Parcel
import android.os.Parcelable

import com.garlavan.staffapp.model.filters.ICalendarFilter
import com.google.gson.annotations.SerializedName

/**
 * isChecked is a JVM transient field, so Gson leaves it out of JSON, while the parcel still
 * carries it.
 */
data class ServiceLevel(
    @SerializedName(value = "id")
    val vId: Long,
    @SerializedName(value = "v_name")
    val vName: String,
    @SerializedName(value = "v_description")
    val vDescription: String,
    @SerializedName(value = "fk_facility_id")
    val fkFacilityId: Long?,
    @SerializedName(value = "i_social")
    val iSocial: Boolean?,
    @SerializedName(value = "i_family")
    val iFamily: Boolean?,
    @SerializedName(value = "i_active")
    val iActive: Boolean?,
    @SerializedName(value = "i_created")
    val iCreated: Long?,
    @SerializedName(value = "i_modified")
    val iModified: Long?,
    @SerializedName(value = "fk_created_by_id")
    val fkCreatedById: Long?,
    @Transient
    var isChecked: Boolean) : ICalendarFilter(), Parcelable {
    override val name: String
        get() = vDescription

    override val id: Long
        get() = vId

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(vId)
        dest.writeString(vName)
        dest.writeString(vDescription)
        // Example: fkFacilityId = 12 writes the int 1 and then the long 12, while null writes only
        // the int 0.
        if (fkFacilityId == null) dest.writeInt(0) else {
            dest.writeInt(1)
            dest.writeLong(fkFacilityId)
        }
        if (iSocial == null) dest.writeInt(0) else {
            dest.writeInt(1)
            // A present Boolean takes two ints: the flag, then 1 for true or 0 for false.
            dest.writeInt(if (iSocial) 1 else 0)
        }
        if (iFamily == null) dest.writeInt(0) else {
            dest.writeInt(1)
            dest.writeInt(if (iFamily) 1 else 0)
        }
        if (iActive == null) dest.writeInt(0) else {
            dest.writeInt(1)
            dest.writeInt(if (iActive) 1 else 0)
        }
        if (iCreated == null) dest.writeInt(0) else {
            dest.writeInt(1)
            dest.writeLong(iCreated)
        }
        if (iModified == null) dest.writeInt(0) else {
            dest.writeInt(1)
            dest.writeLong(iModified)
        }
        if (fkCreatedById == null) dest.writeInt(0) else {
            dest.writeInt(1)
            dest.writeLong(fkCreatedById)
        }
        // This value has no presence flag because it is non-null, and it must stay last to match
        // the final read.
        dest.writeInt(if (isChecked) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ServiceLevel> = object : Parcelable.Creator<ServiceLevel> {
            override fun createFromParcel(parcel: Parcel): ServiceLevel {
                // Constructor arguments are read in exactly the order they were written, so any
                // read out of place shifts every read after it.
                return ServiceLevel(
                    parcel.readLong(),
                    parcel.readString()!!,
                    parcel.readString()!!,
                    if (parcel.readInt() == 0) null else parcel.readLong(),
                    if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                    if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                    if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                    if (parcel.readInt() == 0) null else parcel.readLong(),
                    if (parcel.readInt() == 0) null else parcel.readLong(),
                    if (parcel.readInt() == 0) null else parcel.readLong(),
                    parcel.readInt() != 0
                )
            }

            override fun newArray(size: Int): Array<ServiceLevel?> {
                return arrayOfNulls(size)
            }
        }
    }
}
