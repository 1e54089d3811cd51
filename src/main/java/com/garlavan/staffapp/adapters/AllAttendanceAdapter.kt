/*
 * Binds event attendance rows to a RecyclerView, each with a present button, an absent button and
 * a selection check. The adapter keeps the full list in residents and the rows on screen in
 * residentsFilterList. The name search, the group filter and the tab filter each replace the
 * visible list with a new list built from the full one, but the rows are the same EventAttendance
 * objects, so any flag set through one list shows in the other. Counts come from the full list and
 * go out through LiveData, and emptyViewOB reports when no rows are visible.
 */
package com.garlavan.staffapp.adapters

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import com.garlavan.staffapp.R
import com.garlavan.staffapp.databinding.QuickAttendanceItemBinding
import com.garlavan.staffapp.extensions.loadCircularImage
import com.garlavan.staffapp.extensions.loadImage
import com.garlavan.staffapp.model.calendar.EventAttendance
import com.garlavan.staffapp.util.CommonUtils
import java.util.Locale

class AllAttendanceAdapter(residents: List<EventAttendance>) :
    RecyclerView.Adapter<AllAttendanceAdapter.AllAttendanceViewHolder>(), Filterable {
    /**
     * This is the source for every filter, so a filter always starts from all rows and never
     * narrows an earlier filter.
     */
    private val residents: List<EventAttendance> = residents
    /**
     * It is reassigned on each filter, and bulk operations change only the rows it currently
     * holds.
     */
    private var residentsFilterList: List<EventAttendance> = residents
    /**
     * Together with isSelectAllAttendees, this decides whether selectItem also sets
     * isAttendeeChecked, and which rows markAllAttendance targets.
     */
    private var isSelectAll = false
    private var isSelectAllAttendees = false
    /**
     * It is written with .value, so its callers must run on the main thread.
     */
    val emptyViewOB: MutableLiveData<Boolean> = MutableLiveData(false)
    /**
     * These are set with postValue, so observers receive the new count asynchronously rather than
     * during the call.
     */
    val presentCount = MutableLiveData<Int>()
    val absentCount = MutableLiveData<Int>()
    val attendeesCountOb = MutableLiveData<Int>()
    val attendeesFilterCountOb = MutableLiveData<Int>()
    private var selectedTabPosition = 0
    private var isResidentAttendanceEnabled = true

    private val totalResidents: List<EventAttendance>
        get() = residents

    /**
     * Counts registered rows among the visible ones only, so it changes whenever a filter changes.
     */
    val attendeesCount: Int
        get() = residentsFilterList.filter { it.isRegistered }.size

    /**
     * This only stores the tab. It takes effect at the next applyAttendanceFilter call or
     * attendance click.
     */
    fun setSelectedTabPosition(selectedTabPosition: Int) {
        this.selectedTabPosition = selectedTabPosition
    }

    /**
     * Rebinds every row because setData reads this flag to enable or disable both buttons.
     */
    fun setResidentEnableToggle(residentEnableToggle: Boolean) {
        this.isResidentAttendanceEnabled = residentEnableToggle
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AllAttendanceViewHolder {
        val binding = QuickAttendanceItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return AllAttendanceViewHolder(binding)
    }

    override fun getItemCount(): Int = residentsFilterList.size


    override fun onBindViewHolder(holder: AllAttendanceViewHolder, position: Int) {
        // Guards against indexing an empty list when a bind arrives after the list was replaced.
        if (residentsFilterList.isNotEmpty()) {
            holder.setData(residentsFilterList[position])
        }
    }

    /**
     * Checks every visible row and wipes its attendance. Since updateCounts reads the full list,
     * the counts drop by however many visible rows were marked.
     */
    fun selectAll() {
        residentsFilterList.forEach {
            it.apply {
                isChecked = true
                isPresent = false
                isAbsent = false
                iPresent = null
                iAbsent = null
            }
        }
        isSelectAll = true
        notifyDataSetChanged()
        updateCounts()
    }

    /**
     * Same as selectAll, but rows that are not registered keep their check and attendance.
     */
    fun selectAllAttendees() {
        residentsFilterList.forEach {
            it.apply {
                if (isRegistered) {
                    isChecked = true
                    isPresent = false
                    isAbsent = false
                    iPresent = null
                    iAbsent = null
                }
            }
        }
        isSelectAllAttendees = true
        notifyDataSetChanged()
        updateCounts()
    }

    /**
     * Only rows that are already checked are marked, and isChecked must not be null on any visible
     * row, or the !! throws. Example: isPresent=true and isAbsent=false sets iPresent to "present"
     * and clears iAbsent. If both are false, the two flags are cleared but iPresent and iAbsent
     * keep their values.
     */
    fun markAllAttendance(isPresent: Boolean, isAbsent: Boolean) {
        val itemList =
            if (isSelectAllAttendees)
                residentsFilterList.filter { it.isRegistered && it.isChecked!! }
            else {
                // Choosing this branch also turns on select-all mode, which later affects
                // selectItem.
                isSelectAll = true
                residentsFilterList.filter { it.isChecked!! }
            }
        itemList.forEach {
            it.apply {
                this.isChecked = true
                this.isPresent = isPresent
                this.isAbsent = isAbsent
                if (this.isPresent!!) {
                    this.iPresent = "present"
                    this.iAbsent = null
                } else if (this.isAbsent!!) {
                    this.iAbsent = "absent"
                    this.iPresent = null
                }
            }
        }
        notifyDataSetChanged()
        updateCounts()
    }

    /**
     * Flips the row's check. In a select-all mode it also sets isAttendeeChecked, so unchecking
     * leaves a visible empty box instead of hiding it. Counts are not recomputed here.
     */
    private fun selectItem(resident: EventAttendance) {
        resident.apply {
            isChecked = !isChecked!!
            if (isSelectAllAttendees || isSelectAll)
                isAttendeeChecked = true
        }
        notifyDataSetChanged()
    }

    /**
     * Clears checks on visible rows only. Passing false lets a caller skip the redraw and count
     * update.
     */
    fun resetItems(notify: Boolean) {
        residentsFilterList.forEach {
            it.isChecked = false
            it.isAttendeeChecked = false
        }

        isSelectAll = false
        isSelectAllAttendees = false
        if (notify) {
            notifyDataSetChanged()
            updateCounts()
        }
    }

    /**
     * The full list is restored first, so the following reset clears checks on every row.
     */
    fun resetFilters() {
        residentsFilterList = residents
        attendeesFilterCountOb.postValue(residentsFilterList.size)
        resetItems(true)
    }

    /**
     * Clears the present and absent flags on visible rows, but leaves the iPresent and iAbsent
     * strings untouched.
     */
    fun resetAttendance() {
        residentsFilterList.forEach {
            it.isChecked = false
            it.isPresent = false
            it.isAbsent = false
        }
        isSelectAll = false
        isSelectAllAttendees = false
        notifyDataSetChanged()
        updateCounts()
    }

    /**
     * Returns a new list of the visible rows that have either mark set.
     */
    fun getSelectedItems(): ArrayList<EventAttendance> {
        return ArrayList(residentsFilterList.filter { it.isPresent!! || it.isAbsent!! })
    }

    /**
     * Counts are taken over all rows, whatever the filter. Example: 3 present and 2 absent give 3,
     * 2 and 5.
     */
    fun updateCounts() {
        val pCount = residents.filter { it.isPresent!! }.size
        val aCount = residents.filter { it.isAbsent!! }.size
        presentCount.postValue(pCount)
        absentCount.postValue(aCount)
        attendeesCountOb.postValue(pCount + aCount)
    }

    override fun getFilter(): Filter {
        return object : Filter() {
            /**
             * Filter runs this off the main thread. A row matches when its user's name contains
             * the query, ignoring case. Rows with a null user never match, and an empty query
             * returns the full list.
             */
            override fun performFiltering(charSequence: CharSequence): FilterResults {
                val charString = charSequence.toString()
                val filteredList = if (charString.isEmpty()) {
                    residents
                } else {
                    val filteredList = ArrayList<EventAttendance>()
                    for (attendance in residents) {
                        val user = attendance.user
                        if (user != null && user.getName().lowercase(Locale.getDefault())
                                .contains(charString.lowercase(Locale.getDefault()))
                        ) {
                            filteredList.add(attendance)
                        }
                    }
                    filteredList
                }
                val filterResults = FilterResults()
                filterResults.values = filteredList
                return filterResults
            }

            override fun publishResults(charSequence: CharSequence, filterResults: FilterResults) {
                // Filter delivers results on the main thread, so setting emptyViewOB with .value
                // is allowed here.
                residentsFilterList = filterResults.values as List<EventAttendance>
                emptyViewOB.value = residentsFilterList.isEmpty()
                notifyDataSetChanged()
            }
        }
    }

    /**
     * A row stays when its fkResidentId appears in the selected ids. An empty selection leaves no
     * rows and shows the empty view.
     */
    fun applyGroupFilter(selectedFilters: ArrayList<Long>) {
        residentsFilterList = residents.filter {
            (selectedFilters.contains(it.fkResidentId))
        }
        emptyViewOB.value = residentsFilterList.isEmpty()
        attendeesFilterCountOb.postValue(residentsFilterList.size)
        notifyDataSetChanged()
    }

    fun applyAttendanceFilter() {
        // Tab 0 shows all rows, tab 1 present rows and tab 2 absent rows. Any other position shows
        // none. This drops any search or group filter.
        residentsFilterList = when (selectedTabPosition) {
            0 -> totalResidents
            1 -> totalResidents.filter { it.isPresent!! }
            2 -> totalResidents.filter { it.isAbsent!! }
            else -> emptyList()
        }
        emptyViewOB.value = residentsFilterList.isEmpty()
        updateCounts()
        notifyDataSetChanged()
    }

    inner class AllAttendanceViewHolder(private val binding: QuickAttendanceItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * A row with a null user leaves the name, the room text and the image as they were, which
         * in a recycled holder means the values of the previous row.
         */
        fun setData(attendee: EventAttendance) {
            binding.btnPresent.isEnabled = isResidentAttendanceEnabled
            binding.btnAbsent.isEnabled = isResidentAttendanceEnabled
            attendee.user?.let {
                binding.name.text = it.getName()
                if (it.vRoomNo.isNullOrEmpty()) {
                    binding.descriptionTxt.text = ""
                } else {
                    binding.descriptionTxt.text = "Room # ${it.vRoomNo}"
                }
                binding.icon.loadCircularImage(
                    it.profileImageRoute,
                    it.vFirstName,
                    it.vLastName
                )
            }
            // Registered rows get a primary-coloured strip.
            if (attendee.isRegistered) {
                binding.selectedView.setBackgroundColor(CommonUtils.getColor(R.color.colorPrimary))
            } else {
                binding.selectedView.setBackgroundColor(Color.TRANSPARENT)
            }

            // A checked row shows a ticked box. A row that is unchecked but has isAttendeeChecked
            // set shows an empty box. Otherwise the box is hidden.
            if (attendee.isChecked!!) {
                binding.checkIcon.visibility = View.VISIBLE
                binding.checkIcon.isChecked = true
            } else if (attendee.isAttendeeChecked!!) {
                if (!attendee.isChecked!!) {
                    binding.checkIcon.visibility = View.VISIBLE
                    binding.checkIcon.isChecked = false
                } else {
                    binding.checkIcon.visibility = View.GONE
                }
            } else {
                binding.checkIcon.visibility = View.GONE
            }

            toggleAttendance(attendee.isPresent!!, attendee.isAbsent!!)
            // The listener holds this attendee, so each rebind must replace it.
            binding.checkIcon.setOnClickListener {
                selectItem(attendee)
            }


            binding.btnPresent.setOnClickListener {
                // A tagged attendee with attendance already set is marked present outright and the tag cleared
                if (attendee.isPresent!! || attendee.isAbsent!!)
                    if (attendee.vTag != null) {
                        attendee.isPresent = true
                        attendee.vTag = null
                    } else {
                        attendee.isPresent = !attendee.isPresent!!
                    }
                else attendee.isPresent = !attendee.isPresent!!

                // Clearing absent keeps the two marks exclusive. Example: an absent row with no
                // tag becomes present and stops being absent.
                attendee.isAbsent = false
                if (attendee.isPresent!!) {
                    attendee.iPresent = "present"
                    attendee.iAbsent = null
                } else {
                    attendee.iPresent = null
                }
                toggleAttendance(attendee.isPresent!!, attendee.isAbsent!!)
                updateCounts()
                // On the present or absent tab, this refilters so a row that no longer matches
                // disappears at once.
                if (selectedTabPosition > 0) applyAttendanceFilter()
            }

            binding.btnAbsent.setOnClickListener {
                // A tagged attendee with attendance already set is marked absent outright and the tag cleared
                if (attendee.isPresent!! || attendee.isAbsent!!)
                    if (attendee.vTag != null) {
                        attendee.isAbsent = true
                        attendee.vTag = null
                    } else {
                        attendee.isAbsent = !attendee.isAbsent!!
                    }
                else {
                    attendee.isAbsent = !attendee.isAbsent!!
                }

                // Mirrors the present handler, so a row is never present and absent at the same
                // time.
                attendee.isPresent = false
                if (attendee.isAbsent!!) {
                    attendee.iAbsent = "absent"
                    attendee.iPresent = null
                } else {
                    attendee.iAbsent = null
                }
                toggleAttendance(attendee.isPresent!!, attendee.isAbsent!!)
                updateCounts()
                if (selectedTabPosition > 0) applyAttendanceFilter()
            }
        }

        /**
         * If both flags are true or both are false, neither button shows as selected.
         */
        private fun toggleAttendance(isPresent: Boolean, isAbsent: Boolean) {
            if (isPresent && !isAbsent) {
                binding.btnPresent.loadImage(R.drawable.ic_present_round_selected)
                binding.btnAbsent.loadImage(R.drawable.ic_absent_round)
            } else if (!isPresent && isAbsent) {
                binding.btnAbsent.loadImage(R.drawable.ic_absent_round_selected)
                binding.btnPresent.loadImage(R.drawable.ic_present_round)
            } else {
                binding.btnPresent.loadImage(R.drawable.ic_present_round)
                binding.btnAbsent.loadImage(R.drawable.ic_absent_round)
            }
        }
    }
}
