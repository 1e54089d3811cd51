/*
 * Lists the attendees that AppManager holds as selected, all expanded, and lets staff label
 * everyone at once through one or two chained tag dialogs. initList counts present and absent
 * attendees a single time. Those counts decide which dialog opens first and whether the other one
 * follows. Tags from the bootstrap data are split into present and absent sets, which the adapter
 * and the dialogs share. Saving passes the adapter's totalAttendees to the inherited view model.
 */
package com.garlavan.staffapp.view.fragments.attendance

import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.garlavan.staffapp.R
import com.garlavan.staffapp.adapters.AttendanceParticipationAdapter
import com.garlavan.staffapp.managers.AppManager
import com.garlavan.staffapp.model.AttendanceTag
import com.garlavan.staffapp.util.DialogAction
import com.garlavan.staffapp.view.activities.attendance.AttendanceDialog

class AttendanceMarkedFragment : AllAttendanceFragment() {

    /**
     * Stays null until initList finds attendees. Until then, search and save do nothing.
     */
    private var pAdapter: AttendanceParticipationAdapter? = null
    /**
     * Read once when the fragment is built, so later changes to the selection in AppManager are
     * not seen here.
     */
    private val selectedAttendees =
        AppManager.getInstance().selectedEventAttendees
    /**
     * Set only in initList, so the dialog flow uses the counts from when the list loaded, not
     * later marks.
     */
    private var pCount = 0
    private var aCount = 0
    private var presentTags: List<AttendanceTag>? = null
    private var absentTags: List<AttendanceTag>? = null

    private var presentDialog: AttendanceDialog? = null
    private var absentDialog: AttendanceDialog? = null

    /**
     * Tag types match case-insensitively. With no tags, presentTags and absentTags stay null, and
     * the dialogs offer only their placeholder row.
     */
    private fun prepareTags() {
        val bootStrapData = AppManager.getInstance().bootStrapData

        bootStrapData?.apply {
            if (attendanceTags.isNullOrEmpty().not()) {

                presentTags =
                    attendanceTags!!.filter { it.vType.equals("Present", true) }

                absentTags =
                    attendanceTags!!.filter { it.vType.equals("Absent", true) }
            }
        }
    }

    override fun initList() {
        val linearLayoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        binding.itemsRecyclerView.layoutManager = linearLayoutManager
        prepareTags()
        if (selectedAttendees.isNullOrEmpty()) {
            toggleEmptyView(true)
        } else {
            toggleEmptyView(false)
            // isPresent!! and isAbsent!! throw if any attendee has a null flag.
            pCount = selectedAttendees.filter { it.isPresent!! }.size
            aCount = selectedAttendees.filter { it.isAbsent!! }.size
            // Expand all attendees.
            selectedAttendees.forEach {
                // This changes the attendee objects that AppManager holds, not copies of them.
                it.isExpanded = true
            }
            pAdapter = AttendanceParticipationAdapter(selectedAttendees, presentTags, absentTags)
            binding.itemsRecyclerView.adapter = pAdapter
            // The adapter's empty signal toggles the view again after loading. Observing through
            // viewLifecycleOwner ends the updates when the view is destroyed.
            pAdapter!!.emptyViewOB.observe(viewLifecycleOwner) { isEmpty ->
                toggleEmptyView(isEmpty)
            }
        }
    }

    override fun initSelectAllView() {
        // Shows a dialog to mark participation for all attendees.
        binding.btnSelectAll.setOnClickListener {
            showDialog()
        }
    }

    override fun toggleEmptyView(isEmpty: Boolean) {
        if (isEmpty) {
            binding.btnSelectAll.visibility = View.GONE
            // The empty-state image is set only on this branch and is never reset on the other
            // one.
            binding.icEmpty.setImageResource(R.drawable.ic_present)
        } else {
            binding.btnSelectAll.visibility = View.VISIBLE
        }
    }

    private fun showDialog() {
        if (!selectedAttendees.isNullOrEmpty()) {
            // With 3 present and 2 absent, the present dialog opens with "Next" and leads to the
            // absent dialog. With only present attendees it shows "OK". With only absent attendees
            // the absent dialog opens with "Cancel". With neither, no dialog appears.
            if (pCount > 0 && aCount > 0)
                showPresentDialogForAll("Next")
            else if (pCount > 0 && aCount <= 0)
                showPresentDialogForAll("OK")
            else if (pCount <= 0 && aCount > 0)
                showAbsentDialogForAll("Cancel")
        }
    }

    private fun showPresentDialogForAll(positiveBtnTxt: String) {
        val list: ArrayList<AttendanceTag> = arrayListOf()
        var isSelectable = true
        presentTags?.forEach {
            if (it.isSelected)
                isSelectable = false
            list.add(it)
        }
        // The placeholder always sits at index 0. It starts selected only when none of the tags is
        // already selected.
        list.add(
            0,
            AttendanceTag(-1, "-- Select --", -1, "", isSelected = isSelectable)
        )
        presentDialog = AttendanceDialog("Label all present residents below:", positiveBtnTxt,
            "Cancel",
            list, object : AttendanceDialog.AttendanceDialogListener {
                override fun onItemSelected(item: AttendanceTag, position: Int) {
                    // Each pick labels every attendee at once. This dialog passes true, and the
                    // absent dialog passes false.
                    pAdapter?.markParticipationForAll(item.vName, true)
                }

                override fun onDialogAction(action: DialogAction) {
                    when (action) {
                        DialogAction.SUCCESS -> {
                            // Confirming moves on to the absent dialog only when both groups
                            // exist. The next dialog is shown before this one is dismissed.
                            if (pCount > 0 && aCount > 0)
                                showAbsentDialogForAll("Back")
                            presentDialog?.dismiss()
                        }
                        DialogAction.CANCEL -> {
                            presentDialog?.dismiss()
                        }
                        else -> {}
                    }
                }

            })
        // Both dialogs use the tag "AttendanceDialog" on childFragmentManager, so they are tied to
        // this fragment.
        presentDialog?.show(childFragmentManager, "AttendanceDialog")
    }

    private fun showAbsentDialogForAll(cancelBtnTxt: String) {
        val list: ArrayList<AttendanceTag> = arrayListOf()
        var isSelectable = true
        absentTags?.forEach {
            if (it.isSelected)
                isSelectable = false
            list.add(it)
        }
        list.add(
            0,
            AttendanceTag(-1, "-- Select --", -1, "", isSelected = isSelectable)
        )
        absentDialog =
            AttendanceDialog("Label all absent residents below:", "Ok", cancelBtnTxt,
                list, object : AttendanceDialog.AttendanceDialogListener {
                    override fun onItemSelected(item: AttendanceTag, position: Int) {
                        pAdapter?.markParticipationForAll(item.vName, false)
                    }

                    override fun onDialogAction(action: DialogAction) {
                        when (action) {
                            DialogAction.SUCCESS -> {
                                absentDialog?.dismiss()
                            }
                            DialogAction.CANCEL -> {
                                // When both groups exist, the cancel button reads "Back" and
                                // returns to the present dialog.
                                if (pCount > 0 && aCount > 0)
                                    showPresentDialogForAll("Next")
                                absentDialog?.dismiss()
                            }
                            else -> {}
                        }
                    }
                })
        absentDialog?.show(childFragmentManager, "AttendanceDialog")
    }

    override fun search(query: String) {
        // Android's Filter runs the filtering off the calling thread and publishes the results
        // later.
        pAdapter?.filter?.filter(query)
    }

    /**
     * Does nothing if the adapter was never built because the list was empty. Throws if viewModel
     * is null.
     */
    fun onSaveAttendancePressed() {
        pAdapter?.let {
            val attendanceList = it.totalAttendees
            viewModel!!.markAttendance(attendanceList)
        }
    }
}
