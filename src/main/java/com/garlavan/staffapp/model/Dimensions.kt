/*
 * Binds a dimension assignment read from JSON, with an optional nested Dimension, and exposes it
 * as a calendar filter through the name and id overrides. The parcel layout is written by hand: a
 * 0/1 presence flag comes before each nullable field, and the CREATOR companion reads the layout
 * back in the same order.
 */
package com.garlavan.staffapp.model

import android.os.Parcel
import android.os.Parcelable
import com.garlavan.staffapp.model.filters.ICalendarFilter
import com.google.gson.annotations.SerializedName

/**
 * recordId holds the JSON id.
 */
data class Dimensions(
    @SerializedName("dimension") val dimension: Dimension?,
    @SerializedName("id") var recordId: Long?,
    @SerializedName("v_display_name") val displayName: String,
    @SerializedName("fk_dimension_id") val fkDimensionId: Long?,
    @SerializedName("i_archived") val isArchived: Boolean,
    @SerializedName("i_active") val isActive: Boolean
) : ICalendarFilter(), Parcelable {

    override val name: String
        get() = displayName

    /**
     * The filter id comes from the nested dimension, not from recordId, and is -1 when there is no
     * nested dimension.
     */
    override val id: Long
        get() {
            return dimension?.id ?: -1
        }

    override fun describeContents(): Int {
        return 0
    }

    override fun toString(): String {
        return "Dimensions(dimension=$dimension, id=$recordId, displayName=$name," +
                " fkDimensionId=$fkDimensionId, isArchived=$isArchived," +
                " isActive=$isActive)"
    }

    /**
     * A null field writes only its 0 flag. For example, a null recordId emits one int and no long,
     * and the reader then skips the long.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        if (dimension == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            dimension.writeToParcel(out, flags)
        }
        // The local copy lets the var property smart-cast to non-null for writeLong.
        val recordId = this.recordId
        if (recordId == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeLong(recordId)
        }
        out.writeString(name)
        if (fkDimensionId == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeLong(fkDimensionId)
        }
        out.writeInt(if (isArchived) 1 else 0)
        out.writeInt(if (isActive) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<Dimensions> {
        override fun createFromParcel(parcel: Parcel): Dimensions {
            // Kotlin evaluates these arguments left to right, so the reads follow the write order,
            // and each flag read decides whether the next value is consumed.
            return Dimensions(
                if (parcel.readInt() == 0) null else Dimension.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else parcel.readLong(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readLong(),
                parcel.readInt() != 0,
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<Dimensions?> {
            return arrayOfNulls(size)
        }
    }
}
