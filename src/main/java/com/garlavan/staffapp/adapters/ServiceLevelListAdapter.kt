/*
 * Shows a checkable, searchable list of service levels and turns the checked ones into event
 * links. Checks live on the ServiceLevel objects themselves. Tapping a row flips isChecked and
 * redraws every row, and getSelectedItems later reads those flags from the full list. The filter
 * builds a matching sublist off the main thread, then publishResults swaps it in as the shown list
 * and reports whether it is empty through emptyViewOB.
 */
package com.garlavan.staffapp.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import com.garlavan.staffapp.R
import com.garlavan.staffapp.databinding.DepartmentItemViewBinding
import com.garlavan.staffapp.extensions.loadImage
import com.garlavan.staffapp.model.calendar.EventServiceLevel
import com.garlavan.staffapp.model.calendar.ServiceLevel
import com.garlavan.staffapp.util.CommonUtils
import java.util.Locale

class ServiceLevelListAdapter(private val serviceLevels: ArrayList<ServiceLevel>) :
    RecyclerView.Adapter<ServiceLevelListAdapter.ServiceLevelListHolder>(), Filterable {
    /**
     * Starts as the same list object as serviceLevels, so the full list is shown until a filter
     * result is published.
     */
    private var serviceLevelFilterList: ArrayList<ServiceLevel> = serviceLevels


    /**
     * True when the last published filter result had no items. It starts false and changes only in
     * publishResults.
     */
    val emptyViewOB = MutableLiveData(false)
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ServiceLevelListHolder {
        val binding =
            DepartmentItemViewBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ServiceLevelListHolder(binding)

    }

    override fun getItemCount(): Int {
        return serviceLevelFilterList.size
    }

    override fun onBindViewHolder(holder: ServiceLevelListHolder, position: Int) {
        if (serviceLevelFilterList.isNotEmpty()) {
            holder.setData(serviceLevelFilterList[position])
        }
    }

    inner class ServiceLevelListHolder(private val binding: DepartmentItemViewBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun setData(serviceLevel: ServiceLevel) {
            binding.name.text = serviceLevel.vDescription
            binding.icon.loadImage(R.drawable.ic_graph)
            // Both branches set the check state and background because holders are reused, and a
            // row would otherwise keep the previous item's look.
            if (serviceLevel.isChecked) {
                binding.checkIcon.isChecked = true
                itemView.setBackgroundColor(CommonUtils.getColor(R.color.bg_highlight))
            } else {
                binding.checkIcon.isChecked = false
                itemView.setBackgroundColor(CommonUtils.getColor(R.color.colorWhite))
            }
            binding.root.setOnClickListener {
                selectItem(serviceLevel)
            }
            binding.checkIcon.setOnClickListener {
                selectItem(serviceLevel)
            }

        }
    }

    /**
     * The row click and the checkbox click both land here, so one tap toggles once. The flag is
     * set on the same object held in serviceLevels.
     */
    private fun selectItem(selectedItem: ServiceLevel) {
        selectedItem.isChecked = !selectedItem.isChecked
        notifyDataSetChanged()
    }

    /**
     * Clears every check in the full list, including rows hidden by a filter. It does not notify,
     * so rows on screen keep their look until the next redraw.
     */
    fun resetItems() {
        for (item in serviceLevels) {
            item.isChecked = false
        }
    }

    /**
     * Reads the full list rather than the filtered one, so an item checked before a search stays
     * selected while hidden. With the first and third of three items checked, the result holds two
     * entries carrying those items' vId values.
     */
    fun getSelectedItems(): ArrayList<EventServiceLevel> {
        val selectedItemList = ArrayList<EventServiceLevel>()
        for (item in serviceLevels) {
            if (item.isChecked) {
                selectedItemList.add(EventServiceLevel(fkServiceLevelId = item.vId, serviceLevel = item))
            }
        }
        return selectedItemList
    }
    override fun getFilter(): Filter {
        return object : Filter() {
            override fun performFiltering(charSequence: CharSequence): FilterResults {
                val charString = charSequence.toString()
                // An empty query restores the full list object instead of a copy. This runs on the
                // filter's worker thread, so the shown list changes only in publishResults.
                val list = if (charString.isEmpty()) {
                    serviceLevels
                } else {
                    // Match the query against either the description or the name
                    val filteredList = ArrayList<ServiceLevel>()
                    for (item in serviceLevels) {
                        // Both sides are lowercased with the default locale, so the query "lab"
                        // matches a description of "Lab Tech".
                        if (item.vDescription.lowercase(Locale.getDefault()).contains(charString.lowercase(Locale.getDefault()))
                            || item.name.lowercase(Locale.getDefault()).contains(charString.lowercase(Locale.getDefault()))) {
                            filteredList.add(item)
                        }
                    }
                    filteredList
                }
                val filterResults = FilterResults()
                filterResults.values = list
                return filterResults
            }

            override fun publishResults(
                charSequence: CharSequence,
                filterResults: FilterResults
            ) {
                // publishResults runs on the main thread, so the list swap, the direct LiveData
                // set and the redraw happen in step with the view.
                serviceLevelFilterList = filterResults.values as ArrayList<ServiceLevel>
                emptyViewOB.value = serviceLevelFilterList.isEmpty()
                notifyDataSetChanged()
            }
        }
    }
}
