/*
 * Shows one list that mixes section headers with chat participants, picking the row type from each
 * item's isSection flag. Tapping a participant's check icon flips its isChecked flag and adds it
 * to or removes it from selectedParticipants, which callers read through selectedItems. Tapping a
 * header's check icon selects or clears every participant of that header's group, and then rebinds
 * the whole list. Selection lives both on the item objects and in selectedParticipants, and
 * applyFilter clears neither, so selections carry across filters.
 */
package com.garlavan.staffapp.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.garlavan.staffapp.databinding.ListHeaderParticipantsBinding
import com.garlavan.staffapp.databinding.ResidentItemViewBinding
import com.garlavan.staffapp.extensions.loadCircularImage
import com.garlavan.staffapp.managers.AppManager
import com.garlavan.staffapp.model.calendar.CalendarItemSection
import com.garlavan.staffapp.model.calendar.ICalendarEvent
import com.garlavan.staffapp.model.messages.ChatParticipant

/**
 * The list is mutated in place by applyFilter, so the caller's ArrayList changes too.
 */
class ParticipantsListAdapter(private val participants: ArrayList<ICalendarEvent>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        private const val VIEW_TYPE_HEADER = 0
        private const val VIEW_TYPE_BODY = 1
    }

    private val loggedInUserId: Long

    /**
     * Needs a logged-in user when the adapter is built; if getCurrentUser returns null, the !!
     * throws here.
     */
    init {
        val user = AppManager.instance.getCurrentUser()!!
        loggedInUserId = user.id
    }

    /**
     * The events list must be a different list from participants, because clearing first and then
     * copying the same list would leave nothing.
     */
    fun applyFilter(events: ArrayList<ICalendarEvent>) {
        this.participants.clear()
        this.participants.addAll(events)
        notifyDataSetChanged()
    }

    /**
     * Holds the participant objects themselves; removal by a single tap matches on id, while
     * removal through a header matches on equality.
     */
    private val selectedParticipants: ArrayList<ChatParticipant> = arrayListOf()

    val selectedItems: ArrayList<ChatParticipant>
        get() = selectedParticipants

    /**
     * Only the two view type constants reach here, since getItemViewType returns nothing else; any
     * other type would leave viewHolder null and the !! would throw.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        var viewHolder: RecyclerView.ViewHolder? = null
        when (viewType) {
            VIEW_TYPE_HEADER -> {
                val binding = ListHeaderParticipantsBinding.inflate(inflater)
                viewHolder = SectionViewHolder(binding)
            }
            VIEW_TYPE_BODY -> {
                val binding = ResidentItemViewBinding.inflate(inflater, parent, false)
                viewHolder = ParticipantViewHolder(binding)
            }
        }
        return viewHolder!!
    }

    override fun getItemCount(): Int {
        return if (participants.isNotEmpty()) participants.size else 0
    }

    /**
     * The casts rely on getItemViewType: an item flagged isSection must be a CalendarItemSection,
     * and any other item must be a ChatParticipant, or a ClassCastException follows.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (participants.isNotEmpty()) {
            when (holder.itemViewType) {
                VIEW_TYPE_HEADER -> {
                    val section = participants[position] as CalendarItemSection
                    (holder as SectionViewHolder).setData(section)
                }
                VIEW_TYPE_BODY -> {
                    val participant = participants[position] as ChatParticipant
                    (holder as ParticipantViewHolder).setData(participant)
                }
            }

        }
    }


    /**
     * For example, the list [section, participant, participant] gives the types 0, 1, 1.
     */
    override fun getItemViewType(position: Int): Int {
        return if (participants[position].isSection) {
            return VIEW_TYPE_HEADER
        } else {
            VIEW_TYPE_BODY
        }
    }

    inner class SectionViewHolder(private val binding: ListHeaderParticipantsBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * The listener is set again on every bind, so it always acts on the section now bound to
         * this recycled view.
         */
        fun setData(section: CalendarItemSection) {
            binding.headerDateText.text = section.title.uppercase()
            binding.checkIcon.isChecked = section.selected
            binding.checkIcon.setOnClickListener {
                // The flag is flipped before the helper runs, because the helper's
                // notifyDataSetChanged rebinds this header with the new state.
                when (section.selected) {
                    true -> {
                        section.selected = false
                        removeSection(section.title)
                    }
                    false -> {
                        section.selected = true
                        selectAllSection(section.title)
                    }
                }
            }

        }

    }

    inner class ParticipantViewHolder(private val binding: ResidentItemViewBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun setData(participant: ChatParticipant) {
            // The row for the logged-in user reads "You" whatever its active state, and isActive
            // is never read for it.
            val text = when (participant.id) {
                loggedInUserId -> {
                    "You"
                }
                else -> {
                    // isActive must be non-null for every other participant.
                    if (participant.isActive!!)
                        participant.fullName
                    else
                        "${participant.fullName} (inactive)"
                }
            }

            binding.name.text = text

            //Staff / family info
            var relationshipText =
                if (participant.isFamilyMember!!)
                    "Family"
                else
                    "Staff"

            // For example, a family member whose relationship name is Son shows "Family - Son".
            if (participant.relationship != null)
                relationshipText += " - ${participant.relationship!!.name}"

            binding.descriptionTxt.text = relationshipText

            //Responsibility Info
            if (participant.responsibility != null) {
                binding.responsibilityTxt.visibility = View.VISIBLE
                binding.responsibilityTxt.text = participant.responsibility!!.name
            } else {
                binding.responsibilityTxt.visibility = View.GONE
            }

            // Recycled views keep their old check state, so it is reset from the model on every
            // bind.
            binding.checkIcon.isChecked = participant.isChecked
            // firstName and lastName must be non-null or the !! throws.
            binding.icon.loadCircularImage(participant.profileImageRoute, participant.firstName!!, participant.lastName!!)
            binding.checkIcon.setOnClickListener {
                if (participant.isChecked) {
                    participant.isChecked = false
                    val selectedParticipant = selectedParticipants.find { it.id == participant.id }
                    selectedParticipant?.run {
                        selectedParticipants.remove(this)
                    }
                } else {
                    participant.isChecked = true
                    // No duplicate check is needed here, since this branch runs only when the
                    // participant was unchecked.
                    selectedParticipants.add(participant)
                }


            }

        }
    }

    /**
     * Clears the whole group that the header names and leaves every section row untouched.
     */
    private fun removeSection(sectionTitle: String) {
        val participantRows =
            participants.filter { participant -> !participant.isSection }

        // The match ignores case: "Family Members" takes this branch, and any other title, such as
        // "Staff", clears staff members instead; isFamilyMember, or isStaffMember in the other
        // branch, must be non-null on each participant it reaches.
        if (sectionTitle.contains("family", true)) {
            participantRows.forEach {
                if (it is ChatParticipant && it.isFamilyMember!!) {
                    it.isChecked = false
                    selectedParticipants.remove(it)
                }
            }
        } else {
            participantRows.forEach {
                if (it is ChatParticipant && it.isStaffMember!!) {
                    it.isChecked = false
                    selectedParticipants.remove(it)
                }
            }
        }
        notifyDataSetChanged()
    }

    private fun selectAllSection(sectionTitle: String) {
        val participantRows =
            participants.filter { participant -> !participant.isSection }

        if (sectionTitle.contains("family", true)) {
            participantRows.forEach {
                if (it is ChatParticipant && it.isFamilyMember!!) {
                    it.isChecked = true
                    // The id check stops a participant who was already ticked on its own from
                    // being added a second time.
                    if (selectedParticipants.none { p -> p.id == it.id }) selectedParticipants.add(it)
                }
            }
        } else {
            participantRows.forEach {
                if (it is ChatParticipant && it.isStaffMember!!) {
                    it.isChecked = true
                    if (selectedParticipants.none { p -> p.id == it.id }) selectedParticipants.add(it)
                }
            }
        }
        notifyDataSetChanged()

    }


}
