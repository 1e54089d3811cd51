/*
 * Holds a Gson-mapped id and name pair that can also be passed through an Android Parcel.
 * writeToParcel and CREATOR must handle the fields in the same order: first a presence int, then
 * the long id only when that int is 1, then the name.
 */
package com.garlavan.staffapp.model.messages

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class Relationship(

    @SerializedName("id")
    var id: Long?,

    @SerializedName("name")
    var name: String?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        val id = this.id
        // Presence flag precedes the nullable id
        if (id == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(id)
        }
        parcel.writeString(name)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Relationship> = object : Parcelable.Creator<Relationship> {
            override fun createFromParcel(parcel: Parcel): Relationship {
                return Relationship(
                    if (parcel.readInt() == 0) null else parcel.readLong(),
                    parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<Relationship?> {
                return arrayOfNulls(size)
            }
        }
    }
}
