/*
 * Adapts a fixed list of Facility objects into rows that show the name and a check state.
 * Selection state lives on the Facility objects themselves. On a tap, selectItem clears every
 * flag, sets the tapped one, stores its id under SELECTED_COMMUNITY_ID and redraws all rows; the
 * activity's onClick callback runs after that. Because the list is the one handed in by the
 * activity, the flags set here stay in those same objects.
 */
package com.garlavan.staffapp.view.activities.community

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.garlavan.staffapp.R
import com.garlavan.staffapp.databinding.CommunityItemViewBinding
import com.garlavan.staffapp.managers.SharedPrefsManager
import com.garlavan.staffapp.model.Facility
import com.garlavan.staffapp.util.CommonUtils

class CommunityListAdapter(
    private val facilities: List<Facility>,
    private val onClick: (Facility) -> Unit
) : RecyclerView.Adapter<CommunityListAdapter.CommunityListHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CommunityListHolder {
        return CommunityListHolder(
            CommunityItemViewBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun getItemCount(): Int {
        return facilities.size
    }

    override fun onBindViewHolder(holder: CommunityListHolder, position: Int) {
        if (facilities.isNotEmpty()) {
            holder.setData(facilities[position]);
        }
    }

    /**
     * Clearing every flag and then calling notifyDataSetChanged rebinds all rows, which removes
     * the highlight from the row that was selected before.
     */
    private fun selectItem(selectedFacility: Facility) {
        for (facility in facilities) {
            facility.isSelected = false
        }
        selectedFacility.isSelected = true
        SharedPrefsManager.getInstance().putData(
            "SELECTED_COMMUNITY_ID",
            selectedFacility.id
        )
        notifyDataSetChanged()
    }

    /**
     * Declared inner so that its click listeners can call selectItem on the enclosing adapter.
     */
    inner class CommunityListHolder(private val binding: CommunityItemViewBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun setData(facility: Facility) {
            binding.name.text = facility.vName
            // Both branches set the check state and the background, because a recycled holder
            // would otherwise keep the look of the row it showed before.
            if (facility.isSelected) {
                binding.checkIcon.isChecked = true
                itemView.setBackgroundColor(CommonUtils.getColor(R.color.bg_highlight))
            } else {
                binding.checkIcon.isChecked = false
                itemView.setBackgroundColor(CommonUtils.getColor(R.color.colorWhite))
            }
            // The row and the check icon run the same two steps, so tapping either one selects the
            // facility and then notifies the activity.
            binding.root.setOnClickListener {
                selectItem(facility)
                onClick(facility)
            }
            binding.checkIcon.setOnClickListener {
                selectItem(facility)
                onClick(facility)
            }
        }
    }
}
