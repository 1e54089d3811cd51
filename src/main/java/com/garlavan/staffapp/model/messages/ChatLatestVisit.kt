package com.garlavan.staffapp.model.messages

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class ChatLatestVisit(
        val id: Long? = null,
        val visitedAt: Long? = null,
        @SerializedName("lastReadMessageId")
        var lastReadMessageId: Long? = null,
        @SerializedName("lastReadVisitAt")
        var lastReadVisitAt: Long? = null
) : Parcelable {

    // Each nullable value is written as a presence flag followed by the value
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        val id = this.id
        if (id == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(id)
        }
        val visitedAt = this.visitedAt
        if (visitedAt == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(visitedAt)
        }
        val lastReadMessageId = this.lastReadMessageId
        if (lastReadMessageId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(lastReadMessageId)
        }
        val lastReadVisitAt = this.lastReadVisitAt
        if (lastReadVisitAt == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(lastReadVisitAt)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ChatLatestVisit> {
            override fun createFromParcel(parcel: Parcel): ChatLatestVisit {
                return ChatLatestVisit(
                        if (parcel.readInt() == 0) null else parcel.readLong(),
                        if (parcel.readInt() == 0) null else parcel.readLong(),
                        if (parcel.readInt() == 0) null else parcel.readLong(),
                        if (parcel.readInt() == 0) null else parcel.readLong())
            }

            override fun newArray(size: Int): Array<ChatLatestVisit?> {
                return arrayOfNulls(size)
            }
        }
    }
}
