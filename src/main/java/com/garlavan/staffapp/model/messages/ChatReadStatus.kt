/*
 * Gson model holding a read flag, its action timestamp, and the conversations listed under the
 * JSON key conversations.
 */
package com.garlavan.staffapp.model.messages

import com.google.gson.annotations.SerializedName

data class ChatReadStatus(
        @SerializedName("actionTimestamp") var actionTimestamp: Long,
        @SerializedName("readStatus") var readStatus: Boolean,
        @SerializedName("conversations") var conversation: List<Conversation>
)
