/*
 * Shows an event's attendance list and lets staff mark residents one by one or submit a single
 * bulk attendee count. The view model's attendeesListOb drives the screen: each emission builds a
 * new adapter, and the adapter's count LiveData is relayed into this fragment's own LiveData
 * fields for the host to observe. Tab changes, group filters and search queries are passed to
 * whichever adapter is current. They do nothing until the list has been emitted once.
 * gotoParticipationView either sends the bulk count through the view model, whose reply closes the
 * activity, or opens the participation screen with the selected items.
 */
package com.garlavan.staffapp.view.fragments.attendance

import android.app.Activity
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.garlavan.staffapp.R
import com.garlavan.staffapp.adapters.AllAttendanceAdapter
import com.garlavan.staffapp.databinding.FragmentAllAttendanceBinding
import com.garlavan.staffapp.extensions.showToast
import com.garlavan.staffapp.model.calendar.EventAttendance
import com.garlavan.staffapp.model.groups.FacilityGroup
import com.garlavan.staffapp.util.DialogUtils
import com.garlavan.staffapp.util.SingleChoiceDialogListener
import com.garlavan.staffapp.view.activities.attendance.AttendanceMainActivity
import com.garlavan.staffapp.view.activities.attendance.openAttendanceParticipationActivity
import com.garlavan.staffapp.view.fragments.AppBaseFragment
import com.garlavan.staffapp.viewstate.ApiCallState

open class AllAttendanceFragment :
    AppBaseFragment<AllAttendanceViewModel>(AllAttendanceViewModel::class.java) {

    /**
     * Set in createBindingView and cleared in onDestroyView; the binding getter throws outside
     * that window.
     */
    private var _binding: FragmentAllAttendanceBinding? = null

    protected val binding get() = _binding!!

    private var adapter: AllAttendanceAdapter? = null

    /**
     * Tab 0 is the only tab that shows the select-all button, and tab 1 gets the "present" empty
     * message.
     */
    protected var selectedTabPosition = 0

    /**
     * These belong to the fragment rather than the adapter, so observers keep working when
     * bindAdapter swaps in a new adapter.
     */
    val presentCount = MutableLiveData<Int>()
    val absentCount = MutableLiveData<Int>()
    val attendeesCountOb = MutableLiveData<Int>()
    val attendeesFilterCountOb = MutableLiveData<Int>()
    /**
     * Posts 1 when bulk mode turns on and 0 when it turns off. While typing it posts the text
     * length, not its value, so "25" posts 2.
     */
    val bulkAttendeesOb = MutableLiveData<Int>()

    open fun setTabPosition(position: Int) {
        selectedTabPosition = position
        refreshListView()
    }

    override fun createBindingView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentAllAttendanceBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Before the first list emission there is no adapter to filter, so nothing is refreshed.
     */
    override fun onResume() {
        super.onResume()
        Log.d("AllAttendanceFragment", "::OnResume:::")
        if (adapter != null) {
            refreshListView()
        }
    }

    /**
     * The view model must be bound and initialised before initList asks it to prepare and emit the
     * list.
     */
    override fun init(savedInstanceState: Bundle?) {
        binding.eventViewModel = viewModel!!
        viewModel!!.initData()
        binding.executePendingBindings()

        initList()
        initSelectAllView()
    }

    open fun initList() {
        viewModel!!.prepareData()

        // Called before the list observer is registered, so the checked-change listeners exist
        // when the observer sets the buttons below.
        initBulkAttendanceView()

        val layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        binding.itemsRecyclerView.layoutManager = layoutManager

        viewModel!!.attendeesListOb.observe(viewLifecycleOwner) {
            // The adapter is still bound for an empty list, so later filters and counts have
            // something to work on.
            if (it.isEmpty()) {
                toggleEmptyView(true)
            }
            bindAdapter(it)

            if (viewModel?.event?.iBulkAttendance != null) {
                // This fires the bulk listener, which unchecks the resident button, shows the
                // count field, resets attendance and posts 1. The setText call then triggers the
                // text watcher.
                binding.bulkAttendanceBtn.isChecked = true
                binding.attendeesText.editText?.setText(viewModel?.event?.iBulkAttendance.toString())
                adapter?.setResidentEnableToggle(false)

                // Runs 100 ms later on the main thread and uses whatever adapter is current then,
                // which may be a newer one if the list was emitted again; a view destroyed by then
                // is left alone.
                Handler(Looper.getMainLooper()).postDelayed({
                    adapter?.resetAttendance()
                    _binding?.btnSelectAll?.visibility = View.GONE
                }, 100)
            } else {
                // If bulk mode was checked, the resident listener unchecks it, and the bulk
                // listener then clears the count text and posts 0.
                binding.residentAttendanceBtn.isChecked = true
                binding.btnSelectAll.visibility = View.VISIBLE
            }
        }

    }

    private fun initBulkAttendanceView() {
        binding.bulkAttendanceView.visibility = View.VISIBLE
        binding.residentAttendanceBtn.visibility = View.VISIBLE

        // Each button sets the other to the opposite state. CompoundButton only notifies on a real
        // change, so the pair settles after one round trip.
        binding.bulkAttendanceBtn.setOnCheckedChangeListener { _, checked ->
            binding.residentAttendanceBtn.isChecked = !checked
            binding.attendeesText.visibility = when (checked) {
                true -> View.VISIBLE
                else -> View.GONE
            }
            if (checked) {
                adapter?.resetAttendance()
                toggleSelectAll(false)
                bulkAttendeesOb.postValue(1)
            } else {
                binding.attendeesText.editText?.setText("")
                bulkAttendeesOb.postValue(0)
            }
        }

        binding.residentAttendanceBtn.setOnCheckedChangeListener { _, checked ->
            binding.bulkAttendanceBtn.isChecked = !checked
            binding.btnSelectAll.visibility = when (checked) {
                true -> View.VISIBLE
                else -> View.GONE
            }
            adapter?.setResidentEnableToggle(checked)
        }

        binding.attendeesText.editText?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // Clearing the field posts nothing, so the last posted value stays.
                if (s?.length == 0) return
                bulkAttendeesOb.postValue(s?.length)
            }

        })

        // Loading shows a progress dialog and requires loadingMsg to be non-null. An error with no
        // data shows a toast. String data means success: it is shown as a toast, RESULT_OK is set
        // and the activity finishes.
        viewModel?.bulkAttendanceViewState?.observe(viewLifecycleOwner) {
            if (it is ApiCallState) {
                if (it.loading) {
                    showProgressDialog("", it.loadingMsg!!)
                } else {
                    hideProgressDialog()
                }

                if (it.error != null && it.data == null) {
                    activity?.showToast(it.error)
                } else if (it.data != null && it.data is String) {
                    activity?.showToast(it.data, Gravity.TOP, R.drawable.shape_rounded_green)

                    activity?.setResult(Activity.RESULT_OK)
                    activity?.finish()
                }
            }
        }
    }

    private fun bindAdapter(residentsList: List<EventAttendance>) {
        // A fresh adapter is created for every emitted list, which replaces any earlier selection
        // state.
        adapter = AllAttendanceAdapter(residentsList)
        binding.itemsRecyclerView.adapter = adapter

        // Counts are computed after the adapter is attached, so the relays below pick them up.
        adapter?.updateCounts()
        adapter?.emptyViewOB?.observe(viewLifecycleOwner) {
            toggleEmptyView(it)
        }

        adapter?.presentCount?.observe(viewLifecycleOwner) {
            presentCount.postValue(it)
        }

        adapter?.absentCount?.observe(viewLifecycleOwner) {
            absentCount.postValue(it)
        }

        adapter?.attendeesCountOb?.observe(viewLifecycleOwner) {
            attendeesCountOb.postValue(it)
        }

        adapter?.attendeesFilterCountOb?.observe(viewLifecycleOwner) {
            attendeesFilterCountOb.postValue(it)
        }
    }

    private fun refreshListView() {
        // The tab position must be set before the filter runs, because the filter works from it.
        adapter?.setSelectedTabPosition(selectedTabPosition)
        adapter?.applyAttendanceFilter()
    }

    open fun initSelectAllView() {
        binding.btnSelectAll.setOnClickListener {
            // A tag of "select" means items are currently selected, so a click clears them. Any
            // other tag, or none, means the click selects. For example, after
            // toggleSelectAll(true) the tag is "select", so the next click sets "clear" and goes
            // to toggleSelectAll(false).
            var selectingItems = true

            // The tag flips between "select" and "clear" on every click
            if (it.tag != null) {
                val selectAll = it.tag as String
                if (selectAll == "select") {
                    it.tag = "clear"
                    selectingItems = false
                } else {
                    it.tag = "select"
                }
            } else {
                it.tag = "select"
            }

            if (selectingItems) {
                // With at least one attendee, the user chooses between attendees only and
                // everyone. Otherwise everything is selected directly.
                if (adapter?.attendeesCount!! > 0) {
                    showSelectAllDialog()
                    return@setOnClickListener
                }
            }

            if (selectingItems) {
                adapter?.selectAll()
                toggleSelectAll(true)
            } else {
                toggleSelectAll(false)
            }
        }

        binding.btnPresent.setOnClickListener {
            // Marking ends selection mode, and toggleSelectAll(false) also resets the item
            // selection.
            adapter?.markAllAttendance(true, false)
            toggleSelectAll(false)
        }

        binding.btnAbsent.setOnClickListener {
            adapter?.markAllAttendance(false, true)
            toggleSelectAll(false)
        }
    }

    private fun showSelectAllDialog() {
        val options = listOf("Select All Attendees", "Select All")

        DialogUtils.showSingleChoiceDialog(
            requireContext(), options.toTypedArray(), -1,
            object : SingleChoiceDialogListener {
                override fun onItemSelected(item: String, position: Int) {
                    // Position 0 selects attendees, 1 selects everyone, and -1 leaves selection
                    // mode.
                    when (position) {
                        0 -> {
                            adapter?.selectAllAttendees()
                            toggleSelectAll(true)
                        }
                        1 -> {
                            adapter?.selectAll()
                            toggleSelectAll(true)
                        }
                        -1 -> {
                            toggleSelectAll(false)
                        }
                    }
                }
            }
        )
    }

    /**
     * The tag written here must match what the select-all click handler expects: "select" after
     * selecting and "clear" after clearing.
     */
    private fun toggleSelectAll(selectAll: Boolean) {
        if (selectAll) {
            binding.toggleAttendanceView.visibility = View.VISIBLE
            binding.btnSelectAll.text = "Clear all"
            binding.btnSelectAll.tag = "select"
            binding.btnSelectAll.setCompoundDrawablesWithIntrinsicBounds(
                R.drawable.ic_cancel, 0, 0, 0
            )
        } else {
            // Selection is reset before the present/absent bar is hidden, so no items stay
            // selected without the bar.
            adapter?.resetItems(true)
            binding.toggleAttendanceView.visibility = View.GONE
            binding.btnSelectAll.text = "Select all"
            binding.btnSelectAll.tag = "clear"
            binding.btnSelectAll.setCompoundDrawablesWithIntrinsicBounds(
                R.drawable.ic_select, 0, 0, 0
            )
        }
    }

    open fun toggleEmptyView(isEmpty: Boolean) {
        if (isEmpty) {
            binding.emptyView.visibility = View.VISIBLE
            binding.itemsRecyclerView.visibility = View.GONE

            binding.headerNameText.visibility = View.GONE
            binding.headerDateText.visibility = View.GONE

            binding.btnSelectAll.visibility = View.GONE

            binding.icEmpty.setImageResource(R.drawable.ic_present)
            // Tab 1 shows the "present" message, and any other tab shows the "absent" message.
            if (selectedTabPosition == 1) {
                binding.emptyTxt.text = "No attendees have been marked present."
            } else {
                binding.emptyTxt.text = "No attendees have been marked absent."
            }

        } else {
            binding.emptyView.visibility = View.GONE
            binding.itemsRecyclerView.visibility = View.VISIBLE

            binding.headerNameText.visibility = View.VISIBLE
            binding.headerDateText.visibility = View.VISIBLE

            // On tabs other than 0 the button is INVISIBLE, not GONE, so the header layout keeps
            // its space.
            if (selectedTabPosition == 0) {
                binding.btnSelectAll.visibility = View.VISIBLE
            } else {
                binding.btnSelectAll.visibility = View.INVISIBLE
            }
        }
    }

    fun applyFilters(selectedFilters: ArrayList<FacilityGroup>) {

        // An empty filter list with an adapter clears the badge and the adapter's filters. With no
        // adapter the method returns without doing anything, even when filters were given.
        if (selectedFilters.isNullOrEmpty() || adapter == null) {
            if (adapter != null) {
                (requireActivity() as? AttendanceMainActivity)?.setupBadgeOnFilter(
                    false, selectedFilters.size
                )

                toggleEmptyView(false)
                adapter?.resetFilters()
            }
            return
        }

        // Collects the user ids of RESIDENT members across all chosen groups without removing
        // duplicates. For example, resident 7 in two groups gives [7, 7]. A resident without
        // fkUserId throws.
        val residentsFilterList = arrayListOf<Long>()
        selectedFilters.forEach {
            if (!it.facilityGroupMembers.isNullOrEmpty()) {
                val residents = it.facilityGroupMembers.filter { member ->
                    member.vMemberType == "RESIDENT"
                }
                residentsFilterList.addAll(residents.map { resident ->
                    resident.fkUserId!!
                })
            }
        }

        (requireActivity() as? AttendanceMainActivity)?.setupBadgeOnFilter(
            true, selectedFilters.size
        )

        adapter?.applyGroupFilter(residentsFilterList)
    }

    open fun search(query: String) {
        // Delegates to the adapter's Filter, which runs the query asynchronously.
        adapter?.filter?.filter(query)
    }

    fun gotoParticipationView() {
        if (binding.bulkAttendanceBtn.isChecked) {
            // Empty or non-numeric text becomes 0 and is rejected by the range check. For example,
            // "40" is submitted and "1500" shows the error toast.
            val count = binding.attendeesText.editText?.text.toString().toIntOrNull() ?: 0
            if (count in 1..1000) {
                viewModel?.markBulkAttendance(count)
            } else {
                activity?.showToast(
                    "Attendance count must be between 1 to 1000", Gravity.TOP, R.drawable.shape_rounded_red
                )
            }
        } else {
            // This is null only when no adapter has been bound yet, and then nothing opens.
            val selectedItems = adapter?.getSelectedItems()
            if (selectedItems != null) {
                // 1212 is the request code for the participation screen
                openAttendanceParticipationActivity(
                    requireActivity(), selectedItems, 1212
                )
            }
        }
    }

    override fun onDestroyView() {
        // From here on binding throws, which is why the delayed callback in initList reads
        // _binding.
        _binding = null
        super.onDestroyView()
    }

}
