/*
 * Shows a calendar event's details from CalendarDetailViewModel and decides whether an attendance
 * button appears and how it is labelled. The binding exists between createBindingView and
 * onDestroyView, and init reads it, so init must run while the binding is set. init hands the view
 * model to the layout, loads data, then fills the tags and day-of-week chart views. When a
 * selected facility exists and forbids calendar edit/delete, both the button and the empty text
 * are hidden; otherwise toggleAttendanceButton sets them from the event's attendance state.
 */
package com.garlavan.staffapp.view.fragments.calendar

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.garlavan.staffapp.databinding.FragmentCalendarDetailBinding
import com.garlavan.staffapp.managers.AppManager
import com.garlavan.staffapp.view.activities.attendance.openAttendanceMainActivity
import com.garlavan.staffapp.view.activities.calendar.CalendarDetailViewModel
import com.garlavan.staffapp.view.fragments.AppBaseFragment

class CalendarDetailFragment : AppBaseFragment<CalendarDetailViewModel>(CalendarDetailViewModel::class.java) {

    private var _binding: FragmentCalendarDetailBinding? = null
    /**
     * Throws if read before createBindingView or after onDestroyView clears it.
     */
    private val binding get() = _binding!!

    override fun createBindingView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentCalendarDetailBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // Cleared before super so the fragment holds no reference to the destroyed view.
        _binding = null
        super.onDestroyView()
    }

    override fun init(savedInstanceState: Bundle?) {

        binding.eventViewModel = viewModel!!
        // Data is loaded before executePendingBindings so the forced binding pass shows it at
        // once.
        viewModel!!.initData()
        binding.executePendingBindings()
        viewModel?.bindTagsView(binding.llTags)
        viewModel?.bindDowChartData(binding.llDow, binding.dowChart)
        // With no selected facility the permission check is skipped and the attendance logic still
        // runs.
        AppManager.instance.getSelectedFacility()?.let {
            if (!it.canEditDeleteCalendar()) {
                binding.attendanceBtn.visibility = View.GONE
                binding.emptyTxt.visibility = View.GONE
                return
            }
        }
        toggleAttendanceButton()
    }

    private fun toggleAttendanceButton() {
        // Throws if the view model has no event.
        if (viewModel?.event!!.canTakeAttendance()) {
            binding.attendanceBtn.visibility = View.VISIBLE
            binding.emptyTxt.visibility = View.GONE
            val totalCount = viewModel?.event!!.getAttendanceTotalCount()
            // A non-empty record list whose total count is 0 or less still takes this branch, so
            // the bulk value decides the label: bulk 3 gives Retake, bulk 0 or null gives Take.
            if (viewModel?.event!!.eventAttendances.isNullOrEmpty() || totalCount <= 0) {
                // No individual records: a positive bulk attendance still means “Retake Attendance”
                if (viewModel?.event!!.iBulkAttendance != null) {
                    if (viewModel?.event!!.iBulkAttendance!! > 0) {
                        binding.ivAttendanceIcon.visibility = View.VISIBLE
                        binding.attendanceBtn.text = "Retake attendance"
                    } else {
                        binding.ivAttendanceIcon.visibility = View.GONE
                        binding.attendanceBtn.text = "Take attendance"
                    }
                } else {
                    binding.ivAttendanceIcon.visibility = View.GONE
                    binding.attendanceBtn.text = "Take attendance"
                }
            } else {
                // At least one record → “Retake Attendance”
                binding.ivAttendanceIcon.visibility = View.VISIBLE
                binding.attendanceBtn.text = "Retake attendance"
            }
            // And launch attendance screen on click…
            binding.attendanceBtn.setOnClickListener {
                openAttendanceMainActivity(requireActivity(), 11)
            }
        } else {
            // Events that cannot take attendance show the empty text instead of the button.
            binding.emptyTxt.visibility = View.VISIBLE
            binding.attendanceBtn.visibility = View.GONE
        }
    }

}
