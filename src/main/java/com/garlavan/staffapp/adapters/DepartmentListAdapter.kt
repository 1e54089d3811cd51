/*
 * Lists departments as checkable rows and narrows them by a text query through Android's Filter.
 * The shown list starts as the same instance as departments and is replaced only in
 * publishResults. Checks are stored on the shared Department objects, so selections made while
 * filtered survive, and getSelectedItems, which reads the full list, sees them. emptyViewOB tells
 * an observer when a query matches nothing.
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
import com.garlavan.staffapp.model.calendar.Department
import com.garlavan.staffapp.model.calendar.EventDepartment
import com.garlavan.staffapp.util.CommonUtils
import java.util.Locale

class DepartmentListAdapter(private val departments: ArrayList<Department>) :
    RecyclerView.Adapter<DepartmentListAdapter.DepartmentListHolder>(),
    Filterable {

    /**
     * Aliases departments until a non-empty query publishes a new list; an empty query restores
     * the same instance.
     */
    private var departmentsFilterList = departments
    /**
     * Starts false and is set only after filtering, true when the published list is empty.
     */
    val emptyViewOB = MutableLiveData(false)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DepartmentListHolder {
        val binding =
            DepartmentItemViewBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return DepartmentListHolder(binding)
    }

    override fun onBindViewHolder(holder: DepartmentListHolder, position: Int) {
        if (departmentsFilterList.isNotEmpty()) {
            holder.setData(departmentsFilterList[position])
        }
    }

    override fun getItemCount(): Int = departmentsFilterList.size

    inner class DepartmentListHolder(private val binding: DepartmentItemViewBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Both branches set the checkbox and background on every bind because holders are
         * recycled; the row and its checkbox toggle the same department.
         */
        fun setData(department: Department) {
            binding.name.text = department.vName
            if (department.isChecked) {
                binding.checkIcon.isChecked = true
                itemView.setBackgroundColor(CommonUtils.getColor(R.color.bg_highlight))
            } else {
                binding.checkIcon.isChecked = false
                itemView.setBackgroundColor(CommonUtils.getColor(R.color.colorWhite))
            }
            binding.root.setOnClickListener { selectItem(department) }
            binding.checkIcon.setOnClickListener { selectItem(department) }
        }
    }

    /**
     * Flips the flag on the model, then redraws every row so the checkbox and background follow
     * the new state.
     */
    private fun selectItem(selectedDepartment: Department) {
        selectedDepartment.isChecked = !selectedDepartment.isChecked
        notifyDataSetChanged()
    }

    /**
     * Clears flags on the full list, including rows hidden by a filter, without notifying, so
     * shown rows update only on the next redraw.
     */
    fun resetItems() {
        departments.forEach {
            it.isChecked = false
        }
    }

    /**
     * Returns checked departments in full-list order, each wrapped with its vId as fkDepartmentId,
     * whether or not the current filter shows them.
     */
    fun getSelectedItems(): ArrayList<EventDepartment> {
        return ArrayList<EventDepartment>().apply {
            departments.forEach {
                if (it.isChecked) {
                    this.add(EventDepartment(fkDepartmentId = it.vId, department = it))
                }
            }
        }

    }

    override fun getFilter(): Filter {
        return object : Filter() {
            override fun performFiltering(charSequence: CharSequence): FilterResults {
                // This runs on the filter's worker thread, so the shown list changes only in
                // publishResults.
                val list = if (charSequence.toString().isEmpty()) {
                    departments
                } else {
                    // filter departments by name
                    val filteredList = ArrayList<Department>()
                    for (row in departments) {
                        // Matches on name, not the vName shown in rows, ignoring case in the
                        // default locale, so "fin" keeps "Finance"; the second test is a
                        // case-sensitive contains.
                        if (row.name.lowercase(Locale.getDefault())
                                .contains(charSequence.toString()
                                    .lowercase(Locale.getDefault())) ||
                            row.name.contains(charSequence)
                        ) {
                            filteredList.add(row)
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
                // Swaps in the result list, which for an empty query is departments itself, then
                // sets the empty flag and redraws.
                departmentsFilterList = filterResults.values as ArrayList<Department>
                emptyViewOB.value = departmentsFilterList.isEmpty()
                notifyDataSetChanged()
            }
        }
    }
}
