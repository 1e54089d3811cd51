/*
 * Represents a chat conversation mapped from JSON by Gson and passed between Android components as
 * a Parcelable. writeToParcel writes id and text directly, then puts each nullable field behind an
 * int presence flag, nesting ChatLatestVisit, ChatParticipant and ChatReply through their own
 * writeToParcel and CREATOR. createFromParcel reads the same sequence by position, so both must
 * change together. participants and chatTitle carry no SerializedName, so Gson uses their property
 * names.
 */
package com.garlavan.staffapp.model.messages

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class Conversation(
    @SerializedName("id") var id: Long,
    @SerializedName("text") var text: String? = null,
    @SerializedName("createdAt") var createdAt: Long? = null,
    @SerializedName("unRead") var unRead: Boolean? = null,
    @SerializedName("readVisit") var readVisit: ChatLatestVisit? = null,
    @SerializedName("residentId") var residentId: Long? = null,
    var participants: List<ChatParticipant>? = null,
    @SerializedName("latestMessage") var lastReply: ChatReply? = null,
    var chatTitle: String? = null
) : Parcelable {

    /**
     * unRead takes two ints, a presence flag and then 1 for true or 0 for false, so true is
     * written as 1, 1 and null as a single 0.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(text)
        if (createdAt == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(createdAt!!)
        }
        if (unRead == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (unRead!!) 1 else 0)
        }
        if (readVisit == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            readVisit!!.writeToParcel(parcel, flags)
        }
        if (residentId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(residentId!!)
        }
        // A list of two participants writes 1, 2, then both participants back to back; an empty
        // list writes 1, 0 and reads back as an empty list, not null.
        if (participants == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(participants!!.size)
            for (participant in participants!!) {
                participant.writeToParcel(parcel, flags)
            }
        }
        if (lastReply == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            lastReply!!.writeToParcel(parcel, flags)
        }
        parcel.writeString(chatTitle)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Conversation> {
            override fun createFromParcel(parcel: Parcel): Conversation {
                // The unRead boolean is rebuilt from its second int, with nonzero meaning true,
                // only when the preceding flag is nonzero.
                return Conversation(
                    parcel.readLong(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readLong(),
                    if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                    if (parcel.readInt() == 0) null else ChatLatestVisit.CREATOR.createFromParcel(parcel),
                    if (parcel.readInt() == 0) null else parcel.readLong(),
                    if (parcel.readInt() == 0) null else {
                        // count followed by the participants, as written in writeToParcel
                        val size = parcel.readInt()
                        val list = ArrayList<ChatParticipant>(size)
                        var i = 0
                        // Loops exactly size times, so a size of 0 skips the loop and yields an
                        // empty list.
                        while (i != size) {
                            list.add(ChatParticipant.CREATOR.createFromParcel(parcel))
                            i++
                        }
                        list
                    },
                    if (parcel.readInt() != 0) ChatReply.CREATOR.createFromParcel(parcel) else null,
                    parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<Conversation?> {
                return arrayOfNulls(size)
            }
        }
    }
}
