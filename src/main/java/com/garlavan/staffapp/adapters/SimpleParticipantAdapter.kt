/*
 * Binds a fixed list of chat participants to rows that show a name, a role and an avatar. The
 * current user's id is read once when the adapter is built, so a logged-in user must exist at that
 * point. Each row compares against that id to label the user's own row "You".
 */
package com.garlavan.staffapp.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.garlavan.staffapp.databinding.SimpleResidentItemBinding
import com.garlavan.staffapp.extensions.loadCircularImage
import com.garlavan.staffapp.managers.AppManager
import com.garlavan.staffapp.model.messages.ChatParticipant

class SimpleParticipantAdapter(private val participants: List<ChatParticipant>) :
    RecyclerView.Adapter<SimpleParticipantAdapter.SimpleParticipantViewHolder>() {

    private val loggedInUserId = AppManager.instance.getCurrentUser()!!.id

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SimpleParticipantViewHolder {
        val binding = SimpleResidentItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return SimpleParticipantViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return participants.size
    }

    override fun onBindViewHolder(holder: SimpleParticipantViewHolder, position: Int) {
        holder.setData(participants[position])
    }

    inner class SimpleParticipantViewHolder(private val binding: SimpleResidentItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun setData(participant: ChatParticipant) {
            binding.name.text = if (participant.id == loggedInUserId) {
                "You"
            } else {
                var name = participant.fullName
                // isActive, isFamilyMember, firstName and lastName are asserted non-null with !!,
                // so a participant missing any of them throws during binding.
                if (!participant.isActive!!) {
                    name += " (inactive)"
                }
                name
            }

            // The role label gets the relationship name appended when one is present. A family
            // member whose relationship is named "Daughter" shows "Family - Daughter", and a staff
            // member without a relationship shows "Staff".
            var desc = "Staff"
            if (participant.isFamilyMember!!) {
                desc = "Family"
            }

            participant.relationship?.let {
                desc += " - ${it.name}"
            }
            binding.descriptionTxt.text = desc
            binding.icon.loadCircularImage(
                participant.profileImageRoute,
                participant.firstName!!,
                participant.lastName!!
            )
        }
    }
}
