/*
 * Gson model pairing a sender id with a message time.
 */
package com.garlavan.staffapp.model.messages

import com.google.gson.annotations.SerializedName

data class MessageSender(
    @SerializedName("messageTime")
    var messageTime: Long?,

    @SerializedName("senderId")
    var senderId: Long?
)
