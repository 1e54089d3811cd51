/*
 * Holds a Gson-mapped messages payload whose maps are keyed by a conversation id's string form.
 * The getParticipants, getSenders and getLastChatReply methods look up one conversation's entries
 * in those maps. getChatTitle stamps each participant with a latest message time taken from the
 * senders list, then makeTitle joins the names of everyone except the current user. An absent id
 * gives null, except for the latest reply, which falls back to a reply built from the conversation
 * itself.
 */
package com.garlavan.staffapp.model.messages

import com.garlavan.staffapp.managers.AppManager
import com.google.gson.annotations.SerializedName

data class ConversationResponse(

    @SerializedName("conversations")
    var conversations: List<Conversation>?,

    @SerializedName("participantsMap")
    var participantsMap: Map<String, List<ChatParticipant>>?,

    @SerializedName("latestRepliesMap")
    var latestRepliesMap: Map<String, ChatReply>?,

    @SerializedName("sendersMap")
    var sendersMap: Map<String, List<MessageSender>>?
) {

    /**
     * Sorts case-insensitively on the trimmed fullName, so every listed participant must have a
     * non-null fullName.
     */
    fun getParticipants(conversationId: String): List<ChatParticipant>? {
        return if (!participantsMap.isNullOrEmpty() && participantsMap!!.containsKey(conversationId)) {
            val list = participantsMap!![conversationId]
            list!!.sortedBy { it.fullName!!.lowercase().trim() }
        } else {
            null
        }
    }

    fun getLastChatReply(conversation: Conversation): ChatReply? {
        val key = conversation.id.toString()
        return if (!latestRepliesMap.isNullOrEmpty() && latestRepliesMap!!.containsKey(key)) {
            latestRepliesMap!![key]
        } else {
            // No reply yet: build one from the conversation's own text
            ChatReply(
                null,
                conversation.text,
                conversation.createdAt,
                null,
                null,
                null,
                conversation.id,
                null
            )
        }
    }

    fun getSenders(conversationId: String): List<MessageSender>? {
        return if (!sendersMap.isNullOrEmpty() && sendersMap!!.containsKey(conversationId)) {
            sendersMap!![conversationId]
        } else {
            null
        }
    }

    fun getChatTitle(participants: List<ChatParticipant>, senders: List<MessageSender>): String {
        // Mutates the passed participants in place: anyone with no sender entry, or every
        // participant when senders is empty, gets a null latestMessageSentAt.
        val senderIdToLatestSentTimeMap = getSenderIdToLatestSentTimeMap(senders)
        participants.forEach {
            it.latestMessageSentAt = senderIdToLatestSentTimeMap?.get(it.id)
        }
        return makeTitle(participants)
    }

    private fun getSenderIdToLatestSentTimeMap(senders: List<MessageSender>): HashMap<Long, Long>? {
        return if (senders.isNotEmpty()) {
            val hashMap = HashMap<Long, Long>()
            senders.forEach {
                // If a senderId appears twice, the later list entry overwrites the earlier one,
                // whatever its time.
                hashMap[it.senderId!!] = it.messageTime!!
            }
            hashMap
        } else {
            null
        }
    }

    companion object {

        fun makeTitle(participants: List<ChatParticipant>): String {
            // Requires a current user; participants whose id matches it are left out of the title.
            val currentUserId = AppManager.instance.getCurrentUser()!!.id
            val title = StringBuilder()
            // Example: [Ann, Me, Bob] has more than two entries, so first names are used, giving
            // "Ann, " then nothing for Me, then "Bob", so the title is "Ann, Bob". [Ann Lee, Me]
            // uses full names, and when Me comes last it trims the ", " to leave "Ann Lee".
            participants.forEachIndexed { index, chatParticipant ->
                val participantId = chatParticipant.id
                if (participantId != null && currentUserId == participantId) {
                    // Current user is skipped; if last, drop the trailing ", " (none when alone)
                    if (index == participants.size - 1 && title.isNotEmpty()) {
                        title.delete(title.length - 2, title.length)
                    }
                } else {
                    if (participants.size > 2) {
                        title.append(chatParticipant.firstName)
                    } else {
                        title.append(chatParticipant.fullName)
                    }
                    // isActive must be non-null for every participant other than the current user.
                    if (!chatParticipant.isActive!!) {
                        title.append(" ")
                        title.append("(inactive)")
                    }
                    if (index < participants.size - 1) {
                        title.append(", ")
                    }
                }
            }
            return title.toString()
        }
    }
}
