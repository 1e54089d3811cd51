/*
 * Shows the participants linked to one resident, lets staff narrow and pick them, and then hands
 * the picks to message composition. init sets up the toolbar, the family/staff tabs and the filter
 * drawer, then asks the view model for filter groups and, when a resident was passed in, for that
 * resident's participants. observerNetworkState sends group data to the drawer and list data to a
 * new adapter. Tab toggles, drawer groups and search each replace the adapter contents with a list
 * from the view model, and viewModel.selectedResidents carries the group selection into search.
 * The next action builds a Conversation from the adapter's selected items and closes this screen.
 */
package com.garlavan.staffapp.view.activities.messages

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.Toolbar
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.garlavan.staffapp.R
import com.garlavan.staffapp.adapters.ParticipantsListAdapter
import com.garlavan.staffapp.databinding.ActivityParticipantSelectBinding
import com.garlavan.staffapp.managers.AppManager
import com.garlavan.staffapp.model.Resident
import com.garlavan.staffapp.model.calendar.ICalendarEvent
import com.garlavan.staffapp.model.groups.FacilityGroup
import com.garlavan.staffapp.model.groups.FacilityGroupsResponse
import com.garlavan.staffapp.model.messages.Conversation
import com.garlavan.staffapp.model.messages.ConversationResponse
import com.garlavan.staffapp.repository.listener.ResidentFilterListener
import com.garlavan.staffapp.util.DialogUtils
import com.garlavan.staffapp.view.AppBaseActivity
import com.garlavan.staffapp.view.fragments.filters.ResidentsFilterFragment
import com.garlavan.staffapp.viewstate.ApiCallState
import com.garlavan.staffapp.viewstate.NetworkState

class SelectParticipantActivity :
    AppBaseActivity<ActivityParticipantSelectBinding, ParticipantViewModel>(ParticipantViewModel::class.java),
    ResidentFilterListener {

    /**
     * Read from the "SELECTED_RESIDENT" extra in init. openConversationActivity dereferences it
     * with !!, so a selection can only be sent when the screen was opened with a resident.
     */
    private var selectedResident: Resident? = null
    /**
     * Stays null until the first participant list arrives. Until then, filtering, search and the
     * next action do nothing.
     */
    private var participantAdapter: ParticipantsListAdapter? = null
    private lateinit var toolbar: Toolbar
    private lateinit var mSearchItem: MenuItem
    private lateinit var filterMenuItem: MenuItem
    private lateinit var nextBtnMenuItem: MenuItem
    private var filterBadgeText: TextView? = null
    /**
     * Both flags true means both groups are shown. The tab handlers never let both become false.
     */
    private var isFamilyFilterApplied = true
    private var isStaffFilterApplied = true
    private lateinit var searchView: SearchView
    private lateinit var nextArrow: ImageView


    private val querySearchListener = object : SearchView.OnQueryTextListener {
        override fun onQueryTextSubmit(query: String?): Boolean {
            // Returning false leaves submit to SearchView's default handling, because filtering
            // already runs on every text change.
            return false
        }

        override fun onQueryTextChange(newText: String): Boolean {
            applySearch(newText)
            return true
        }
    }

    /**
     * Hides the filter and next actions while the search field is expanded and restores them on
     * collapse. Returning true lets the expand or collapse go ahead.
     */
    private val searchMenuExpandListener = object :
        MenuItem.OnActionExpandListener {
        override fun onMenuItemActionExpand(item: MenuItem?): Boolean {
            if (filterMenuItem.isVisible) {
                filterMenuItem.isVisible = false
            }
            if (nextBtnMenuItem.isVisible) {
                nextBtnMenuItem.isVisible = false
            }
            return true
        }

        override fun onMenuItemActionCollapse(item: MenuItem?): Boolean {
            if (!filterMenuItem.isVisible) {
                filterMenuItem.isVisible = true
            }
            if (!nextBtnMenuItem.isVisible) {
                nextBtnMenuItem.isVisible = true
            }
            return true
        }
    }

    private lateinit var mDrawer: DrawerLayout


    /**
     * Each ApiCallState drives the progress dialog, the empty view and data binding. A loading
     * state must carry a non-null loadingMsg, or the !! throws.
     */
    override fun observerNetworkState(state: NetworkState) {
        if (state is ApiCallState) {
            if (state.loading) {
                showProgressDialog("", state.loadingMsg!!)
            } else {
                hideProgressDialog()
            }
            // An error shows the empty view but leaves any list already bound in place behind it.
            if (state.error != null) {
                toggleEmptyView(true)
            }
            if (state.data is FacilityGroupsResponse) {
                filterDrawer.bindData(state.data, true)
            } else if (state.data is ArrayList<*>) {
                try {
                    bindListData(state.data as ArrayList<ICalendarEvent>)
                } catch (e: Exception) {
                    Log.e("Participants", e.toString())
                }

            }

        }
    }

    override fun getLayoutResId(): Int {
        return R.layout.activity_participant_select
    }

    /**
     * filterDrawer is assigned here before the save observer uses it. observerNetworkState also
     * needs it when group data arrives.
     */
    override fun init(savedInstanceState: Bundle?) {
        mDrawer = binding.drawerLayout
        toolbar = binding.participantsMainView.toolbar.toolbar
        setSupportActionBar(toolbar)

        filterDrawer = supportFragmentManager.findFragmentById(R.id.filter_drawer) as ResidentsFilterFragment
        filterDrawer.setFilterListener(this)

        initToolbarData()
        handleTabClickListener()
        // The groups come back through observerNetworkState as a FacilityGroupsResponse and are
        // bound into the drawer.
        viewModel?.getResidentsFilterGroups()

        // Filter save button click listener used as live data.
        filterDrawer.saveFilterBtn.observe(this) {
            applyFilters(it)
        }
        // Without this extra no participants are requested, so the list stays empty and the next
        // action does nothing.
        if (intent != null && intent.hasExtra("SELECTED_RESIDENT")) {
            selectedResident = intent.getParcelableExtra("SELECTED_RESIDENT")

            viewModel!!.getAllParticipants(selectedResident!!.id)

        }
    }

    /**
     * Toolbar setup along with Title and Action Buttons.
     */
    private fun initToolbarData() {
        binding.participantsMainView.toolbar.toolbarTitle.setText("Participants")
        if (supportActionBar != null) {
            supportActionBar!!.setDisplayShowTitleEnabled(false)
            supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        }

        // The close icon replaces the up arrow. Its click goes through onBackPressed, so an open
        // drawer is closed first.
        val upArrow = getDrawable(R.drawable.ic_close)
        //Tint the close icon white.

        upArrow?.setTint(Color.WHITE)
        binding.participantsMainView.toolbar.toolbar.navigationIcon = upArrow
        binding.participantsMainView.toolbar.rightButton.visibility = View.GONE
        binding.participantsMainView.toolbar.toolbar.setNavigationOnClickListener { onBackPressed() }
    }

    /**
     * Participant types Tabs listeners.
     */
    private fun handleTabClickListener() {
        // A tab can only be switched off while the other tab is on. With family on and staff off,
        // tapping family changes nothing, so at least one group always stays visible.
        binding.participantsMainView.familyView.setOnClickListener {

            if (isStaffFilterApplied) {
                if (!isFamilyFilterApplied) {
                    isFamilyFilterApplied = true
                    binding.participantsMainView.familyView.setBackgroundResource(R.drawable.shape_edge_white_solid)
                    binding.participantsMainView.fCancel.setImageResource(R.drawable.ic_cancel_round)
                } else {
                    isFamilyFilterApplied = false
                    binding.participantsMainView.familyView.setBackgroundResource(R.drawable.shape_rounded_edge_white)
                    binding.participantsMainView.fCancel.setImageResource(R.drawable.ic_add_round)
                }
            }

            // Runs even when the click changed nothing, which reloads the same list.
            filterMembers()
        }

        binding.participantsMainView.staffView.setOnClickListener {

            if (isFamilyFilterApplied) {
                if (!isStaffFilterApplied) {
                    isStaffFilterApplied = true
                    binding.participantsMainView.staffView.setBackgroundResource(R.drawable.shape_edge_white_solid)
                    binding.participantsMainView.sCancel.setImageResource(R.drawable.ic_cancel_round)
                } else {
                    isStaffFilterApplied = false
                    binding.participantsMainView.staffView.setBackgroundResource(R.drawable.shape_rounded_edge_white)
                    binding.participantsMainView.sCancel.setImageResource(R.drawable.ic_add_round)
                }
            }

            filterMembers()
        }
    }

    /**
     * Filter records to show required list.
     */
    private fun filterMembers() {

        // Maps the tab flags to a list. Both on restores all items, family only keeps family
        // members, and the remaining case keeps staff members.
        participantAdapter?.let { adapter ->
            if (isFamilyFilterApplied && isStaffFilterApplied) {
                adapter.applyFilter(viewModel!!.resetItems())
            } else if (isFamilyFilterApplied) {
                adapter.applyFilter(viewModel!!.filterFamilyMembers())
            } else {
                adapter.applyFilter(viewModel!!.filterStaffMembers())
            }
        }
    }

    /**
     * Managed data in list view.
     */
    private fun bindListData(participants: ArrayList<ICalendarEvent>) {
        // Each call builds a new adapter over the given list and replaces the previous one, so
        // earlier selections in the list are dropped.
        toggleEmptyView(false)
        binding.participantsMainView.residentsRecyclerView.layoutManager = LinearLayoutManager(
            this,
            RecyclerView.VERTICAL,
            false
        )
        participantAdapter = ParticipantsListAdapter(participants)
        binding.participantsMainView.residentsRecyclerView.adapter = participantAdapter
    }

    private fun toggleEmptyView(isEmpty: Boolean) {
        if (isEmpty) {
            binding.participantsMainView.residentsRecyclerView.visibility = View.GONE
            binding.participantsMainView.emptyView.visibility = View.VISIBLE
        } else {
            binding.participantsMainView.residentsRecyclerView.visibility = View.VISIBLE
            binding.participantsMainView.emptyView.visibility = View.GONE
        }
    }

    private lateinit var filterDrawer: ResidentsFilterFragment
    /**
     * Does nothing when no adapter exists yet. In that case selectedResidents and the badge stay
     * unchanged.
     */
    private fun applyFilters(selectedFilters: ArrayList<FacilityGroup>) {
        if (selectedFilters.isNotEmpty() && participantAdapter != null) {
            // Rebuilds the selected user ids from scratch. Groups with null or empty member lists
            // add nothing, and a member with a null fkUserId throws.
            viewModel!!.selectedResidents.clear()
            selectedFilters.forEach {
                if (!it.facilityGroupMembers.isNullOrEmpty()) {
                    val selectedIds = it.facilityGroupMembers
                        .map {
                            it.fkUserId!!
                        }
                    viewModel!!.selectedResidents.addAll(selectedIds)
                }
            }


            // Show Badge for filter icon on toolbar.
            setupBadgeOnFilter(true, selectedFilters.size)

            //Filter all events local list to load filtered records into recyclerview.
            val filteredEvents = viewModel!!.applyGroupFilter(viewModel!!.selectedResidents)
            // If no records match the chosen groups, the empty view is shown and the adapter keeps
            // its previous contents.
            if (filteredEvents.isNotEmpty()) {
                toggleEmptyView(false)
                participantAdapter!!.applyFilter(filteredEvents)
            } else {
                toggleEmptyView(true)
            }

        } else if (participantAdapter != null) {
            viewModel!!.selectedResidents.clear()

            //Hide Badge on Filter Icon.
            setupBadgeOnFilter(false, 0)

            toggleEmptyView(false)

            participantAdapter!!.applyFilter(viewModel!!.resetItems())
        }
    }

    private fun openFilterDrawer() {
        mDrawer.openDrawer(GravityCompat.END)
    }

    override fun closeFilterDrawer() {
        mDrawer.closeDrawers()
    }

    /**
     * Passes the current group selection together with the text, so search works alongside the
     * drawer filter.
     */
    private fun applySearch(queryText: String) {
        participantAdapter?.let{  adapter->
            //Filter all events local list to load filtered records into recyclerview.
            adapter.applyFilter(viewModel!!.filterEventsForSearch(queryText, viewModel!!.selectedResidents))
        }
    }

    /**
     * filterBadgeText is only set once the options menu is created. Before that the badge is not
     * updated.
     */
    private fun setupBadgeOnFilter(applyFilter: Boolean, filterCount: Int) {
        filterBadgeText?.let {
            if (applyFilter) {
                it.visibility = View.VISIBLE
                it.text = filterCount.toString()
            } else {
                it.visibility = View.GONE
            }
        }
    }

    /**
     * Sends the adapter's selected items to message creation with a title made from them. finish()
     * removes this screen, so going back from the composer does not return here.
     */
    private fun openConversationActivity() {
        participantAdapter?.let { adapter ->
            val selectedParts = adapter.selectedItems
            if (selectedParts.isNotEmpty()) {
                val title = ConversationResponse.makeTitle(selectedParts)
                val conversation = Conversation(-1L, null,
                    null, true, null, null, selectedParts, null, title)
                openCreateMessageActivity(this, conversation, selectedResident!!)
                finish()
            } else {
                // Shown when the next action is pressed with nothing selected.
                DialogUtils.showErrorDialog(this, "Please select at least one participant.")
            }
        }
    }

    /**
     * receives call when action bar up (back) button is pressed
     */
    override fun onBackPressed() {
        // Check if Filter drawer is active. close it.
        if (mDrawer.isDrawerOpen(GravityCompat.END)) {
            mDrawer.closeDrawers()
        } else {
            // Else, close the activity by terminating.
            super.onBackPressed()
        }
    }

    override fun onDestroy() {
        // Clears the resident filters held by the AppManager singleton when this screen is
        // destroyed.
        AppManager.getInstance().removeSelectedResidentFilters()
        super.onDestroy()
    }

    /**
     * The filter and next items use custom action views, which take the clicks themselves. Their
     * click listeners forward to onOptionsItemSelected so both paths run the same code. The
     * lateinit menu fields used by searchMenuExpandListener are assigned here.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_attendance, menu)

        filterMenuItem = menu.findItem(R.id.action_filter)
        val filterMainView = filterMenuItem.actionView
        // The layout for action_filter must contain cart_badge, or filterBadgeText stays null and
        // no badge is shown.
        filterBadgeText = filterMainView!!.findViewById(R.id.cart_badge)
        // Attach onClick listener
        filterMainView.setOnClickListener { onOptionsItemSelected(filterMenuItem) }

        // Search Menu Item
        mSearchItem = menu.findItem(R.id.action_search)
        searchView = mSearchItem.actionView as SearchView
        searchView.queryHint = "Search Recipients"
        searchView.setOnQueryTextListener(querySearchListener)
        mSearchItem.setOnActionExpandListener(searchMenuExpandListener)

        nextBtnMenuItem = menu.findItem(R.id.action_next)
        val nextBtnMainView = nextBtnMenuItem.actionView
        val nextBtn = nextBtnMainView!!.findViewById<TextView>(R.id.rightButton)
        // The next action shows only the arrow. The text button in the shared layout is hidden.
        nextBtn.visibility = View.GONE
        nextArrow = nextBtnMainView.findViewById(R.id.rightArrow)
        nextArrow.visibility = View.VISIBLE
        nextBtnMainView.setOnClickListener {
            onOptionsItemSelected(nextBtnMenuItem)
        }
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Handle item selection
        return when (item.itemId) {
            R.id.action_filter -> {
                openFilterDrawer()
                true
            }
            R.id.action_next -> {
                openConversationActivity()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }


}

/**
 * Puts the resident under the same "SELECTED_RESIDENT" key that init reads with
 * getParcelableExtra.
 */
fun openSelectParticipantActivity(context: Activity, resident: Resident) {
    val intent = Intent(context, SelectParticipantActivity::class.java)
    intent.putExtra("SELECTED_RESIDENT", resident)
    context.startActivity(intent)
}
