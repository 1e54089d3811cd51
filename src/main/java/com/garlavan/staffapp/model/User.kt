/*
 * Models one user record that Gson builds from JSON using the SerializedName keys, and that
 * Android can pass between components as a Parcelable. writeToParcel stores the fields in
 * declaration order, and CREATOR rebuilds the object through the Parcel constructor, which reads
 * them back in that same order. Both sequences must change together, since a field added or moved
 * in only one shifts every later read onto the wrong value.
 */
package com.garlavan.staffapp.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class User(
    @SerializedName("fk_facility_id")
    var fkFacilityId: Long,
    @SerializedName("full_name")
    var fullName: String,
    @SerializedName("gender")
    var gender: String? = "",
    @SerializedName("id")
    var id: Long,
    @SerializedName("initials")
    var initials: String? = "",
    @SerializedName("profileImageRoute")
    var profileImageRoute: String?,
    @SerializedName("thumbnail")
    var thumbnail: String? = "",
    @SerializedName("v_address1")
    var vAddress1: String? = "",
    @SerializedName("v_city")
    var vCity: String? = "",
    @SerializedName("v_country")
    var vCountry: String? = "",
    @SerializedName("v_email")
    var vEmail: String? = "",
    @SerializedName("v_fax")
    var vFax: String? = "",
    @SerializedName("v_first_name")
    var vFirstName: String,
    @SerializedName("v_last_name")
    var vLastName: String,
    @SerializedName("v_mobile")
    var vMobile: String? = "",
    @SerializedName("v_phone")
    var vPhone: String? = "",
    @SerializedName("v_state")
    var vState: String? = "",
    @SerializedName("v_username")
    var vUsername: String? = "",
    @SerializedName("v_zip")
    var vZip: String? = "",
    @SerializedName("v_room_no")
    var vRoomNo: String? = "",
    @SerializedName("v_picture")
    var vPicture: String? = null,
    @SerializedName("i_is_archived")
    var isArchived: Int?,
    @SerializedName("imageContent")
    var imageContent: String? = "",
    @SerializedName("formattedAdmissionDate")
    var formattedAdmissionDate: String? = ""
) : Parcelable {
    // Arguments are read by position in writeToParcel's order. fullName, vFirstName and vLastName
    // use !!, so a null in any of those slots throws. For isArchived, a leading 0 yields null; any
    // other flag reads one more int, so 1 followed by 3 yields 3.
    constructor(parcel: Parcel) : this(
        parcel.readLong(),
        parcel.readString()!!,
        parcel.readString(),
        parcel.readLong(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        parcel.readString()
        ) {
    }

    // Parcel strings accept null, so nullable fields are written directly with no extra flag.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(fkFacilityId)
        parcel.writeString(fullName)
        parcel.writeString(gender)
        parcel.writeLong(id)
        parcel.writeString(initials)
        parcel.writeString(profileImageRoute)
        parcel.writeString(thumbnail)
        parcel.writeString(vAddress1)
        parcel.writeString(vCity)
        parcel.writeString(vCountry)
        parcel.writeString(vEmail)
        parcel.writeString(vFax)
        parcel.writeString(vFirstName)
        parcel.writeString(vLastName)
        parcel.writeString(vMobile)
        parcel.writeString(vPhone)
        parcel.writeString(vState)
        parcel.writeString(vUsername)
        parcel.writeString(vZip)
        parcel.writeString(vRoomNo)
        parcel.writeString(vPicture)
        // A presence flag precedes the value; null is written as a single 0
        val isArchived = isArchived
        // The local copy above lets the compiler smart-cast the mutable property to Int for
        // writeInt.
        if (isArchived == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(isArchived)
        }
        parcel.writeString(imageContent)
        parcel.writeString(formattedAdmissionDate)
    }

    // Returning 0 declares that the parcel carries no file descriptors.
    override fun describeContents(): Int {
        return 0
    }

    // Joins the two names with one space and no trimming, so an empty last name leaves a trailing
    // space, e.g. "Ana ".
    fun getName() = "$vFirstName $vLastName"

    // Android looks up a static field named CREATOR to unparcel the class, so the companion's name
    // matters.
    companion object CREATOR : Parcelable.Creator<User> {
        override fun createFromParcel(parcel: Parcel): User {
            return User(parcel)
        }

        /**
         * Returns an array of nulls that the caller fills.
         */
        override fun newArray(size: Int): Array<User?> {
            return arrayOfNulls(size)
        }
    }
}
