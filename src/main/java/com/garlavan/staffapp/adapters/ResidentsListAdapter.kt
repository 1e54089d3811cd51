/*
 * Lists residents with optional check boxes, lets callers narrow the rows by search text and by a
 * set of resident ids, and reports the checked residents as attendance records. residents is the
 * full source list, and residentsFilterList is the subset on screen, replaced by
 * applySearchFilter, applyGroupFilter and resetFilter. Checked state is stored on each Resident,
 * so it carries across filters, and getSelectedItems and resetItems cover hidden residents as
 * well. A tap on a row goes to onItemClick when one is set and otherwise toggles the row.
 */
package com.garlavan.staffapp.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import com.garlavan.staffapp.R
import com.garlavan.staffapp.databinding.ResidentItemViewBinding
import com.garlavan.staffapp.extensions.loadCircularImage
import com.garlavan.staffapp.model.Resident
import com.garlavan.staffapp.model.calendar.EventAttendance
import com.garlavan.staffapp.util.CommonUtils

class ResidentsListAdapter(private val residents: List<Resident>) :
    RecyclerView.Adapter<ResidentsListAdapter.ResidentListHolder>() {

    /**
     * When this is null, a tap on a row toggles its check state instead.
     */
    private var onItemClick: ((Resident) -> Unit)? = null
    /**
     * Starts as the same list as residents, so every resident shows until a filter runs.
     */
    private var residentsFilterList: List<Resident> = residents
    /**
     * Set only by the search and group filters; LiveData's value setter must be called on the main
     * thread.
     */
    val emptyViewOB = MutableLiveData<Boolean>(false)
    private var showCheckBox = true

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ResidentListHolder {
        val binding = ResidentItemViewBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ResidentListHolder(binding)
    }

    /**
     * Does not notify, so the change shows only when rows are next bound.
     */
    fun setShowCheckBox(show: Boolean) {
        showCheckBox = show
    }

    fun setOnClickListener(onClick: (Resident) -> Unit) {
        onItemClick = onClick
    }

    override fun getItemCount(): Int {
        return residentsFilterList.size
    }

    override fun onBindViewHolder(holder: ResidentListHolder, position: Int) {
        if (residentsFilterList.isNotEmpty())
            holder.setData(residentsFilterList[position])
    }

    val shownResidents: List<Resident>
        get() = residentsFilterList

    /**
     * Only the rows on screen are checked; residents hidden by a filter are left as they are.
     */
    fun selectAll() {
        residentsFilterList.forEach {
            it.isChecked = true
        }
        notifyDataSetChanged()
    }

    /**
     * A full refresh redraws the row's check box and background color.
     */
    private fun selectItem(resident: Resident) {

        resident.isChecked = !resident.isChecked

        notifyDataSetChanged()
    }


    inner class ResidentListHolder(private val binding: ResidentItemViewBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun setData(resident: Resident) {

            with(binding)
            {

                name.text = resident.name
                if (!resident.vRoomNo.isNullOrEmpty()) {
                    descriptionTxt.visibility = View.VISIBLE
                    descriptionTxt.text = "Room # ${resident.vRoomNo}"
                } else {
                    descriptionTxt.visibility = View.GONE
                }


                // profileImageRoute, vFirstName and vLastName must all be non-null or the !!
                // throws.
                icon.loadCircularImage(resident.profileImageRoute!!, resident.vFirstName!!, resident.vLastName!!)

                if (!resident.vCodeStatus.isNullOrEmpty()) {
                    codeStatus.visibility = View.VISIBLE
                    codeStatus.text = resident.vCodeStatus
                } else {
                    codeStatus.visibility = View.GONE
                }


                // Checked rows get the bg_highlight background and unchecked rows get white, but
                // only while check boxes are shown.
                if (showCheckBox) {
                    checkIcon.visibility = View.VISIBLE
                    if (resident.isChecked) {
                        checkIcon.isChecked = true
                        itemView.setBackgroundColor(CommonUtils.getColor(R.color.bg_highlight))
                    } else {
                        checkIcon.isChecked = false
                        itemView.setBackgroundColor(CommonUtils.getColor(R.color.colorWhite))
                    }
                } else {
                    checkIcon.visibility = View.GONE
                }


                root.setOnClickListener {
                    if (onItemClick != null) {
                        onItemClick?.invoke(resident)
                    } else {
                        selectItem(resident)
                    }
                }
                // The check icon always toggles the row, even when onItemClick is set.
                checkIcon.setOnClickListener {
                    selectItem(resident)
                }
            }

        }


    }

    /**
     * Acts only when no filter ids are given: it shows all residents with checked ones first, and
     * sortedByDescending is stable, so order within each group is kept; otherwise the shown list
     * stays as it is and is only redrawn.
     */
    fun resetFilter(selectedFilters: ArrayList<Long>) {
        if (selectedFilters.isEmpty()) {
            residentsFilterList = residents.sortedByDescending {
                it.isChecked
            }
        }

        notifyDataSetChanged()
    }


    /**
     * Clears every resident, including ones hidden by a filter. Pass false when the caller
     * refreshes the list itself afterwards.
     */
    fun resetItems(notify: Boolean) {
        residents.forEach {
            it.isChecked = false
        }

        if (notify) {
            notifyDataSetChanged()
        }
    }

    /**
     * Checked residents hidden by a filter are included as well.
     */
    fun getSelectedItems(): ArrayList<EventAttendance> {
        val selectedResidents: ArrayList<EventAttendance> = arrayListOf()
        residents.filter { it.isChecked }.forEach {
            selectedResidents.add(
                EventAttendance(null, 1, it.id)
            )
        }
        return selectedResidents
    }


    /**
     * Name matching ignores case; for example, query "ann" with filters [3, 7] keeps residents
     * with id 3 or 7 whose name contains "ann", and a null or empty query with no filters shows
     * everyone. Unlike applyGroupFilter, this does not move checked residents to the top.
     */
    fun applySearchFilter(query: String?, selectedFilters: ArrayList<Long>) {
        val filteredList: ArrayList<Resident> = arrayListOf()
        if (!query.isNullOrEmpty() && selectedFilters.isNotEmpty()) {
            residents.forEach {
                if (selectedFilters.contains(it.id)) {
                    if (it.name.lowercase().contains(query.lowercase())) {
                        filteredList.add(it)
                    }
                }
            }
        } else if (query.isNullOrEmpty() && selectedFilters.isNotEmpty()) {
            residents.forEach {
                if (selectedFilters.contains(it.id)) {
                    filteredList.add(it)
                }
            }
        } else if (!query.isNullOrEmpty() && selectedFilters.isEmpty()) {
            residents.forEach {
                if (it.name.lowercase().contains(query.lowercase())) {
                    filteredList.add(it)
                }
            }
        } else {
            filteredList.addAll(residents)
        }

        residentsFilterList = filteredList
        emptyViewOB.value = residentsFilterList.isEmpty()
        notifyDataSetChanged()
    }

    fun applyGroupFilter(selectedFilters: ArrayList<Long>) {

        val filteredList: ArrayList<Resident> = arrayListOf()

        if (selectedFilters.isNotEmpty()) {
            residents.forEach {
                if (selectedFilters.contains(it.id))
                    filteredList.add(it)
            }
        } else {
            filteredList.addAll(residents)
        }

        // Checked residents come first, because true sorts above false in descending order.
        residentsFilterList = filteredList.sortedByDescending {
            it.isChecked
        }

        emptyViewOB.value = residentsFilterList.isEmpty()
        notifyDataSetChanged()
    }

}
