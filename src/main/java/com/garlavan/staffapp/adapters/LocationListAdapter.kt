/*
 * Supplies an expandable list whose groups are the TreeMap's keys in sorted order and whose
 * children are the locations under each key. Every group and child view is inflated fresh on each
 * call and filled through small holder classes. Tapping a row or its check icon updates the
 * checked flags in the "Available" group, refreshes the list, then passes the location to onClick.
 */
package com.garlavan.staffapp.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseExpandableListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.garlavan.staffapp.R
import com.garlavan.staffapp.databinding.CommunityItemViewBinding
import com.garlavan.staffapp.databinding.SimpleTextViewBinding
import com.garlavan.staffapp.extensions.loadImage
import com.garlavan.staffapp.model.calendar.EventLocation
import com.garlavan.staffapp.util.CommonUtils
import java.util.TreeMap

class LocationListAdapter(private val locationMap: TreeMap<String, List<EventLocation>>, private val onClick: (EventLocation) -> Unit) : BaseExpandableListAdapter() {
    /**
     * A live view of the map's keys in ascending order; groups are found by position in it, so
     * group order follows the TreeMap's sorting.
     */
    private var headerData: Set<String> = locationMap.keys

    override fun hasStableIds(): Boolean {
        return false
    }

    override fun getGroupView(groupPosition: Int, isExpanded: Boolean, convertView: View?, parent: ViewGroup): View {
        // convertView is ignored, so a new view is inflated for every group on each call.
        val binding = SimpleTextViewBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        GroupLocationHolder(binding).bindData(getGroup(groupPosition))
        return binding.root
    }

    override fun getGroup(groupPosition: Int): String {
        // elementAt walks the set from the start, so lookup cost grows with the group position.
        return headerData.elementAt(groupPosition)
    }

    override fun getChildView(groupPosition: Int, childPosition: Int, isLastChild: Boolean, convertView: View?, parent: ViewGroup): View {
        val binding = CommunityItemViewBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        LocationListViewHolder(binding).setData(getChild(groupPosition, childPosition))

        return binding.root
    }

    override fun isChildSelectable(groupPosition: Int, childPosition: Int): Boolean {
        return true
    }


    override fun getChildrenCount(groupPosition: Int): Int {
        // Keys come from headerData, so they exist in the map; only a null list value would throw
        // here.
        return locationMap[getGroup(groupPosition)]!!.size
    }

    override fun getChildId(groupPosition: Int, childPosition: Int): Long {
        // IDs are plain positions and shift when the data changes, matching hasStableIds returning
        // false.
        return childPosition.toLong()
    }

    override fun getChild(groupPosition: Int, childPosition: Int): EventLocation {
        return locationMap[getGroup(groupPosition)]!![childPosition]
    }

    override fun getGroupId(groupPosition: Int): Long {
        return groupPosition.toLong()
    }

    override fun getGroupCount(): Int {
        return headerData.size
    }

    /**
     * Extends RecyclerView.ViewHolder only to use itemView; the expandable list never recycles it.
     */
    inner class LocationListViewHolder(private val binding: CommunityItemViewBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun setData(location: EventLocation) {
            binding.name.text = location.name
            // Unavailable locations get a different icon and a dimmed, disabled check icon.
            if (!location.isAvailable) {
                binding.icon.loadImage(R.drawable.ic_no_location)
                binding.checkIcon.isEnabled = false
                binding.checkIcon.alpha = 0.5f
            } else {
                binding.icon.loadImage(R.drawable.ic_room)
                binding.checkIcon.isEnabled = true
                binding.checkIcon.alpha = 1.0f
            }
            // The model's checked flag, not the check icon's own state, decides how the row looks
            // on every rebind.
            if (location.checked) {
                binding.checkIcon.isChecked = true
                itemView.setBackgroundColor(CommonUtils.getColor(R.color.bg_highlight))
            } else {
                binding.checkIcon.isChecked = false
                itemView.setBackgroundColor(CommonUtils.getColor(R.color.colorWhite))
            }

            // The row and the check icon share one path: update the flags, then call the caller's
            // callback. The callback fires even for unavailable locations.
            binding.root.setOnClickListener {
                selectItem(location)
                onClick(location)
            }
            binding.checkIcon.setOnClickListener {
                selectItem(location)
                onClick(location)
            }
        }
    }

    inner class GroupLocationHolder(private val binding: SimpleTextViewBinding) {

        fun bindData(groupName: String) {
            binding.lblAvailable.text = groupName
        }

    }


    // Only one available location can be checked at a time
    private fun selectItem(selectedItem: EventLocation) {
        // Taps on unavailable locations change no flags and trigger no refresh.
        if (selectedItem.isAvailable) {
            // Only the group keyed "Available" is cleared, and the map must hold that key or this
            // throws. Example: checking B after A sets A to false and B to true, leaving one
            // checked row.
            for (location in locationMap.get("Available")!!) {
                location.checked = false
            }
            selectedItem.checked = true
            // Rebuilding the views makes the new checked state visible.
            notifyDataSetChanged()
        }
    }

}
