/*
 * Models one chat message as mapped by Gson and makes it Parcelable so it can pass between Android
 * components. writeToParcel and CREATOR.createFromParcel form a matched pair: each nullable Long
 * or nested creator is preceded by an int flag, 0 for null and 1 for present, while strings are
 * written directly. Reading relies purely on position, so any change to field order or type must
 * be made identically in both.
 */
package com.garlavan.staffapp.model.messages

import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils

import com.google.gson.annotations.SerializedName

data class ChatReply(
    @SerializedName("id") var id: Long? = null,
    @SerializedName("text") var text: String?,
    @SerializedName("createdAt") var createdAt: Long?,
    @SerializedName("picture") var picture: String? = "",
    @SerializedName("imageUrl") var imageUrl: String? = "",
    @SerializedName("originalImageUrl") var originalImageUrl: String? = "",
    @SerializedName("conversationId") var conversationId: Long?,
    @SerializedName("creator") var creator: ChatParticipant? = null
) : Parcelable {

    /**
     * The order of fields here is the parcel layout; a reply with id 5 and null createdAt starts
     * 1, 5, text, 0, then the three strings.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (id == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(id!!)
        }
        parcel.writeString(text)
        if (createdAt == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(createdAt!!)
        }
        parcel.writeString(picture)
        parcel.writeString(imageUrl)
        parcel.writeString(originalImageUrl)
        if (conversationId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(conversationId!!)
        }
        if (creator == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The creator is written inline into this same parcel, so ChatParticipant.CREATOR must
            // read back exactly what this call writes.
            creator!!.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Treats a reply as captioned media whenever imageUrl is neither null nor empty.
     */
    fun isCaption(): Boolean {
        return !TextUtils.isEmpty(imageUrl)
    }

    fun isVideo(): Boolean {
        // Matches only lowercase .mp4 or .mov suffixes of picture.
        return picture!!.endsWith(".mp4") || picture!!.endsWith(".mov")
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ChatReply> {
            override fun createFromParcel(parcel: Parcel): ChatReply {
                // Arguments are read in constructor order, which matches the write order, and each
                // flag int is consumed before its value.
                return ChatReply(
                    if (parcel.readInt() == 0) null else parcel.readLong(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readLong(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readLong(),
                    if (parcel.readInt() == 0) null else ChatParticipant.CREATOR.createFromParcel(parcel)
                )
            }

            override fun newArray(size: Int): Array<ChatReply?> {
                return arrayOfNulls(size)
            }
        }
    }
}
