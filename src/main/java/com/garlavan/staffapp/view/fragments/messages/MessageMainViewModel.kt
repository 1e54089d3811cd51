/*
 * Drives the staff messaging screen for one resident. It asks the messages repository for pages of
 * conversations and for the replies of one conversation, and keeps the results in shared lists.
 * Every request first posts a loading state to networkStateData, and its listener then posts
 * either the collected list or the error. Replies are sorted by creation time and marked read on
 * the server up to the newest one before they are published, and the server's unread count decides
 * where the unread marker goes. Sending a new message or a reply leads back into this same
 * reply-loading path.
 */
package com.garlavan.staffapp.view.fragments.messages

import android.util.Log
import com.garlavan.staffapp.StaffApplication
import com.garlavan.staffapp.model.messages.ChatParticipant
import com.garlavan.staffapp.model.messages.ChatReadResponse
import com.garlavan.staffapp.model.messages.ChatReply
import com.garlavan.staffapp.model.messages.Conversation
import com.garlavan.staffapp.model.upload.ImageInfo
import com.garlavan.staffapp.repository.listener.RepoResponseListener
import com.garlavan.staffapp.viewmodel.BaseViewModel
import com.garlavan.staffapp.viewstate.ApiCallState

class MessageMainViewModel : BaseViewModel() {

    private val messagesRepository = StaffApplication.getMessagesRepository()
    val allConversations = arrayListOf<Conversation>()
    /**
     * Id of the first unread reply. It is set only when an unread chat is opened, and no later
     * load resets it.
     */
    var firstUnreadMessage: Long = 0L
    val allChatReplies = arrayListOf<ChatReply>()
    /**
     * Becomes false once a page returns fewer than 20 conversations.
     */
    var canLoadMore: Boolean = true
    /**
     * Position of the first unread reply in allChatReplies, or -1 until one is found. Like
     * firstUnreadMessage, no later load resets it.
     */
    var firstUnreadIndex: Int = -1

    fun getConversationsOfSelectedResident(residentId: Long, offset: Int) {
        networkStateData.value = ApiCallState(loading = true, loadingMsg = "Loading Conversations")
        // Offset zero starts over from the first page, so earlier pages are dropped; any other
        // offset appends to what is already loaded.
        if (offset == 0) {
            allConversations.clear()
        }
        messagesRepository.loadChatFromServer(
            residentId, offset,
            object : RepoResponseListener<ArrayList<Conversation>>() {
                override fun onSuccess(response: ArrayList<Conversation>) {
                    // A full page of 20 means more may follow; a page of 15, for example, sets
                    // this to false.
                    canLoadMore = response.size >= 20
                    allConversations.addAll(response)
                    networkStateData.value =
                        ApiCallState(
                            loading = false,
                            data = allConversations)
                }

                override fun onError(error: String) {
                    networkStateData.value =
                        ApiCallState(loading = false, error = error)
                }
            })
    }

    fun getConversationsReplies(
        residentId: Long,
        conversationId: Long,
        isUnreadChat: Boolean,
    ) {
        // A value of -1 means there is no conversation, so nothing is requested and no state is
        // posted.
        if (conversationId != -1L) {
            fetchChatReplies(residentId, conversationId, isUnreadChat)
        }
    }

    private fun fetchChatReplies(
        residentId: Long,
        conversationId: Long,
        isUnreadChat: Boolean
    ) {
        // Cleared before the request so the fetched replies replace the shown list rather than
        // extend it.
        allChatReplies.clear()
        networkStateData.value =
            ApiCallState(loading = true, loadingMsg = "Loading Conversation")
        messagesRepository.getChatRepliesOfConversation(
            conversationId, residentId,
            getChatReplyListener(residentId, conversationId, isUnreadChat)
        )
    }

    private fun getChatReplyListener(
        residentId: Long,
        conversationId: Long,
        isUnreadChat: Boolean
    ): RepoResponseListener<List<ChatReply>> {
        return object : RepoResponseListener<List<ChatReply>>() {
            override fun onSuccess(response: List<ChatReply>) {
                if (!response.isNullOrEmpty()) {
                    // Sorted oldest first, so the last element is the newest reply, and
                    // setMessageReadStatus marks the conversation read up to it.
                    val sortedList = response.sortedBy { it.createdAt }
                    return setMessageReadStatus(
                        residentId,
                        conversationId,
                        sortedList,
                        isUnreadChat
                    )
                }
                // An empty conversation has nothing to mark read or show, so loading ends here.
                networkStateData.value = ApiCallState(loading = false)
            }

            override fun onError(error: String) {
                networkStateData.value =
                    ApiCallState(loading = false, error = error)
            }
        }
    }

    fun setMessageReadStatus(
        residentId: Long,
        conversationId: Long,
        sortedList: List<ChatReply>,
        isUnreadChat: Boolean
    ) {
        // sortedList must not be empty here; the reply listener only calls this with a non-empty
        // list.
        val readupTo = sortedList[sortedList.size - 1]
        messagesRepository.setChatReadStatus(
            conversationId, residentId, false,
            readupTo,
            object : RepoResponseListener<ChatReadResponse>() {
                override fun onSuccess(response: ChatReadResponse) {
                    Log.d("READ-STATUS", "Success $response")
                    // Example: 10 replies with an unReadCount of 3 give index 7, the first of the
                    // last three. Because the list must be longer than the unread count, the index
                    // is always 1 or more.
                    if (isUnreadChat && response.unReadCount > 0 && sortedList.size > response.unReadCount) {
                        firstUnreadMessage = sortedList[sortedList.size - response.unReadCount].id!!
                        firstUnreadIndex = sortedList.size - response.unReadCount
                        if (firstUnreadIndex < 0) {
                            // keep the unread index at the top of the message list
                            firstUnreadIndex = 0
                        }
                    }
                    // Replies are published only after the read call succeeds; if it fails, they
                    // are not added and only the error is posted.
                    allChatReplies.addAll(sortedList)
                    networkStateData.value =
                        ApiCallState(
                            loading = false,
                            data = allChatReplies
                        )
                }

                override fun onError(error: String) {

                    Log.e("READ-STATUS", "Error $error")
                    networkStateData.value =
                        ApiCallState(loading = false, error = error)
                }

            })
    }

    fun postNewMessage(
        residentId: Long,
        chatText: String,
        participant: List<ChatParticipant>,
        images: MutableList<ImageInfo>?
    ) {
        networkStateData.value = ApiCallState(loading = true, loadingMsg = "Sending Message")
        // Every participant must have a non-null id, or this line throws.
        val participantIds = participant.map { it.id!! }
        messagesRepository.postNewMessage(
            residentId,
            chatText,
            participantIds,
            images,
            object : RepoResponseListener<ChatReply>() {
                override fun onSuccess(response: ChatReply) {
                    networkStateData.value =
                        ApiCallState(loading = false)
                    val conversationId = response.conversationId!!
                    // The conversation is reloaded with isUnreadChat set to false, so no unread
                    // marker is placed, and the fetch replaces allChatReplies.
                    fetchChatReplies(residentId, conversationId, false)
                }

                override fun onError(error: String) {
                    networkStateData.value =
                        ApiCallState(loading = false, error = error)
                }

            }
        )
    }

    fun postChatReply(
        residentId: Long,
        conversationId: Long,
        chatText: String,
        images: MutableList<ImageInfo>?
    ) {
        networkStateData.value = ApiCallState(loading = true, loadingMsg = "Sending Message")
        // Image replies come back as the whole re-fetched conversation, which replaces the list.
        if (!images.isNullOrEmpty()) allChatReplies.clear()
        // For text-only replies the list is kept, so whatever the listener receives is appended
        // after the existing replies.
        messagesRepository.postChatReply(
            residentId,
            conversationId, chatText, images,
            getChatReplyListener(residentId, conversationId, false)
        )
    }
}
