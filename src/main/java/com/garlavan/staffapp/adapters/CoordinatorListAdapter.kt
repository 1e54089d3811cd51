/*
 * Shows a checkable, searchable list of coordinators and collects the ones the user picks.
 * Selection lives in each Coordinator's isChecked flag, not in the adapter. A choice therefore
 * survives filtering, and getSelectedItems reads it back from the full list. Tapping a row or its
 * check box flips the flag and redraws every row, while the Filter narrows the displayed list by
 * name.
 */
package com.garlavan.staffapp.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import androidx.recyclerview.widget.RecyclerView
import com.garlavan.staffapp.R
import com.garlavan.staffapp.databinding.CoordinateItemViewBinding
import com.garlavan.staffapp.model.Coordinator
import com.garlavan.staffapp.util.CommonUtils

class CoordinatorListAdapter(private val coordinators: List<Coordinator>) :
    RecyclerView.Adapter<CoordinatorListAdapter.CoordinatorListHolder>(), Filterable {

    /**
     * Rows currently displayed: either the full coordinators list or the latest filter result.
     */
    private var coordinatorFilterList: List<Coordinator>

    init {
        coordinatorFilterList = coordinators
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CoordinatorListHolder {
        val binding =
            CoordinateItemViewBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return CoordinatorListHolder(binding)
    }

    override fun getItemCount(): Int {
        return coordinatorFilterList.size
    }

    override fun onBindViewHolder(holder: CoordinatorListHolder, position: Int) {
        if (coordinatorFilterList.isNotEmpty()) {
            holder.setData(coordinatorFilterList[position])
        }
    }

    inner class CoordinatorListHolder(private val binding: CoordinateItemViewBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun setData(item: Coordinator) {
            binding.name.text = item.name
            // eCoordinatorType must be non-null. A type containing the lowercase text "external"
            // is labelled "Manually Added" and every other type "Staff"; the test is
            // case-sensitive.
            binding.descriptionTxt.text =
                if (item.eCoordinatorType!!.contains("external")) "Manually Added" else "Staff"
            // Check state and background are both set on every bind, so recycled rows do not keep
            // a previous highlight.
            if (item.isChecked) {
                binding.checkIcon.isChecked = true
                itemView.setBackgroundColor(CommonUtils.getColor(R.color.bg_highlight))
            } else {
                binding.checkIcon.isChecked = false
                itemView.setBackgroundColor(CommonUtils.getColor(R.color.colorWhite))
            }

            // The row and its check box both toggle the same flag.
            binding.root.setOnClickListener {
                selectItem(item)
            }
            binding.checkIcon.setOnClickListener {
                selectItem(item)
            }
        }
    }

    /**
     * Flips the flag on the model object itself and rebinds every row, which is how the check box
     * and the highlight pick up the new state.
     */
    private fun selectItem(selectedItem: Coordinator) {
        selectedItem.isChecked = !selectedItem.isChecked
        notifyDataSetChanged()
    }

    /**
     * Clears the flag on every coordinator, including ones hidden by the filter; displayed rows
     * change only when they are next bound.
     */
    fun resetItems() {
        for (coordinator in coordinators) {
            coordinator.isChecked = false
        }
    }

    /**
     * Scans the full list rather than the filtered one, so items chosen before a search are still
     * returned, in the order of coordinators.
     */
    fun getSelectedItems(): ArrayList<Coordinator> {
        val coordinatorList = ArrayList<Coordinator>()
        for (coordinator in coordinators) {
            if (coordinator.isChecked) coordinatorList.add(coordinator)
        }
        return coordinatorList
    }

    override fun getFilter(): Filter {
        return object : Filter() {
            override fun performFiltering(charSequence: CharSequence): FilterResults {
                val searchCharString = charSequence.toString()
                // This runs on the filter's worker thread, so the shown list changes only in
                // publishResults.
                val list = if (searchCharString.isEmpty()) {
                    coordinators
                } else {
                    val searchResults: MutableList<Coordinator> = ArrayList()
                    for (coordinator in coordinators) {
                        // A name matches if it contains the query ignoring case, or contains it
                        // exactly as typed. Example: query "ann" keeps "Joanne".
                        if (coordinator.name.lowercase()
                                .contains(searchCharString.lowercase()) ||
                            coordinator.name.contains(charSequence)
                        ) {
                            searchResults.add(coordinator)
                        }
                    }
                    searchResults
                }
                val filterResults = FilterResults()
                filterResults.values = list
                return filterResults
            }

            override fun publishResults(
                charSequence: CharSequence,
                filterResults: FilterResults
            ) {
                // The cast holds because performFiltering only ever stores a List<Coordinator> in
                // values.
                coordinatorFilterList = filterResults.values as List<Coordinator>
                notifyDataSetChanged()
            }
        }
    }
}
