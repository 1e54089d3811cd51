/*
 * Lists the facility's active residents so staff can pick event attendees, starting from those
 * already registered on the event model held by AppManager. init wires the views, builds the
 * adapter from AppManager data and then requests filter groups. The group response reaches
 * observerNetworkState and is bound to the filter drawer fragment, whose save signal drives
 * applyFilters. Search and group filtering both hand selectedResidents, the ids from the applied
 * groups, to the adapter. Back and save either discard the changes, ask whether to save them, or
 * set RESULT_OK with "EVENT_RESIDENTS" before finishing.
 */
package com.garlavan.staffapp.view.activities.residents

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.garlavan.staffapp.R
import com.garlavan.staffapp.adapters.ResidentsListAdapter
import com.garlavan.staffapp.databinding.ActivityResidentsBinding
import com.garlavan.staffapp.extensions.showToast
import com.garlavan.staffapp.managers.AppManager
import com.garlavan.staffapp.model.Resident
import com.garlavan.staffapp.model.groups.FacilityGroup
import com.garlavan.staffapp.model.groups.FacilityGroupsResponse
import com.garlavan.staffapp.repository.listener.ResidentFilterListener
import com.garlavan.staffapp.util.DialogAction
import com.garlavan.staffapp.util.DialogListener
import com.garlavan.staffapp.util.DialogUtils
import com.garlavan.staffapp.view.AppBaseActivity
import com.garlavan.staffapp.view.custom.CustomSearchView
import com.garlavan.staffapp.view.fragments.filters.ResidentsFilterFragment
import com.garlavan.staffapp.viewstate.ApiCallState
import com.garlavan.staffapp.viewstate.NetworkState
import com.google.android.material.textview.MaterialTextView

import java.util.Locale

/**
 * The caller gets the selected residents in onActivityResult under the matching requestCode, with
 * RESULT_OK. A result is set only when save runs with a non-empty selection; otherwise the Android
 * default RESULT_CANCELED comes back.
 */
fun openAddEventAttendeesActivity(context: Activity, requestCode: Int) {
    context.startActivityForResult(
        Intent(
            context,
            ResidentsListActivity::class.java,
        ),
        requestCode,
    )
}

/**
 * Resident Screen. Used to list out, filter and select residents of the facility as event attendees
 */
class ResidentsListActivity : AppBaseActivity<ActivityResidentsBinding, ResidentsViewModel>(ResidentsViewModel::class.java),
    ResidentFilterListener {
    /**
     * Stays null when bindData finds no residents, so every later use goes through a safe call or
     * a null check.
     */
    private var adapter: ResidentsListAdapter? = null
    /**
     * Its tag holds the toggle state, either "select" or "clear", and is null until the first tap
     * unless initSelectAllView presets it.
     */
    private lateinit var btnSelectAll: MaterialTextView
    private lateinit var toolbar: Toolbar
    private var filterBadgeText: TextView? = null
    private lateinit var mDrawer: DrawerLayout
    private lateinit var filterDrawer: ResidentsFilterFragment
    /**
     * Member ids of the currently applied groups. applyFilters clears and rebuilds the list, and
     * it is also passed to the adapter with each search query.
     */
    private val selectedResidents = arrayListOf<Long>()
    /**
     * Copied from the event model in bindData. While it is null, save does no capacity check.
     */
    private var eventCapacity: Int? = null

    /**
     * While loading, loadingMsg must be non-null or the !! throws. Of all response data, only
     * FacilityGroupsResponse is handled, and it is forwarded to the filter drawer.
     */
    override fun observerNetworkState(state: NetworkState) {
        if (state is ApiCallState) {
            if (state.loading)
                showProgressDialog(
                    "",
                    state.loadingMsg!!
                )
            else
                hideProgressDialog()
            state.error?.let { error -> showToast(this@ResidentsListActivity, error) }
            when (state.data) {
                is FacilityGroupsResponse -> {
                    filterDrawer.bindData(state.data)
                }
            }
        }
    }

    override fun getLayoutResId(): Int = R.layout.activity_residents

    /**
     * bindData must run before initSelectAllView, because that method reads the adapter's shown
     * and selected counts. filterDrawer is looked up before the group request so the response can
     * be bound to it.
     */
    override fun init(savedInstanceState: Bundle?) {
        mDrawer = binding.drawerLayout
        toolbar = binding.residentsListView.toolbar
        btnSelectAll = binding.residentsListView.btnSelectAll
        filterBadgeText = binding.residentsListView.icFilter.cartBadge
        filterDrawer = supportFragmentManager.findFragmentById(R.id.filter_drawer) as ResidentsFilterFragment
        filterDrawer.setFilterListener(this)
        //Toolbar setup
        initToolbar()

        //Search view setup
        initSearchView()

        //Binding  data
        bindData()

        //Select All
        initSelectAllView()

        //Get filter groups
        viewModel?.getResidentsFilterGroups()
        // Each emission carries the groups chosen in the drawer and re-runs the filtering.
        filterDrawer.saveFilterBtn.observe(this) {
            applyFilters(it)
        }

    }

    private fun openFilterDrawer() {
        mDrawer.openDrawer(GravityCompat.END)
    }

    override fun closeFilterDrawer() {
        mDrawer.closeDrawers()
    }

    /**
     * If every shown resident is already selected at start (say 5 of 5), the button starts as
     * "Clear all" with tag "select". This also happens when 0 are shown and 0 are selected.
     */
    private fun initSelectAllView() {
        adapter?.let {
            val shownResidentsCount = adapter?.shownResidents!!.size
            //For first time
            if (shownResidentsCount == adapter?.getSelectedItems()!!.size) {
                btnSelectAll.tag = "select"
                btnSelectAll.text = "Clear all"
                btnSelectAll.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_cancel, 0, 0, 0)
            }
        }

        btnSelectAll.setOnClickListener {
            var selectAll = true
            if (it.tag != null) {
                if (it.tag == "select") {
                    it.tag = "clear"
                    selectAll = false
                } else {
                    it.tag = "select"
                    selectAll = true
                }
            } else
                it.tag = "select"
            // Trace: the first tap with a null tag selects all; the next tap sees "select", sets
            // "clear" and clears; the tap after that sees "clear" and selects again.
            toggleSelectAll(selectAll)
        }
    }

    /**
     * Clearing calls resetItems(true), unlike the resetItems(false) used when changes are
     * discarded from the warning dialog.
     */
    private fun toggleSelectAll(selectAll: Boolean) {
        if (selectAll) {
            adapter?.selectAll()
            btnSelectAll.text = "Clear all"
            btnSelectAll.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_cancel, 0, 0, 0)

        } else {
            adapter?.resetItems(true)
            btnSelectAll.text = "Select all"
            btnSelectAll.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_select, 0, 0, 0)
        }
    }


    /**
     * The default action bar title is hidden because the title text goes in a layout view. SAVE
     * shares onSaveClicked with the dialog. Navigation goes through onBackPressed, so the drawer
     * check and the unsaved-selection check apply there too.
     */
    private fun initToolbar() {
        setSupportActionBar(toolbar)
        binding.residentsListView.toolbarTitle.text = "Add Attendees"
        supportActionBar?.setDisplayShowTitleEnabled(false)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        binding.residentsListView.rightButton.visibility = View.VISIBLE
        binding.residentsListView.rightButton.text = "SAVE"
        binding.residentsListView.rightButton.setOnClickListener {
            onSaveClicked()
        }
        toolbar.setNavigationOnClickListener {
            onBackPressed()
        }
        binding.residentsListView.icFilter.root.setOnClickListener {
            openFilterDrawer()
        }
    }


    /**
     * The count shown is the number of applied groups, not the number of residents.
     */
    private fun setupBadgeOnFilter(isVisible: Boolean, count: Int) {
        filterBadgeText?.let {
            if (isVisible) {
                it.visibility = View.VISIBLE
                it.text = count.toString()
            } else
                it.visibility = View.GONE
        }
    }

    /**
     * An open filter drawer is closed first and the screen stays. Otherwise any selected item,
     * including ones preselected from the event, triggers the warning instead of finishing.
     */
    override fun onBackPressed() {
        if (mDrawer.isDrawerOpen(GravityCompat.END)) {
            mDrawer.closeDrawers()
        } else {
            val hasSelectedResidents = !adapter?.getSelectedItems().isNullOrEmpty()
            if (hasSelectedResidents) {
                showWarningDialog()
            } else {
                finish()
            }
        }
    }

    private fun initSearchView() {
        val searchView = binding.residentsListView.searchTxt
        searchView.getSearchTxt().hint = "Search for attendees"
        searchView.setSearchListener(object : CustomSearchView.OnSearchListener {
            override fun onPerformSearch(query: String) {
                // Sends the query together with the current group member ids.
                adapter?.applySearchFilter(query,selectedResidents)
            }
        })
    }

    /**
     * Residents are sorted by lowercased name. A resident is checked when a registered attendance
     * has a matching fkResidentId, and the inner break stops at the first match. Because
     * sortedByDescending is stable, checked residents then move to the top and keep their name
     * order. For example, Ann, Bob and Cal with Cal registered become Cal, Ann, Bob.
     */
    private fun bindData() {
        val residents = AppManager.instance.getActiveResidents()
        if (!residents.isNullOrEmpty()) {
            val residentList: List<Resident> = residents.sortedBy { it.name.lowercase(Locale.getDefault()) }
            val eventModel = AppManager.instance.getEventRequestModel()
            // A null capacity leaves any earlier value in place.
            if (eventModel.capacity != null)
                eventCapacity = eventModel.capacity

            if (!eventModel.eventAttendances.isNullOrEmpty()) {
                for (attendance in eventModel.eventAttendances!!) {
                    for (resident in residentList) {
                        if (attendance.isRegistered) { // If resident has RSVP
                            if (attendance.fkResidentId != null && attendance.fkResidentId == resident.id) {
                                resident.isChecked = true
                                break
                            }
                        }
                    }
                }
            }

            toggleEmptyView(false)
            val linearLayoutManager = LinearLayoutManager(
                this,
                RecyclerView.VERTICAL,
                false
            )
            binding.residentsListView.itemsRecyclerView.layoutManager = linearLayoutManager
            adapter = ResidentsListAdapter(residentList.sortedByDescending { it.isChecked })
            binding.residentsListView.itemsRecyclerView.adapter = adapter
            // The adapter reports through this when its visible list becomes empty or non-empty,
            // for example after a filter.
            adapter!!.emptyViewOB.observe(this) {
                toggleEmptyView(it)
            }
        } else {
            // With no residents the adapter stays null, so select-all, search and filters do
            // nothing.
            toggleEmptyView(true)
        }
    }

    private fun toggleEmptyView(toVisible: Boolean) {
        if (toVisible) {
            binding.residentsListView.emptyView.visibility = View.VISIBLE
            binding.residentsListView.itemsRecyclerView.visibility = View.GONE
        } else {
            binding.residentsListView.emptyView.visibility = View.GONE
            binding.residentsListView.itemsRecyclerView.visibility = View.VISIBLE
        }
    }

    /**
     * YES runs the save path, which may stop on the capacity limit and keep the screen open. NO
     * reverts the adapter, removes the selected resident filters from AppManager and finishes
     * without a result.
     */
    private fun showWarningDialog() {
        DialogUtils.showDialog(this,
            "Warning",
            "Do you want to save the changes that you have selected?",
            "YES",
            "NO",
            object : DialogListener {
                override fun onDialogAction(action: DialogAction) {
                    when (action) {
                        DialogAction.SUCCESS -> {
                            onSaveClicked()
                        }
                        DialogAction.CANCEL -> {
                            adapter?.resetItems(false) // Reversing back all changes
                            AppManager.instance.removeSelectedResidentFilters()
                            finish()
                        }
                        else -> {}
                    }
                }

            })
    }

    /**
     * With a non-empty selection, iInvitationByOwnerOnly must be non-null or the !! throws. The
     * capacity check applies only when that flag is true and a capacity is set: with a capacity of
     * 10 and 12 selected, a red toast shows and the method returns before finish. A null adapter
     * or an empty selection skips to finish with no result.
     */
    private fun onSaveClicked() {
        adapter?.let {
            it.getSelectedItems().let { list ->
                if (!list.isNullOrEmpty()) {
                    val eventModel = AppManager.instance.getEventRequestModel()
                    if (eventModel.iInvitationByOwnerOnly!! && eventCapacity != null) {
                        if (list.size > eventCapacity!!) {
                            showToast(
                                this@ResidentsListActivity,
                                "Event Attendees can not exceed from max limit.",
                                Gravity.TOP,
                                R.drawable.shape_rounded_red
                            )
                            return
                        }
                    }

                    showToast(
                        this,
                        "Your selection has been saved.",
                        Gravity.TOP,
                        R.drawable.shape_rounded_green
                    )
                    val resultIntent = Intent()
                    resultIntent.putParcelableArrayListExtra("EVENT_RESIDENTS", list)
                    setResult(RESULT_OK, resultIntent)
                }
            }
        }
        finish()
    }

    /**
     * Only members typed "RESIDENT" are kept, and each must have a non-null fkUserId. For example,
     * 2 groups with 3 and 4 resident members give a badge of "2" and 7 ids, with duplicates kept
     * when a resident is in both groups. An empty selection clears the ids, hides the badge, shows
     * the list and resets the adapter filter. Without an adapter nothing happens.
     */
    private fun applyFilters(selectedFacilityGroups: ArrayList<FacilityGroup>) {
        if (selectedFacilityGroups.isNotEmpty() && adapter != null) {

            selectedResidents.clear()
            selectedFacilityGroups.forEach {
                it.facilityGroupMembers?.let {
                    if (it.isNotEmpty())
                        selectedResidents.addAll(
                            it.filter {
                                "RESIDENT" == it.vMemberType
                            }.map {
                                it.fkUserId!!
                            }
                        )
                }
            }

            //Show the number of applied filters
            setupBadgeOnFilter(true, selectedFacilityGroups.size)
            adapter!!.applyGroupFilter(selectedResidents)
        } else if(adapter != null){
            selectedResidents.clear()
            setupBadgeOnFilter(false, 0)
            toggleEmptyView(false)
            adapter!!.resetFilter(selectedResidents)
        }
    }
}
