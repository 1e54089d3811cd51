/*
 * A RecyclerView adapter that shows event attendance rows with present/absent buttons, a
 * participation tag, staff notes and an expand/collapse arrow per row. The rows come from
 * eventAttendances, the master list, while attendeesFilterList holds what is on screen. The name
 * filter swaps that displayed list and reports emptiness through emptyViewOB. Holder clicks and
 * dialogs change the EventAttendance objects in place, and the filtered list holds those same
 * objects, so edits made under a filter show up in totalAttendees. markParticipationForAll works
 * over the full list, and toggleExpandAll works only over the rows now shown.
 */
package com.garlavan.staffapp.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import com.garlavan.staffapp.R
import com.garlavan.staffapp.databinding.AttendaceExpandableViewBinding
import com.garlavan.staffapp.extensions.loadCircularImage
import com.garlavan.staffapp.extensions.loadImage
import com.garlavan.staffapp.model.AttendanceTag
import com.garlavan.staffapp.model.calendar.EventAttendance
import com.garlavan.staffapp.util.DialogUtils
import com.garlavan.staffapp.util.SingleChoiceDialogListener
import java.util.Locale

class AttendanceParticipationAdapter(private val eventAttendances: ArrayList<EventAttendance>, private val presentTags:List<AttendanceTag>?, private val absentTags:List<AttendanceTag>?) :
    RecyclerView.Adapter<AttendanceParticipationAdapter.AttendanceViewHolder>(), Filterable {

    /**
     * Starts as the same ArrayList instance as eventAttendances, not a copy. An empty filter query
     * sets it back to that instance.
     */
    private var attendeesFilterList: ArrayList<EventAttendance> = eventAttendances
    /**
     * Only publishResults writes this, so it stays false until a filter has run, even if the
     * adapter starts with no rows.
     */
    val emptyViewOB = MutableLiveData(false)

    /**
     * Gives the master list whatever filter is active. Its rows carry every edit made through the
     * holders.
     */
    val totalAttendees: ArrayList<EventAttendance>
        get() = eventAttendances

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AttendanceViewHolder {
        val binding = AttendaceExpandableViewBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return AttendanceViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return attendeesFilterList.size
    }

    override fun onBindViewHolder(holder: AttendanceViewHolder, position: Int) {
        if (attendeesFilterList.isNotEmpty()) {
            holder.setData(attendeesFilterList[position])
        }
    }

    /**
     * Walks the full master list, so rows hidden by the filter are tagged too. With isPresent
     * true, only rows whose isPresent is true are changed; otherwise only rows whose isAbsent is
     * true. A tag containing "select" in any case, such as the "-- Select --" placeholder, clears
     * vTag instead of setting it. Each visited row needs a non-null flag, or !! throws.
     */
    fun markParticipationForAll(tag: String, isPresent: Boolean) {
        if (isPresent) {
            for (attendance in eventAttendances) {
                if (attendance.isPresent!!) {
                    if (tag.contains("select", true)) {
                        attendance.vTag = null
                    } else {
                        attendance.vTag = tag
                    }
                }
            }
        } else {
            for (attendance in eventAttendances) {
                if (attendance.isAbsent!!) {
                    if (tag.contains("select", true)) {
                        attendance.vTag = null
                    } else {
                        attendance.vTag = tag
                    }
                }
            }
        }
        notifyDataSetChanged()
    }

    /**
     * Covers only the rows in the current filtered list, then rebinds so setData expands or
     * collapses each visible row.
     */
    fun toggleExpandAll(isExpand: Boolean) {
        for (attendance in attendeesFilterList) {
            attendance.isExpanded = isExpand
        }
        notifyDataSetChanged()
    }

    inner class AttendanceViewHolder(private val binding: AttendaceExpandableViewBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Looks up the row's views inside the expandable's two layouts and fills them from
         * resident. Click listeners are set again on every bind, so each one acts on the resident
         * now bound to this recycled holder.
         */
        fun setData(resident: EventAttendance) {

            val nameTxt = binding.expandable.parentLayout.findViewById<TextView>(R.id.name)
            val descriptionTxt = binding.expandable.parentLayout.findViewById<TextView>(R.id.descriptionTxt)
            val profileIcon = binding.expandable.parentLayout.findViewById<ImageView>(R.id.icon)
            val arrowIcon = binding.expandable.parentLayout.findViewById<ImageView>(R.id.check_icon)
            val btnPresent = binding.expandable.parentLayout.findViewById<ImageView>(R.id.btn_present)
            val btnAbsent = binding.expandable.parentLayout.findViewById<ImageView>(R.id.btn_absent)
            val participationTxt = binding.expandable.secondLayout.findViewById<TextView>(R.id.txt_participation)
            val notesTxt = binding.expandable.secondLayout.findViewById<TextView>(R.id.txt_notes)

            nameTxt.text = resident.user?.getName()
            if (!resident.user?.vRoomNo.isNullOrEmpty())
            {
                descriptionTxt.text = "Room # ${resident.user?.vRoomNo}"
            } else {
                descriptionTxt.text = ""
            }
            // Needs resident.user and its vLastName to be non-null, or !! throws while binding.
            loadCircularImage(profileIcon, resident.user?.profileImageRoute, resident.user!!.vFirstName, resident.user?.vLastName!!)

            if (resident.vTag != null) {
                participationTxt.text = resident.vTag
            } else {
                participationTxt.text = ""
            }
            if (resident.vNotes != null) {
                notesTxt.text = resident.vNotes.toString()
            } else {
                notesTxt.text = ""
            }

            toggleAttendance(btnPresent, btnAbsent, resident.checkPresent(), resident.checkAbsent())

            // A row that is absent and not present loses its tag when switched to present, and
            // tagPosition goes back to -1. This stops a tag picked from the absent list from
            // staying on a present row. Only this row's two buttons are redrawn. No notify is
            // sent.
            btnPresent.setOnClickListener {
                if (resident.isAbsent!!) {
                    if (!resident.isPresent!!) {
                        if (resident.vTag != null) {
                            resident.vTag = null
                            resident.tagPosition = -1
                            participationTxt.text = ""
                        }
                    }
                }
                resident.isPresent = true
                resident.isAbsent = false
                resident.iPresent = "present"
                resident.iAbsent = null
                toggleAttendance(btnPresent, btnAbsent, resident.isPresent!!, resident.isAbsent!!)
            }

            // Mirrors the present handler. Switching a present-only row to absent clears its tag
            // and position. Then the boolean flags and the string fields iPresent and iAbsent are
            // all set to the absent state.
            btnAbsent.setOnClickListener {

                if (resident.isPresent!!) {
                    if (!resident.isAbsent!!) {
                        if (resident.vTag != null) {
                            resident.vTag = null
                            resident.tagPosition = -1
                            participationTxt.text = ""
                        }
                    }
                }
                resident.isAbsent = true
                resident.isPresent = false
                resident.iPresent = null
                resident.iAbsent = "absent"
                toggleAttendance(btnPresent, btnAbsent, resident.isPresent!!, resident.isAbsent!!)
            }

            // Expansion is read back from the model on every bind, because a recycled holder may
            // still show the last row's state.
            if (resident.isExpanded!!) {
                arrowIcon.setImageResource(R.drawable.ic_arrow_down)
                binding.expandable.expand()
            } else {
                arrowIcon.setImageResource(R.drawable.ic_arrow_right)
                binding.expandable.collapse()
            }
            binding.expandable.parentLayout.setOnClickListener {
                toggleArrow(resident, arrowIcon)
            }

            notesTxt.setOnClickListener {
                addStaffNotes(resident,notesTxt)
            }

            participationTxt.setOnClickListener {
                showParticipationDialog(resident,participationTxt)
            }

        }

        /**
         * A selected icon shows only when exactly one flag is true. Both true, or both false,
         * leaves both buttons unselected.
         */
        private fun toggleAttendance(btnPresent: ImageView, btnAbsent: ImageView, isPresent: Boolean, isAbsent: Boolean) {
            if (isPresent&& !isAbsent) {
                loadImage(btnPresent, R.drawable.ic_present_round_selected)
                loadImage(btnAbsent, R.drawable.ic_absent_round)
            } else if (!isPresent&& isAbsent ) {
                loadImage(btnAbsent, R.drawable.ic_absent_round_selected)
                loadImage(btnPresent, R.drawable.ic_present_round)
            } else {
                loadImage(btnPresent, R.drawable.ic_present_round)
                loadImage(btnAbsent, R.drawable.ic_absent_round)
            }
        }

        /**
         * Fills the input with the current notes, or with an empty string when there are none. On
         * confirm it saves the text and rebinds every row, and setData then writes the new note
         * into notesTxt.
         */
        private fun addStaffNotes(attendance: EventAttendance, notesTxt: TextView) {
            val notes = if (!attendance.vNotes.isNullOrEmpty()) {
                attendance.vNotes!!
            } else {
                ""
            }
            DialogUtils.showInputDialog(
                notesTxt.context, "Staff Notes", "Please add notes", notes,
                object : SingleChoiceDialogListener {
                    override fun onItemSelected(item: String, position: Int) {
                        attendance.vNotes = item
                        notifyDataSetChanged()
                    }
                })
        }

        /**
         * Flips isExpanded on the model, not just the view, so the state lasts through scrolling.
         * The arrow turns down when expanded and right when collapsed.
         */
        private fun toggleArrow(resident: EventAttendance, arrowIcon: ImageView) {
            if (resident.isExpanded!!) {
                resident.isExpanded = false
                binding.expandable.collapse()
                arrowIcon.setImageResource(R.drawable.ic_arrow_right)
            } else {
                resident.isExpanded = true
                binding.expandable.expand()
                arrowIcon.setImageResource(R.drawable.ic_arrow_down)
            }
        }

        private fun showParticipationDialog(attendance: EventAttendance, tagsTxt: TextView) {
            var list = ArrayList<AttendanceTag>()
            // Any row not marked present, including one marked neither way, is offered the absent
            // tags. Without tags only the placeholder row is offered.
            if (attendance.isPresent!!) {
                presentTags?.forEach { tag->
                    list.add(tag)
                }
            } else {
                absentTags?.forEach { tag->
                    list.add(tag)
                }
            }
            // The placeholder at index 0 moves every real tag up by one, and tagPosition indexes
            // this shifted list. For example, present tags [A, B] become items ["-- Select --",
            // "A", "B"]. Picking B stores position 2 and vTag "B".
            list.add(0, AttendanceTag(-1, "-- Select --", -1,"",false))
            val items = list.map { it.vName }.toTypedArray()
            DialogUtils.showSingleChoiceDialog(
                binding.root.context,
                items,
                attendance.tagPosition!!,
                object :
                    SingleChoiceDialogListener {
                    override fun onItemSelected(item: String, position: Int) {
                        attendance.tagPosition = position
                        // Position 0 is the placeholder, so choosing it clears the tag.
                        // tagPosition still stores 0 in that case.
                        if (position > 0) {
                            attendance.vTag = item
                            tagsTxt.text = item
                        } else {
                            attendance.vTag = null
                            tagsTxt.text = ""
                        }
                    }
                })
        }
    }

    override fun getFilter(): Filter {
        return object : Filter() {
            /**
             * Android runs this off the main thread. An empty query gives back the master list
             * itself. Any other query keeps rows whose name contains it, ignoring case, so "ann"
             * matches "Joanne". Rows with a null user or name are left out.
             */
            override fun performFiltering(charSequence: CharSequence): FilterResults {
                val charString = charSequence.toString()
                val results = FilterResults()
                val list = if (charString.isEmpty()) {
                    eventAttendances
                } else {
                    val filteredList: ArrayList<EventAttendance> = ArrayList()
                    for (row in eventAttendances) {
                        if (row.user?.getName()?.lowercase(Locale.getDefault())
                                ?.contains(charString.lowercase(Locale.getDefault())) == true
                        ) {
                            filteredList.add(row)
                        }
                    }
                    filteredList
                }
                results.values = list
                return results
            }

            /**
             * Runs on the main thread. It replaces the displayed list, publishes whether that list
             * is empty for an empty-state view, and redraws all rows.
             */
            override fun publishResults(charSequence: CharSequence, filterResults: FilterResults) {
                attendeesFilterList = filterResults.values as ArrayList<EventAttendance>
                emptyViewOB.value =attendeesFilterList.isEmpty()
                notifyDataSetChanged()
            }
        }
    }
}
