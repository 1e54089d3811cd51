/*
 * Shows one tab of an event's attendance, present or absent, as a sorted, expandable list, and
 * saves the edited attendance. initList loads the tag lists and copies the event's attendees, then
 * posts the counts and filters by selectedTabPosition. It then binds an
 * AttendanceParticipationAdapter or shows the empty view. The expand button keeps its state in its
 * view tag. onSaveAttendancePressed sends the adapter's totalAttendees to the view model and
 * watches networkStateData until a String result finishes the activity. viewModel must be set
 * before initList runs, since prepareTags dereferences it with !!.
 */
package com.garlavan.staffapp.view.fragments.attendance

import android.app.Activity
import android.view.Gravity
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.garlavan.staffapp.R
import com.garlavan.staffapp.adapters.AttendanceParticipationAdapter
import com.garlavan.staffapp.extensions.showToast
import com.garlavan.staffapp.managers.AppManager
import com.garlavan.staffapp.model.AttendanceTag
import com.garlavan.staffapp.model.calendar.EventAttendance
import com.garlavan.staffapp.viewstate.ApiCallState

class PresentFragment : AllAttendanceFragment() {
    /**
     * Both tag lists stay null when bootstrap data or its tags are missing; the adapter receives
     * them as they are.
     */
    private var presentTags: List<AttendanceTag>? = null
    private var absentTags: List<AttendanceTag>? = null
    private var pAdapter: AttendanceParticipationAdapter? = null
    /**
     * Set only in prepareTags; null means the view model had no event, which initList shows as an
     * empty list.
     */
    private var selectedEventAttendees: List<EventAttendance>? = null
    override fun setTabPosition(position: Int) {
        selectedTabPosition = position
    }

    private fun prepareTags() {
        AppManager.getInstance().bootStrapData?.let {
            // An empty or null tag list leaves presentTags and absentTags at their earlier values,
            // which are null on the first call.
            if (it.attendanceTags?.isNotEmpty() == true) {

                presentTags =
                    it.attendanceTags?.filter { tag -> tag.vType.equals("Present", ignoreCase = true) }

                absentTags =
                    it.attendanceTags?.filter { tag -> tag.vType.equals("Absent", ignoreCase = true) }
            }
        }

        viewModel!!.let {
            // With no event the earlier selectedEventAttendees is kept; a non-null event must have
            // non-null eventAttendances, or this throws.
            it.event?.let { event ->

                // Work on copies of the event's attendances
                selectedEventAttendees = event.eventAttendances!!.map { attendance ->
                    attendance.copy()
                }

            }

        }
    }

    override fun initList() {
        val manager = LinearLayoutManager(
            requireContext(),
            RecyclerView.VERTICAL,
            false
        )
        binding.itemsRecyclerView.layoutManager = manager
        prepareTags()
        // Counts come from all attendees whatever the tab, so 5 attendees with 3 present post 3 on
        // both tabs; postValue delivers them later on the main thread.
        presentCount.postValue(selectedEventAttendees?.count { it.checkPresent() } ?: 0)
        absentCount.postValue(selectedEventAttendees?.count { it.checkAbsent() } ?: 0)

        selectedEventAttendees?.let {
            if (it.isNotEmpty()) {
                // Tab 1 keeps attendees with isPresent and tab 2 those with isAbsent; any other
                // position, such as 0, yields an empty list and the empty view. Both flags must be
                // non-null for the tab that reads them.
                val participants = when (selectedTabPosition) {
                    1 -> selectedEventAttendees!!.filter { attendee ->
                        attendee.isPresent!!
                    }


                    2 -> selectedEventAttendees!!.filter { attendee ->
                        attendee.isAbsent!!
                    }

                    else -> emptyList()
                }

                if (participants.isNotEmpty()) {
                    toggleEmptyView(false)
                    // Names are lowercased so "alice" sorts before "Bob"; an attendee with no user
                    // or name has a null key, which sortedBy places first.
                    val sortedList = ArrayList(participants.sortedBy { attendee -> attendee.user?.getName()?.lowercase() })
                    pAdapter = AttendanceParticipationAdapter(
                        sortedList,
                        presentTags,
                        absentTags
                    )
                    binding.itemsRecyclerView.adapter = pAdapter

                    // The adapter can report an empty state later, and the view then switches back
                    // to the empty message.
                    pAdapter!!.emptyViewOB.observe(viewLifecycleOwner) { emptyView ->
                        toggleEmptyView(emptyView)
                    }
                } else {
                    toggleEmptyView(true)

                }

            } else {
                toggleEmptyView(true)
            }
        } ?: run {
            toggleEmptyView(true)
        }
    }

    override fun initSelectAllView() {
        binding.btnSelectAll.text = "Expand All"
        binding.btnSelectAll.setCompoundDrawablesWithIntrinsicBounds(
            R.drawable.ic_dropdown_primary,
            0,
            0,
            0
        )
        // A null or "clear" tag expands and a "select" tag collapses. toggleSelectAll rewrites the
        // tag, so after the first press the tag tracks the current state.
        binding.btnSelectAll.setOnClickListener {
            it.tag?.let { tag ->
                if (tag as String == "select") {
                    it.tag = "clear"
                    toggleSelectAll(false)
                } else {
                    it.tag = "select"
                    toggleSelectAll(true)
                }
            } ?: kotlin.run {
                it.tag = "select"
                toggleSelectAll(true)
            }
        }
    }

    private fun toggleSelectAll(isChecked: Boolean) {
        if (isChecked) {
            // Safe-call because pAdapter is null when the list was empty, so the button text still
            // changes.
            pAdapter?.toggleExpandAll(true)
            binding.btnSelectAll.text = "Collapse all"
            binding.btnSelectAll.tag = "select"
            binding.btnSelectAll.setCompoundDrawablesWithIntrinsicBounds(
                R.drawable.ic_dropup_primary,
                0,
                0,
                0
            )
        } else {
            pAdapter?.toggleExpandAll(false)
            binding.btnSelectAll.text = "Expand All"
            binding.btnSelectAll.tag = "clear"
            binding.btnSelectAll.setCompoundDrawablesWithIntrinsicBounds(
                R.drawable.ic_dropdown_primary,
                0,
                0,
                0
            )

        }

    }

    override fun toggleEmptyView(isEmpty: Boolean) {
        if (isEmpty) {
            binding.btnSelectAll.visibility = View.GONE
            binding.headerNameText.visibility = View.GONE
            binding.headerDateText.visibility = View.GONE
            binding.emptyView.visibility = View.VISIBLE
            binding.icEmpty.setImageResource(R.drawable.ic_present)

            // Tab 2 gets the absent message; every other position gets the present one.
            if (selectedTabPosition == 2) {
                binding.emptyTxt.text = "No attendee hae been marked absent."
            } else {
                binding.emptyTxt.text = "No attendee hae been marked present."
            }

        } else {
            binding.emptyView.visibility = View.GONE
            binding.btnSelectAll.visibility = View.VISIBLE
            binding.headerNameText.visibility = View.VISIBLE
            binding.headerDateText.visibility = View.VISIBLE
        }
    }

    fun onSaveAttendancePressed() {
        // With no adapter, for example on an empty tab, the press does nothing.
        pAdapter?.let { adapter ->
            val attendanceList = adapter.totalAttendees
            viewModel!!.markAttendance(attendanceList)
            // The observer of an earlier press goes, so each state is handled once.
            viewModel!!.networkStateData.removeObservers(viewLifecycleOwner)
            viewModel!!.networkStateData.observe(viewLifecycleOwner) { networkState ->
                if (networkState is ApiCallState) {
                    if (networkState.loading) {
                        showProgressDialog("", networkState.loadingMsg!!)
                    } else {
                        hideProgressDialog()
                    }
                    if (networkState.error != null)
                        showToast(requireActivity(), networkState.error)
                    if (networkState.data != null && networkState.data is String) {
                        showToast(
                            requireActivity(),
                            networkState.data,
                            Gravity.TOP,
                            R.drawable.shape_rounded_green
                        )
                        requireActivity().setResult(Activity.RESULT_OK)
                        requireActivity().finish()
                    }
                }
            }
        }
    }
}
