/*
 * Holds one resident's attendance at one event, read from JSON through the Gson field names, plus
 * screen-only flags marked @Transient so Gson neither reads nor writes them. Registration is
 * stored as an int and presence and absence as strings; the helper methods turn these into
 * booleans, and checkPresent and checkAbsent also cache their results in isPresent and isAbsent.
 * The Parcel constructor and writeToParcel must handle the fields in the same order. Each nullable
 * number, boolean and User is preceded by an int marker, 0 for null and 1 for a value.
 */
package com.garlavan.staffapp.model.calendar

import android.os.Parcel
import android.os.Parcelable
import com.garlavan.staffapp.model.User
import com.google.gson.annotations.SerializedName

data class EventAttendance(
    @SerializedName("id") val id: Long? = null,
    @SerializedName("i_registered") var iRegistered : Int?=null,
    @SerializedName("fk_resident_id") val fkResidentId: Long? = null,
    @SerializedName("fk_event_id") val fkEventId : Long? = null,
    @SerializedName("v_notes") var vNotes: String? = null,
    @SerializedName("user") val user: User? = null,
    @SerializedName("i_present") var iPresent: String? = null,
    @SerializedName("i_absent") var iAbsent: String? = null,
    @SerializedName("v_tag") var vTag: String? = null,
    @Transient var isPresent: Boolean? = false,
    @Transient var isAbsent: Boolean? = false,
    @Transient var isChecked: Boolean? = false,
    @Transient var tagPosition: Int? = 0,
    @Transient var isExpanded: Boolean? = false,
    @Transient var isAttendeeChecked: Boolean? = false

): Parcelable {

    /**
     * True only when iRegistered is exactly 1; null, 0 or any other number such as 2 all give
     * false.
     */
    val isRegistered : Boolean get() {
        return iRegistered != null && iRegistered == 1
    }

    /**
     * Writes 1 or 0, so isRegistered afterwards returns the same value that was passed in.
     */
    fun setRegistered(isRegistered :Boolean) {
        iRegistered = if (isRegistered) 1 else 0
    }

    /**
     * Compares without regard to case, so "Present" and "PRESENT" both give true and null gives
     * false. The result is also stored in isPresent, so a later writeToParcel carries it.
     */
    fun checkPresent():Boolean {
        isPresent = iPresent != null && iPresent!!.equals("present", ignoreCase = true)
        return isPresent!!
    }

    /**
     * Same as checkPresent, but it reads iAbsent, matches "absent" and caches the result in
     * isAbsent.
     */
    fun checkAbsent():Boolean {

        isAbsent =  iAbsent!=null && iAbsent!!.equals("absent", ignoreCase = true)

        return isAbsent!!
    }

    /**
     * Reads back exactly what writeToParcel wrote, in the same order. A marker of 0 yields null.
     * Otherwise the value follows, and booleans come back from an int where 0 means false. Strings
     * are read directly because the Parcel string calls carry null themselves.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readLong(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readLong(),
        if (parcel.readInt() == 0) null else parcel.readLong(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else User.CREATOR.createFromParcel(parcel),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else parcel.readInt() != 0
    ) {
    }

    /**
     * For example, an id of 5 writes 1 and then 5, while a null id writes only 0. The transient
     * screen flags are included here even though Gson skips them, so their state survives a parcel
     * round trip.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (id == null) { parcel.writeInt(0) } else { parcel.writeInt(1); parcel.writeLong(id) }
        if (iRegistered == null) { parcel.writeInt(0) } else { parcel.writeInt(1); parcel.writeInt(iRegistered!!) }
        if (fkResidentId == null) { parcel.writeInt(0) } else { parcel.writeInt(1); parcel.writeLong(fkResidentId) }
        if (fkEventId == null) { parcel.writeInt(0) } else { parcel.writeInt(1); parcel.writeLong(fkEventId) }
        parcel.writeString(vNotes)
        // The nested User writes its own fields after the marker, and the constructor reads them
        // back through User.CREATOR.
        if (user == null) { parcel.writeInt(0) } else { parcel.writeInt(1); user.writeToParcel(parcel, flags) }
        parcel.writeString(iPresent)
        parcel.writeString(iAbsent)
        parcel.writeString(vTag)
        if (isPresent == null) { parcel.writeInt(0) } else { parcel.writeInt(1); parcel.writeInt(if (isPresent!!) 1 else 0) }
        if (isAbsent == null) { parcel.writeInt(0) } else { parcel.writeInt(1); parcel.writeInt(if (isAbsent!!) 1 else 0) }
        if (isChecked == null) { parcel.writeInt(0) } else { parcel.writeInt(1); parcel.writeInt(if (isChecked!!) 1 else 0) }
        if (tagPosition == null) { parcel.writeInt(0) } else { parcel.writeInt(1); parcel.writeInt(tagPosition!!) }
        if (isExpanded == null) { parcel.writeInt(0) } else { parcel.writeInt(1); parcel.writeInt(if (isExpanded!!) 1 else 0) }
        if (isAttendeeChecked == null) { parcel.writeInt(0) } else { parcel.writeInt(1); parcel.writeInt(if (isAttendeeChecked!!) 1 else 0) }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<EventAttendance> {
            override fun createFromParcel(parcel: Parcel): EventAttendance {
                return EventAttendance(parcel)
            }

            override fun newArray(size: Int): Array<EventAttendance?> {
                return arrayOfNulls(size)
            }
        }
    }
}
