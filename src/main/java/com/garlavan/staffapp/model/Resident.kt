/*
 * Holds a resident record that Gson fills from JSON through the serialized names, and that can be
 * passed between Android components as a Parcelable. writeToParcel writes the fields in a fixed
 * order, and CREATOR reads them back in exactly that order, so any field added or moved must
 * change both. isChecked and fullName are marked transient, so Gson skips them and they keep their
 * defaults after parsing, but they still travel through the Parcel.
 */
package com.garlavan.staffapp.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class Resident(
        @SerializedName("i_is_archived") var isArchived: Int? = null,
        var id: Long,
        @SerializedName("profileImageRoute") var profileImageRoute: String? = null,
        @SerializedName("v_code_status") var vCodeStatus: String? = null,
        @SerializedName("v_email") var vEmail: String? = null,
        @SerializedName("v_first_name") var vFirstName: String? = null,
        @SerializedName("v_last_name") var vLastName: String? = null,
        @SerializedName("v_mobile") var vMobile: String? = null,
        @SerializedName("v_phone") var vPhone: String? = null,
        @SerializedName("v_room_no") var vRoomNo: String? = null,
        @Transient var isChecked: Boolean,
        @Transient var fullName: String? = null
): Parcelable{
        /**
         * Uses fullName when it is non-empty, otherwise joins first and last name with a space; a
         * null part prints as "null", so first "Ann" with last null gives "Ann null".
         */
        val name: String
                get() = if (fullName.isNullOrEmpty()) "$vFirstName $vLastName" else fullName!!

        companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<Resident> = object : Parcelable.Creator<Resident> {
                        // Reads the archived flag first and takes the second int only when that
                        // flag is non-zero, so a written [1, 5] yields 5 and a lone [0] yields
                        // null.
                        override fun createFromParcel(parcel: Parcel): Resident {
                                return Resident(
                                        if (parcel.readInt() == 0) null else parcel.readInt(),
                                        parcel.readLong(),
                                        parcel.readString(),
                                        parcel.readString(),
                                        parcel.readString(),
                                        parcel.readString(),
                                        parcel.readString(),
                                        parcel.readString(),
                                        parcel.readString(),
                                        parcel.readString(),
                                        parcel.readInt() != 0,
                                        parcel.readString()
                                )
                        }

                        // Gives the platform an empty typed array of the requested size when it
                        // unparcels arrays of residents.
                        override fun newArray(size: Int): Array<Resident?> {
                                return arrayOfNulls(size)
                        }
                }
        }

        /**
         * Zero means the parcel carries no special objects such as file descriptors.
         */
        override fun describeContents(): Int {
                return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
                // A leading 1 marks a present value, a lone 0 marks null
                val archived = isArchived
                // Checking the local copy instead of the var property lets the compiler smart-cast
                // it to Int in the else branch.
                if (archived == null) {
                        parcel.writeInt(0)
                } else {
                        parcel.writeInt(1)
                        parcel.writeInt(archived)
                }
                // Must follow the archived entry because createFromParcel reads the long right
                // after it.
                parcel.writeLong(id)
                parcel.writeString(profileImageRoute)
                parcel.writeString(vCodeStatus)
                parcel.writeString(vEmail)
                parcel.writeString(vFirstName)
                parcel.writeString(vLastName)
                parcel.writeString(vMobile)
                parcel.writeString(vPhone)
                parcel.writeString(vRoomNo)
                // Written as 1 or 0 because the reader turns any non-zero int back into true.
                parcel.writeInt(if (isChecked) 1 else 0)
                parcel.writeString(fullName)
        }
}
