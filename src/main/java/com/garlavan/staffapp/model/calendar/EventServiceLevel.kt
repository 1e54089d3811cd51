/*
 * Holds one link between an event and a service level, filled by Gson from the JSON keys named in
 * the annotations, and lets Android pass it between components in a Parcel. writeToParcel and
 * CREATOR.createFromParcel must handle the same fields in the same order: three nullable longs,
 * the string, then a nested ServiceLevel, each non-string field after a presence flag.
 */
package com.garlavan.staffapp.model.calendar

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class EventServiceLevel(
        @SerializedName("id") val id: Long? = null,
        @SerializedName("fk_event_id") val fkEventId: Long? = null,
        @SerializedName("fk_service_level_id") val fkServiceLevelId: Long? = null,
        @SerializedName("v_event_table") val vEventTable: String? = null,
        @SerializedName("service_level") val serviceLevel: ServiceLevel? = null
) : Parcelable {

    // Each nullable value other than the string is preceded by a presence flag (0 = null, 1 = present).
    override fun writeToParcel(out: Parcel, flags: Int) {
        if (id == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeLong(id)
        }
        if (fkEventId == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeLong(fkEventId)
        }
        if (fkServiceLevelId == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeLong(fkServiceLevelId)
        }
        // writeString accepts null itself and readString gives it back as null.
        out.writeString(vEventTable)
        if (serviceLevel == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // The nested object's fields go inline into the same parcel, so the reader must call
            // ServiceLevel.CREATOR at exactly this point.
            serviceLevel.writeToParcel(out, flags)
        }
    }

    override fun describeContents(): Int {
        // Zero means the contents hold no file descriptors.
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<EventServiceLevel> {
            override fun createFromParcel(parcel: Parcel): EventServiceLevel {
                // Kotlin evaluates the arguments left to right, matching the write order; for
                // example, a null id reads as flag 0 and no long is read for it.
                return EventServiceLevel(
                        if (parcel.readInt() == 0) null else parcel.readLong(),
                        if (parcel.readInt() == 0) null else parcel.readLong(),
                        if (parcel.readInt() == 0) null else parcel.readLong(),
                        parcel.readString(),
                        if (parcel.readInt() != 0) ServiceLevel.CREATOR.createFromParcel(parcel) else null)
            }

            override fun newArray(size: Int): Array<EventServiceLevel?> {
                return arrayOfNulls(size)
            }
        }
    }
}
