/*
 * Wraps APIService calls for resident chat: loading conversations, fetching replies and
 * participants, marking replies read, and posting new messages or replies with optional media.
 * Every call is asynchronous and reports through a RepoResponseListener, so multi-step flows chain
 * callbacks instead of returning values. A message with attachments runs upload-info lookup, file
 * upload and post in that order for one attachment at a time. The next attachment starts only
 * after the previous post succeeds. Any failure along the chain stops it and forwards the error to
 * the caller's listener.
 */
package com.garlavan.staffapp.repository

import android.util.Log
import com.garlavan.staffapp.extensions.GENERIC_ERROR
import com.garlavan.staffapp.extensions.execute
import com.garlavan.staffapp.extensions.errorMessage
import com.garlavan.staffapp.model.messages.ChatLatestVisit
import com.garlavan.staffapp.model.messages.ChatParticipant
import com.garlavan.staffapp.model.messages.ChatReadResponse
import com.garlavan.staffapp.model.messages.ChatReadStatus
import com.garlavan.staffapp.model.messages.ChatReply
import com.garlavan.staffapp.model.messages.Conversation
import com.garlavan.staffapp.model.messages.ConversationResponse
import com.garlavan.staffapp.model.messages.MessageAttachment
import com.garlavan.staffapp.model.messages.PostMessageRequest
import com.garlavan.staffapp.model.upload.FileObject
import com.garlavan.staffapp.model.upload.ImageInfo
import com.garlavan.staffapp.model.upload.UploadFileRequest
import com.garlavan.staffapp.model.upload.UploadFileResponse
import com.garlavan.staffapp.repository.core.APIService
import com.garlavan.staffapp.repository.listener.RepoResponseListener
import com.garlavan.staffapp.util.FileUtils
import com.garlavan.staffapp.util.TimeUtils
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.io.File
import java.util.Calendar

/**
 * Keeps no mutable state of its own; each multi-step call carries its progress in parameters and
 * callback closures.
 */
class MessagesRepository(
    private val apiService: APIService,
) {

    /**
     * Turns the raw ConversationResponse into conversations enriched with title, participants and
     * last reply. A null or empty conversation list is reported as the error "No Data Found"
     * rather than as an empty success.
     */
    fun loadChatFromServer(residentId: Long, offset: Int, repoResponseListener: RepoResponseListener<ArrayList<Conversation>>) {
        apiService.loadChat(residentId, offset).execute(object : RepoResponseListener<ConversationResponse>() {
            override fun onSuccess(response: ConversationResponse) {
                Log.d("Messages", "Success")
                val conversations = response.conversations
                if (!conversations.isNullOrEmpty()) {
                    val finalList = ArrayList<Conversation>()
                    for (con in conversations) {
                        // Participants and senders are looked up by the conversation id converted
                        // to a string.
                        val participants = response.getParticipants(con.id.toString())
                        val lastChatReply = response.getLastChatReply(con)
                        val senders = response.getSenders(con.id.toString())
                        // Title and participants are set only when both lookups return entries;
                        // otherwise the conversation keeps the values it arrived with. The last
                        // reply is assigned in every case.
                        if (!participants.isNullOrEmpty() && !senders.isNullOrEmpty()) {
                            val chatTitle = response.getChatTitle(participants, senders)
                            con.chatTitle = chatTitle
                            con.participants = participants
                        }
                        con.lastReply = lastChatReply
                        finalList.add(con)
                    }
                    repoResponseListener.onSuccess(finalList)
                } else {
                    repoResponseListener.onError("No Data Found")
                }
            }

            override fun onError(error: String) {
                Log.e("Messages", error)
                repoResponseListener.onError(error)
            }
        })
    }

    fun getChatRepliesOfConversation(conversationId: Long, residentId: Long, listener: RepoResponseListener<List<ChatReply>>) {
        apiService.getChatReplies(residentId, conversationId).execute(listener)
    }

    /**
     * Builds a one-conversation ChatReadStatus marking the given reply as the last one read, using
     * the same timestamp for both the visit time and the action time.
     */
    fun setChatReadStatus(conversationId: Long, residentId: Long, useMessageCreatedTime: Boolean, chatReply: ChatReply, listener: RepoResponseListener<ChatReadResponse>) {
        val calendar = Calendar.getInstance()
        var unixTime = TimeUtils.getTimeStamp(calendar)
        // With the flag set, the time becomes one past the reply's creation time, e.g. createdAt
        // 1700 gives 1701, so the read mark lands just after that reply instead of at the device
        // clock. createdAt must be non-null here or the !! throws.
        if (useMessageCreatedTime) {
            unixTime = chatReply.createdAt!! + 1
        }
        val latestVisit = ChatLatestVisit(lastReadMessageId = chatReply.id, lastReadVisitAt = unixTime)
        val conversation = Conversation(id = conversationId, readVisit = latestVisit, residentId = residentId)
        val conversations = ArrayList<Conversation>()
        conversations.add(conversation)
        val finalReadStatus = ChatReadStatus(actionTimestamp = unixTime, readStatus = true, conversation = conversations)
        apiService.setChatReadStatus(residentId, finalReadStatus).execute(listener)
    }

    fun getAllParticipants(residentId: Long, listener: RepoResponseListener<List<ChatParticipant>>) {
        apiService.getAllParticipants(residentId).execute(listener)
    }

    /**
     * Starts the attachment chain at index 0; with null or empty images a single text message goes
     * to the participants.
     */
    fun postNewMessage(residentId: Long, chat: String, participants: List<Long>, images: MutableList<ImageInfo>?, listener: RepoResponseListener<ChatReply>) {
        postNewMessage(residentId, chat, participants, images, 0, listener)
    }

    private fun postNewMessage(residentId: Long, chat: String, participants: List<Long>, images: MutableList<ImageInfo>?, index: Int, listener: RepoResponseListener<ChatReply>) {
        // The bound check sends an index past the end to the plain text branch instead of indexing
        // the list.
        if (!images.isNullOrEmpty() && images.size > index) {
            val imageData = images[index]
            getFileInfoData(imageData.caption, imageData.thumbnailImagePath!!, if ((imageData.type ?: "image") == "image") "image/*" else "video/*", object : RepoResponseListener<PostMessageRequest>() {

                override fun onSuccess(response: PostMessageRequest) {
                    // The request built from the upload carries no recipients, so they are filled
                    // in here before posting.
                    response.recipients = participants
                    makeNewMessageRequest(residentId, response, images, index, listener)
                }

                override fun onError(error: String) {
                    listener.onError(error)
                }
            })
        } else {
            makeNewMessageRequest(residentId, PostMessageRequest(chat, participants), null, 0, listener)
        }
    }

    /**
     * Posts one message, then either advances to the next attachment or finishes by converting the
     * server's last reply into a ChatReply for the caller.
     */
    private fun makeNewMessageRequest(residentId: Long, messageRequest: PostMessageRequest, images: MutableList<ImageInfo>?, index: Int, listener: RepoResponseListener<ChatReply>) {
        apiService.postNewMessage(residentId, messageRequest).execute(object : RepoResponseListener<Conversation>() {
            override fun onSuccess(response: Conversation) {
                // More attachments remain while index < size - 1. With 3 images, the posts at
                // index 0 and 1 recurse and the post at index 2 finishes. Later rounds reuse the
                // recipients set on this request and pass an empty chat text.
                if (!images.isNullOrEmpty() && images.size > 1 && index < images.size - 1) {
                    postNewMessage(residentId, "", messageRequest.recipients!!, images, index + 1, listener)
                } else {
                    // Only the final post's response reaches the caller; it must contain a last
                    // reply with a creator or the !! throws.
                    val lastReplyConv = response.lastReply!!
                    val creator = lastReplyConv.creator!!
                    val lastReply = ChatReply(id = lastReplyConv.id, text = lastReplyConv.text, createdAt = lastReplyConv.createdAt, conversationId = lastReplyConv.conversationId, creator = creator)
                    listener.onSuccess(lastReply)
                }

            }

            override fun onError(error: String) {
                listener.onError(error)
            }

        })
    }

    /**
     * Replies in an existing conversation, starting the attachment chain at index 0.
     */
    fun postChatReply(residentId: Long, conversationId: Long, chat: String, images: MutableList<ImageInfo>?, listener: RepoResponseListener<List<ChatReply>>) {
        postChatReply(residentId, conversationId, chat, images, 0, listener)
    }

    private fun postChatReply(residentId: Long, conversationId: Long, chat: String, images: MutableList<ImageInfo>?, index: Int, listener: RepoResponseListener<List<ChatReply>>) {
        // Unlike postNewMessage there is no index bound check here. The recursion only advances
        // while index < size - 1, which keeps the index in range.
        if (!images.isNullOrEmpty()) {
            val imageData = images[index]
            getFileInfoData(imageData.caption, imageData.thumbnailImagePath!!, if ((imageData.type ?: "image") == "image") "image/*" else "video/*", object : RepoResponseListener<PostMessageRequest>() {

                override fun onSuccess(response: PostMessageRequest) {
                    // Each attachment is posted as its own reply, with its caption as the text.
                    apiService.postChatReplies(residentId, conversationId, response).execute(object : RepoResponseListener<List<ChatReply>>() {
                        override fun onSuccess(response: List<ChatReply>) {
                            if (!images.isNullOrEmpty() && images.size > 1 && index < images.size - 1) {
                                postChatReply(residentId, conversationId, chat, images, index + 1, listener)
                            } else {
                                // After the last attachment the listener receives the
                                // conversation's reply list fetched anew, not the responses of the
                                // individual posts.
                                getChatRepliesOfConversation(conversationId, residentId, listener)
                            }
                        }

                        override fun onError(error: String) {
                            listener.onError(error)
                        }
                    })
                }

                override fun onError(error: String) {
                    listener.onError(error)
                }
            })
        } else {
            // Without images, the reply list returned by this single post goes straight to the
            // caller.
            val chatReply = PostMessageRequest(chat)
            apiService.postChatReplies(residentId, conversationId, chatReply).execute(listener)
        }
    }


    /**
     * First upload step: asks the server for upload details for a file with this name, then hands
     * them to uploadImage together with the local file.
     */
    private fun getFileInfoData(caption: String?, attachmentFile: File, mimeType: String, repoResponseListener: RepoResponseListener<PostMessageRequest>) {
        val file = FileObject(name = attachmentFile.name)
        val uploadRequest = UploadFileRequest(arrayListOf(file))
        apiService.getUploadFileInfo(uploadRequest).execute(object : RepoResponseListener<List<UploadFileResponse>>() {
            override fun onSuccess(response: List<UploadFileResponse>) {
                // Only one file was requested, so only the first entry is used.
                val imageData = response[0]
                uploadImage(caption, imageData, attachmentFile, mimeType, repoResponseListener)
            }

            override fun onError(error: String) {
                Log.e("FileUpload", error)
                repoResponseListener.onError(error)
            }
        })
    }

    /**
     * Sends the file body to the URL from the upload info, with the content type and server-side
     * encryption headers it supplied. It uses enqueue with a raw Callback rather than the execute
     * extension, and the response body is Void.
     */
    private fun uploadImage(caption: String?, imageData: UploadFileResponse, imageFile: File, mimeType: String, repoResponseListener: RepoResponseListener<PostMessageRequest>) {
        //Create RequestBody
        val requestFile: RequestBody = imageFile.asRequestBody(mimeType.toMediaType())
        //Prepare Retrofit call
        apiService.uploadImage(imageData.url!!, imageData.headers!!.contentType!!, imageData.headers!!.xAmzServerSideEncryption!!, requestFile)
            .enqueue(object : Callback<Void?> {
                override fun onResponse(call: Call<Void?>, response: Response<Void?>) {
                    if (response.isSuccessful) {
                        // The attachment refers to the stored file by the server-assigned new file
                        // name and folder, not by the local file name.
                        val attachment = MessageAttachment(imageData.newFileName!!, imageData.folder!!)
                        val messageRequest = PostMessageRequest(caption ?: "", null, arrayListOf(attachment))
                        repoResponseListener.onSuccess(messageRequest)
                        // Runs only after a successful upload, and after the listener has been
                        // notified.
                        FileUtils.deleteVideoFile()
                    } else {
                        // A non-successful HTTP status ends the chain with the message extracted
                        // from the response.
                        repoResponseListener.onError(response.errorMessage())
                    }
                }

                // Transport failures also end the chain; a missing exception message falls back to
                // GENERIC_ERROR.
                override fun onFailure(call: Call<Void?>, t: Throwable) {
                    Log.e("FileUpload::Image", t.localizedMessage, t)
                    repoResponseListener.onError(t.localizedMessage ?: GENERIC_ERROR)
                }
            })
    }

    companion object {
        const val CHAT_PAGE_SIZE = 20
    }

}
