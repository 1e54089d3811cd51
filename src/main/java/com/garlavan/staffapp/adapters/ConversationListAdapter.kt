/*
 * Shows a searchable list of chat conversations for one resident in a RecyclerView. The adapter
 * keeps the full list it was given and a separate displayed list. The Filter builds a new list of
 * conversations whose title matches the query. publishResults then swaps that list in, reports
 * whether it is empty through emptyViewOB and redraws. Each row holder binds the title, a preview
 * and time of the last reply, the unread marker, participant counts and the other participant's
 * avatar.
 */
package com.garlavan.staffapp.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import com.garlavan.staffapp.R
import com.garlavan.staffapp.databinding.ConversationViewBinding
import com.garlavan.staffapp.extensions.loadCircularImage
import com.garlavan.staffapp.model.messages.ChatParticipant
import com.garlavan.staffapp.model.messages.Conversation
import com.garlavan.staffapp.util.TimeUtils

class ConversationListAdapter(
    private val conversationList: ArrayList<Conversation>,
    private val selectedResidentName: String,
    private val currentUserId: Long,
    private val onClick: (Conversation) -> Unit

) :
    RecyclerView.Adapter<ConversationListAdapter.ConversationViewHolder>(), Filterable {
    /**
     * Rows actually displayed; it starts as the very same list object as conversationList and is
     * replaced only in publishResults.
     */
    private var filteredList: ArrayList<Conversation>
    /**
     * Observers get true after a filter pass leaves no rows, so a screen can show an empty state;
     * it stays false until the first filter runs.
     */
    val emptyViewOB = MutableLiveData<Boolean>(false)

    init {
        filteredList = conversationList
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ConversationViewHolder {
        val binding =
            ConversationViewBinding.inflate(LayoutInflater.from(parent.context))
        return ConversationViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return if (filteredList.isEmpty()) 0 else filteredList.size
    }

    override fun onBindViewHolder(holder: ConversationViewHolder, position: Int) {
        if (filteredList.isNotEmpty()) {
            holder.setData(filteredList[position])
        }
    }

    override fun getFilter(): Filter {
        return object : Filter() {
            override fun performFiltering(charSequence: CharSequence): FilterResults {
                val charString: String = charSequence.toString()
                // An empty query returns the source list itself, restoring every conversation.
                // Otherwise matching is a case-insensitive substring test on chatTitle, and
                // conversations without a title never match. Example: query "Care" keeps a title
                // "Daily care team".
                val filteredConversationList = if (charString.isEmpty()) {
                    conversationList
                } else {
                    val filteredList = ArrayList<Conversation>()
                    for (row in conversationList) {
                        if (row.chatTitle != null && row.chatTitle!!.lowercase()
                                .contains(charString.lowercase())
                        ) {
                            filteredList.add(row)
                        }
                    }
                    filteredList
                }
                val filterResults = FilterResults()
                filterResults.values = filteredConversationList
                return filterResults
            }

            override fun publishResults(
                charSequence: CharSequence,
                filterResults: FilterResults
            ) {
                filteredList = filterResults.values as ArrayList<Conversation>
                emptyViewOB.value = filteredList.isEmpty()
                notifyDataSetChanged()
            }
        }
    }

    inner class ConversationViewHolder(private val binding: ConversationViewBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun setData(item: Conversation) {
            // The listener captures this row's item, so it is set again on every bind as holders
            // are recycled.
            binding.root.setOnClickListener { onClick(item) }
            binding.name.text = item.chatTitle
            binding.residentNameTxt.text = "Resident: $selectedResidentName"
            val isVideo: Boolean = item.lastReply?.isVideo() ?: false
            // Every bound conversation must have a lastReply with createdAt, or this non-null
            // assertion throws.
            val dateLong: Long = item.lastReply?.createdAt!!
            val time: String = "\u2022 " + TimeUtils.getDisplayTime(dateLong);
            // An empty or missing reply text is shown as "Photo", or as "Video" when the reply is
            // a video; otherwise the text itself is shown.
            val lastMessage: String =
                if (item.lastReply?.text.isNullOrEmpty()) {
                    if (item.lastReply?.text.isNullOrEmpty() && !isVideo) {
                        "Photo"
                    } else if (item.lastReply?.text.isNullOrEmpty() && isVideo) {
                        "Video"
                    } else {
                        ""
                    }
                } else item.lastReply?.text!!
            binding.lastMessageTxt.text = lastMessage
            binding.messageTimeTxt.text = time

            // unRead must be non-null. The marker is set in both branches so a recycled holder
            // does not keep the previous row's state.
            val isUnRead = item.unRead!!
            if(isUnRead){
                binding.unreadView.visibility = View.VISIBLE
            }
            else{
                binding.unreadView.visibility = View.GONE
            }

            var familyMember = ""
            var staffMember = ""
            var recipient : ChatParticipant? = null
            if(!item.participants.isNullOrEmpty()) {
                val list = item.participants!!
                // The avatar belongs to the first participant unless that is the signed-in user,
                // in which case the second is used. Example: ids [5, 9] with currentUserId 5 give
                // recipient 9; a lone participant 5 gives no recipient and the default icon.
                recipient = list[0]
                // Show the other participant when the first one is the current user
                if(currentUserId == recipient.id){
                    recipient = if (list.size > 1) list[1] else null
                }
                // Each participant must have both flags non-null. Example: two staff and one
                // family member give "(2) Staff" and "(1) Family"; a zero count leaves the bare
                // label.
                val countStaff = list.count { it.isStaffMember!!}
                val countFamily = list.count { it.isFamilyMember!!}
                familyMember = if(countFamily > 0) "($countFamily) Family" else "Family"
                staffMember = if(countStaff > 0) "($countStaff) Staff" else "Staff"
                binding.lblFamily.text = familyMember
                binding.lblStaff.text = staffMember
            }
            else{
                binding.lblFamily.text = "Family"
                binding.lblStaff.text = "Staff"
            }
            // When an image route exists, first and last name must also be non-null, since both
            // are asserted for loadCircularImage.
            if(recipient?.profileImageRoute != null){
                binding.icon.loadCircularImage(recipient.profileImageRoute!!,
                    recipient.firstName!!, recipient.lastName!!)
            }
            else{
                binding.icon.setImageResource(R.drawable.activity_default_user)
            }
        }
    }
}
