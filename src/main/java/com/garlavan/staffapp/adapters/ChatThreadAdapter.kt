/*
 * Shows a chat thread in a RecyclerView, giving each reply one of two row layouts depending on
 * whether its creator is the signed-in user, and lets the list be narrowed by a text filter.
 * Replies flow from the constructor list into filterChatReplies, which every count, type and bind
 * lookup reads, and a filter run swaps that list and refreshes all rows. Each bind copies the
 * row's views into a fresh MessageViewHolder, which fills sender, time, text and attachment in
 * that order. The current user id is read once at construction, firstUnreadMessage picks the one
 * row that shows the new indicator, and the image listener is read only when a click happens.
 */
package com.garlavan.staffapp.adapters

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.text.util.Linkify
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.garlavan.staffapp.R
import com.garlavan.staffapp.databinding.ListItemMessageLeftBinding
import com.garlavan.staffapp.databinding.ListItemMessageRightBinding
import com.garlavan.staffapp.extensions.loadCircularImage
import com.garlavan.staffapp.managers.AppManager
import com.garlavan.staffapp.model.messages.ChatReply
import com.garlavan.staffapp.repository.listener.AnnouncementsClickListener
import com.garlavan.staffapp.util.TimeUtils

import java.util.Locale

class ChatThreadAdapter(
    private val chatReplies: List<ChatReply>,
    private val firstUnreadMessage: Long
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), Filterable {
    /**
     * Read once at construction; the !! throws if no user is signed in when the adapter is
     * created, and a later change of user is not picked up.
     */
    private val userId: Long = AppManager.getInstance().getCurrentUser()!!.id
    /**
     * Starts as the full reply list and is replaced only by publishResults, so before any filter
     * run every row maps straight to chatReplies.
     */
    private var filterChatReplies: List<ChatReply> = chatReplies
    /**
     * Stays null until setImageListener is called; clicks check it when they happen, so rows bound
     * before the listener was set still reach it.
     */
    private var announcementListener: AnnouncementsClickListener? = null

    // Sets the listener for image clicks and long clicks
    fun setImageListener(listener: AnnouncementsClickListener) {
        announcementListener = listener
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // getItemViewType only ever returns the two companion constants, so the else branch throws
        // for any other view type.
        return when (viewType) {
            VIEW_TYPE_RIGHT -> {
                val rightBinding = ListItemMessageRightBinding.inflate(inflater)
                RightMessageViewHolder(rightBinding)
            }
            VIEW_TYPE_LEFT -> {
                val leftBinding = ListItemMessageLeftBinding.inflate(inflater)
                LeftMessageViewHolder(leftBinding)
            }
            else -> {
                throw NullPointerException()
            }
        }
    }

    override fun getItemCount(): Int {
        return if (filterChatReplies.isNotEmpty()) {
            filterChatReplies.size
        } else 0
    }

    override fun getItemViewType(position: Int): Int {
        // Replies by the signed-in user get the left layout; a reply with no creator compares null
        // against userId and gets the right layout.
        return if (filterChatReplies[position].creator?.id == userId) {
            VIEW_TYPE_LEFT
        } else {
            VIEW_TYPE_RIGHT
        } // Check the type of message
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        // Guards the index lookup; RecyclerView requests no binds when getItemCount is 0.
        if (filterChatReplies.isNotEmpty()) {
            when (holder.itemViewType) {
                VIEW_TYPE_RIGHT -> {
                    val rightMessageViewHolder = holder as RightMessageViewHolder
                    rightMessageViewHolder.setData(filterChatReplies[position])
                }
                VIEW_TYPE_LEFT -> {
                    val leftMessageViewHolder = holder as LeftMessageViewHolder
                    leftMessageViewHolder.setData(filterChatReplies[position])
                }
            }
        }
    }

    // Filter Impl
    override fun getFilter(): Filter {
        return object : Filter() {
            /**
             * Android runs performFiltering on a worker thread and publishResults on the main
             * thread, so only the result list is built here and the adapter field is set later. An
             * empty query restores a copy of every reply; otherwise a reply matches when its text
             * holds the query ignoring case in the default locale, so "Shift" matches "shift
             * swap?", and replies with null text never match.
             */
            override fun performFiltering(charSequence: CharSequence): FilterResults {
                val charString = charSequence.toString()
                val filteredList: List<ChatReply> = if (charString.isEmpty()) {
                    ArrayList(chatReplies)
                } else {
                    val filtered = ArrayList<ChatReply>()
                    for (message in chatReplies) {
                        if (message.text?.lowercase(Locale.getDefault())?.contains(
                                charString.lowercase(
                                    Locale.getDefault()
                                )
                            ) == true
                        ) {
                            filtered.add(message)
                        }
                    }
                    ArrayList(filtered)
                }
                val filterResults = FilterResults()
                filterResults.values = filteredList
                return filterResults
            }

            override fun publishResults(charSequence: CharSequence, filterResults: FilterResults) {
                // Every filter run replaces the whole list, so all rows are refreshed rather than
                // single items.
                filterChatReplies = filterResults.values as List<ChatReply>
                notifyDataSetChanged()
            }
        }
    }

    /**
     * Both row holders wire views with the same names from their own binding, so the two layouts
     * must keep matching view ids for the shared MessageViewHolder logic to work.
     */
    inner class RightMessageViewHolder(private val binding: ListItemMessageRightBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun setData(chatMessage: ChatReply) {
            // A new MessageViewHolder is built on every bind and is not kept on the row.
            val messageViewHolder = MessageViewHolder()
            messageViewHolder.newIndicator = binding.newIndicator.root
            messageViewHolder.dateTxt = binding.dateTxt
            messageViewHolder.userIcon = binding.userIcon
            messageViewHolder.usernameTxt = binding.usernameTxt
            messageViewHolder.chatTxt = binding.chatTxt
            messageViewHolder.messageImageView = binding.messageImg
            messageViewHolder.progressBar = binding.progressBar
            messageViewHolder.longChatTxt = binding.longChatTxt
            messageViewHolder.videoIcon = binding.videoRL
            messageViewHolder.setData(chatMessage)
        }
    }

    inner class LeftMessageViewHolder(private val binding: ListItemMessageLeftBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun setData(chatMessage: ChatReply) {
            val messageViewHolder = MessageViewHolder()
            messageViewHolder.newIndicator = binding.newIndicator.root
            messageViewHolder.dateTxt = binding.dateTxt
            messageViewHolder.userIcon = binding.userIcon
            messageViewHolder.usernameTxt = binding.usernameTxt
            messageViewHolder.chatTxt = binding.chatTxt
            messageViewHolder.messageImageView = binding.messageImg
            messageViewHolder.progressBar = binding.progressBar
            messageViewHolder.longChatTxt = binding.longChatTxt
            messageViewHolder.videoIcon = binding.videoRL
            messageViewHolder.setData(chatMessage)
        }
    }

    /**
     * Every lateinit view must be assigned before setData, or Kotlin throws
     * UninitializedPropertyAccessException on first access.
     */
    inner class MessageViewHolder {
        lateinit var newIndicator: View
        lateinit var userIcon: ImageView
        lateinit var dateTxt: TextView
        lateinit var chatTxt: TextView
        lateinit var longChatTxt: TextView
        lateinit var usernameTxt: TextView
        lateinit var messageImageView: ImageView
        lateinit var progressBar: ProgressBar
        lateinit var videoIcon: RelativeLayout

        fun setData(chatMessage: ChatReply) {
            // Only the reply whose id equals firstUnreadMessage shows the indicator; a reply with
            // a null id never matches, and every other row hides it so recycled rows do not keep
            // it.
            newIndicator.visibility = if (chatMessage.id != null && chatMessage.id == firstUnreadMessage) View.VISIBLE else View.GONE
            setSenderInfo(chatMessage)
            setMessageTime(chatMessage)
            setMessageText(chatMessage)
            setMessageImage(chatMessage)
        }

        private fun setSenderInfo(chatMessage: ChatReply) {
            // With no creator the name and icon are left as they were, so a recycled row can keep
            // the previous reply's sender.
            chatMessage.creator?.let { chatParticipant ->
                var userName = chatParticipant.fullName
                // The signed-in user is shown as "You"; other creators marked inactive get a
                // suffix. The !! on id, isActive, image route and names throws if any of them is
                // null.
                if (chatParticipant.id!! == userId) {
                    userName = "You"
                } else if (!chatParticipant.isActive!!) {
                    userName += " (inactive)"
                }
                usernameTxt.text = userName
                loadCircularImage(
                    userIcon,
                    chatParticipant.profileImageRoute!!,
                    chatParticipant.firstName!!,
                    chatParticipant.lastName!!
                )
            }
        }

        private fun setMessageTime(chatMessage: ChatReply) {
            var chatDate = ""
            chatMessage.createdAt?.let { date ->
                chatDate = TimeUtils.getDisplayTime(date) ?: ""
            }
            // A missing date or a null or empty display time both end up as "now".
            dateTxt.text = if (TextUtils.isEmpty(chatDate)) "now" else chatDate
        }

        private fun setMessageText(chatMessage: ChatReply) {
            if (!chatMessage.text.isNullOrEmpty()) {
                var chatTV = chatTxt
                // Text over 40 characters goes to the long text view, so a 41-character reply uses
                // longChatTxt and a 40-character one uses chatTxt; the view not used is hidden so
                // a recycled row cannot show stale text in it.
                if (chatMessage.text!!.length > 40) {
                    chatTV = longChatTxt
                    chatTxt.visibility = View.GONE
                } else {
                    longChatTxt.visibility = View.GONE
                }
                chatTV.visibility = View.VISIBLE
                // The "--deleted" marker is removed ignoring case before links for web URLs and
                // phone numbers are added.
                chatTV.text = chatMessage.text!!.replace("--deleted", "", true)
                Linkify.addLinks(chatTV, Linkify.WEB_URLS or Linkify.PHONE_NUMBERS)
                if (chatMessage.isCaption()) {
                    chatTV.gravity = Gravity.START
                }
            } else {
                chatTxt.visibility = View.GONE
                longChatTxt.visibility = View.GONE
            }
        }

        private fun setMessageImage(chatMessage: ChatReply) {
            if (!chatMessage.imageUrl.isNullOrEmpty()) {
                videoIcon.visibility = if (chatMessage.isVideo()) View.VISIBLE else View.GONE
                // The placeholder and spinner are shown at once so a recycled row does not show
                // the previous reply's picture while the new one loads.
                messageImageView.setImageResource(R.drawable.attachment_placeholder)
                messageImageView.visibility = View.VISIBLE
                progressBar.visibility = View.VISIBLE
                // The row's image view keeps the url it shows now, so a load a recycled row
                // started for an earlier reply is dropped when it ends.
                messageImageView.tag = chatMessage.imageUrl
                // Glide.with ties the request to the view's context, and the bitmap is set by hand
                // in the target rather than by loading into the view.
                Glide.with(messageImageView.context).asBitmap()
                    .load(chatMessage.imageUrl!!)
                    .into(object : CustomTarget<Bitmap>() {
                        override fun onResourceReady(
                            resource: Bitmap,
                            transition: Transition<in Bitmap>?
                        ) {
                            // Results whose url no longer matches the row's tag belong to an
                            // earlier bind and are dropped, leaving the spinner running for the
                            // current load.
                            if (messageImageView.tag != chatMessage.imageUrl) return
                            progressBar.visibility = View.GONE
                            messageImageView.setImageBitmap(resource)
                        }

                        override fun onLoadCleared(placeholder: Drawable?) {
                            // Hides the spinner when Glide clears the target, so a cleared load
                            // does not leave it spinning.
                            progressBar.visibility = View.GONE
                        }
                    })
                // Listeners read announcementListener at click time, so none is called if it is
                // still null.
                messageImageView.setOnClickListener {
                    if (announcementListener != null) {
                        announcementListener!!.onImageClick(chatMessage.imageUrl!!, messageImageView)
                    }
                }
                messageImageView.setOnLongClickListener {
                    if (announcementListener != null) {
                        announcementListener!!.onImageDownload(
                            chatMessage.imageUrl!!,
                            chatMessage.picture,
                            messageImageView
                        )
                    }
                    // Returning true consumes the long click, so no normal click follows it.
                    true
                }
            } else {
                videoIcon.visibility = View.GONE
                // Clearing the tag makes any load still pending for this row fail the url check in
                // onResourceReady.
                messageImageView.tag = null
                messageImageView.setImageResource(R.drawable.attachment_placeholder)
                messageImageView.visibility = View.GONE
            }
        }
    }

    companion object {
        /**
         * The values only need to differ; they tie getItemViewType to onCreateViewHolder and
         * onBindViewHolder.
         */
        private const val VIEW_TYPE_RIGHT = 0
        private const val VIEW_TYPE_LEFT = 1
    }
}
