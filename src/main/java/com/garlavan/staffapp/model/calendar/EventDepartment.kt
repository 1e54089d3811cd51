/*
 * Carries id, event and department keys, an event-table string and an optional nested Department,
 * filled by Gson and passed between Android components as a Parcelable. writeToParcel and
 * CREATOR.createFromParcel form a pair that must handle fields in the same fixed order. The nested
 * Department is written inline into the same parcel.
 */
package com.garlavan.staffapp.model.calendar

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class EventDepartment (@SerializedName("id") val id: Long? = null
                                 , @SerializedName("fk_event_id") val fkEventId: Long? = null
                                 , @SerializedName("fk_department_id") val fkDepartmentId: Long? = null
                                 , @SerializedName("v_event_table") val vEventTable: String? = null
                                 , @SerializedName("department") val department: Department? = null) : Parcelable {

    // Nullable values are preceded by a presence flag (0 = null, 1 = value follows)
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (id == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(id)
        }
        if (fkEventId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(fkEventId)
        }
        if (fkDepartmentId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(fkDepartmentId)
        }
        // writeString already accepts null, so this field needs no presence flag and readString
        // returns null for it.
        parcel.writeString(vEventTable)
        if (department == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // Department writes straight into this parcel, so reading must call Department.CREATOR
            // right after its flag.
            department.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android finds the creator through a static field named CREATOR, which naming the companion
     * object supplies.
     */
    companion object CREATOR : Parcelable.Creator<EventDepartment> {
        override fun createFromParcel(parcel: Parcel): EventDepartment {
            // The reads mirror writeToParcel field by field; any reordering would misread every
            // following value.
            return EventDepartment(
                    if (parcel.readInt() == 0) null else parcel.readLong(),
                    if (parcel.readInt() == 0) null else parcel.readLong(),
                    if (parcel.readInt() == 0) null else parcel.readLong(),
                    parcel.readString(),
                    if (parcel.readInt() != 0) Department.CREATOR.createFromParcel(parcel) else null)
        }

        override fun newArray(size: Int): Array<EventDepartment?> {
            return arrayOfNulls(size)
        }
    }


}
