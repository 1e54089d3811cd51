package com.garlavan.staffapp.model.messages

import android.os.Parcel
import android.os.Parcelable

import com.garlavan.staffapp.model.User
import com.garlavan.staffapp.model.calendar.ICalendarEvent
import com.google.gson.annotations.SerializedName

data class ChatParticipant(
        @SerializedName("id")
        var id: Long? = null,
        @SerializedName("firstName")
        var firstName: String? = null,
        @SerializedName("lastName")
        var lastName: String? = null,
        @SerializedName("fullName")
        var fullName: String? = null,
        @SerializedName("isStaffMember")
        var isStaffMember: Boolean? = null,
        @SerializedName("isFamilyMember")
        var isFamilyMember: Boolean? = null,
        @SerializedName("relationship")
        var relationship: Relationship? = null,
        @SerializedName("responsibility")
        var responsibility: Relationship? = null,
        @SerializedName("roleTitle")
        var roleTitle: String? = null,
        @SerializedName("profileImageRoute")
        var profileImageRoute: String? = null,
        @SerializedName("isActive")
        var isActive: Boolean? = null,
        @Transient
        var latestMessageSentAt: Long? = null,
        @Transient
        var isChecked : Boolean = false
) : ICalendarEvent, Parcelable {
    override val name get() = fullName!!

    override fun describeContents() = 0

    fun setFromStaffUser(user: User) {
        id = user.id
        firstName = user.vFirstName
        lastName = user.vLastName
        fullName = user.fullName
        isStaffMember = true
        isFamilyMember = false
        profileImageRoute = user.profileImageRoute
        isActive = true
    }

    override val isSection: Boolean
        get() {
            return false
        }

    // Each nullable value is written as a presence flag followed by the value
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        val id = this.id
        if (id == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(id)
        }
        parcel.writeString(firstName)
        parcel.writeString(lastName)
        parcel.writeString(fullName)
        val isStaffMember = this.isStaffMember
        if (isStaffMember == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isStaffMember) 1 else 0)
        }
        val isFamilyMember = this.isFamilyMember
        if (isFamilyMember == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isFamilyMember) 1 else 0)
        }
        val relationship = this.relationship
        if (relationship == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            relationship.writeToParcel(parcel, flags)
        }
        val responsibility = this.responsibility
        if (responsibility == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            responsibility.writeToParcel(parcel, flags)
        }
        parcel.writeString(roleTitle)
        parcel.writeString(profileImageRoute)
        val isActive = this.isActive
        if (isActive == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isActive) 1 else 0)
        }
        val latestMessageSentAt = this.latestMessageSentAt
        if (latestMessageSentAt == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(latestMessageSentAt)
        }
        parcel.writeInt(if (isChecked) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<ChatParticipant> {
        override fun createFromParcel(parcel: Parcel): ChatParticipant {
            return ChatParticipant(
                    if (parcel.readInt() == 0) null else parcel.readLong(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                    if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                    if (parcel.readInt() == 0) null else Relationship.CREATOR.createFromParcel(parcel),
                    if (parcel.readInt() == 0) null else Relationship.CREATOR.createFromParcel(parcel),
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                    if (parcel.readInt() == 0) null else parcel.readLong(),
                    parcel.readInt() != 0)
        }

        override fun newArray(size: Int): Array<ChatParticipant?> {
            return arrayOfNulls(size)
        }
    }
}
