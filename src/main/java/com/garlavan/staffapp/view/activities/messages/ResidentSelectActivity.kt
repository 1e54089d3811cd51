/*
 * Lets the user pick one resident from a searchable list that can be filtered by group, and
 * returns the pick to the caller as an activity result. init sets up the toolbar and the filter
 * drawer, then asks the view model for facility groups. When a FacilityGroupsResponse arrives in
 * observerNetworkState, the drawer is filled and the list is built. Saved drawer filters go to
 * applyFilters, which fills selectedResidents, and search text is then applied within those same
 * ids. The filter badge and the filter-icon toggling depend on views and items that exist only
 * after onCreateOptionsMenu has run.
 */
package com.garlavan.staffapp.view.activities.messages

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View.GONE
import android.view.View.VISIBLE
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.Toolbar
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.garlavan.staffapp.R
import com.garlavan.staffapp.adapters.ResidentsListAdapter
import com.garlavan.staffapp.databinding.ActivityResidentSelectBinding
import com.garlavan.staffapp.extensions.hideKeyBoard
import com.garlavan.staffapp.extensions.showToast
import com.garlavan.staffapp.managers.AppManager
import com.garlavan.staffapp.model.groups.FacilityGroup
import com.garlavan.staffapp.model.groups.FacilityGroupsResponse
import com.garlavan.staffapp.repository.listener.ResidentFilterListener
import com.garlavan.staffapp.view.AppBaseActivity
import com.garlavan.staffapp.view.activities.residents.ResidentsViewModel
import com.garlavan.staffapp.view.fragments.filters.ResidentsFilterFragment
import com.garlavan.staffapp.viewstate.ApiCallState
import com.garlavan.staffapp.viewstate.NetworkState

/**
 * An simple activity to list Residents. Tapping on list allows to return Resident info to caller
 */
class ResidentSelectActivity : AppBaseActivity<ActivityResidentSelectBinding, ResidentsViewModel>(
    ResidentsViewModel::class.java), ResidentFilterListener {

    /**
     * Stays null until the first FacilityGroupsResponse is handled, so filtering and searching do
     * nothing before then.
     */
    private var adapter: ResidentsListAdapter? = null
    private lateinit var mDrawer: DrawerLayout
    private lateinit var toolbar: Toolbar
    private lateinit var filterDrawer: ResidentsFilterFragment
    private var filterBadgeText: TextView? = null
    private lateinit var filterMenuItem: MenuItem
    private lateinit var mSearchItem: MenuItem
    private lateinit var searchView: SearchView
    /**
     * Resident user ids gathered from the chosen filter groups; both the group filter and the
     * search pass this list to the adapter, so a search works within the active filter.
     */
    private val selectedResidents = ArrayList<Long>()

    override fun observerNetworkState(state: NetworkState) {
        if (state is ApiCallState) {
            if (state.loading)
                // Requires loadingMsg to be set whenever loading is true, because the !! throws on
                // null.
                showProgressDialog("", state.loadingMsg!!)
            else
                hideProgressDialog()

            state.error?.run {
                showToast(this@ResidentSelectActivity, this)
            }

            // The list is built only together with the drawer's group data; any other response
            // type is ignored here.
            state.data?.run {
                if (this is FacilityGroupsResponse) {
                    filterDrawer.bindData(this)
                    bindData()
                }
            }
        }

    }

    public override fun init(savedInstanceState: Bundle?) {
        mDrawer = binding.drawerLayout
        toolbar = binding.residentsMainView.toolbar.toolbar
        setSupportActionBar(toolbar)
        // The fragment with id filter_drawer in this layout must be a ResidentsFilterFragment, or
        // this cast throws.
        filterDrawer = supportFragmentManager.findFragmentById(R.id.filter_drawer) as ResidentsFilterFragment
        filterDrawer.setFilterListener(this)
        initToolbarData()
        // This request produces the FacilityGroupsResponse that builds both the drawer and the
        // list.
        viewModel?.getResidentsFilterGroups()
        // Each save in the drawer emits the full list of selected groups, which replaces the
        // previous selection.
        filterDrawer.saveFilterBtn.observe(this, {
            applyFilters(it)
        })
    }

    override fun getLayoutResId(): Int {
        return R.layout.activity_resident_select
    }

    private fun initToolbarData() {
        binding.residentsMainView.toolbar.toolbarTitle.text = "Select Resident"
        supportActionBar?.setDisplayShowTitleEnabled(false)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        binding.residentsMainView.toolbar.rightButton.visibility = GONE
        binding.residentsMainView.toolbar.toolbar.setNavigationOnClickListener {
            onBackPressed()
        }
    }

    private fun bindData() {
        // The rows come from AppManager's cached active residents, not from the groups response.
        val list = AppManager.getInstance().getActiveResidents()
        if (!list.isNullOrEmpty()) {
            // Sorting by lowercased name orders the list without regard to case, so "adam" comes
            // before "Beth".
            val sortedList = list.sortedBy { it.name.lowercase() }
            toggleEmptyView(false)
            val layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
            binding.residentsMainView.residentsRecyclerView.layoutManager = layoutManager
            adapter = ResidentsListAdapter(sortedList)
            binding.residentsMainView.residentsRecyclerView.adapter = adapter
            handleItemClickListener()
            // The adapter reports whether its filtered rows are empty, which switches between the
            // list and the empty view.
            adapter?.emptyViewOB?.observe(this, { toggleEmptyView(it) })
        } else {
            toggleEmptyView(true)
        }
    }

    /**
     * Click handler to the list, returns the Resident info back to the caller
     */
    private fun handleItemClickListener() {
        // Checkboxes are hidden because only one resident is picked per visit.
        adapter?.setShowCheckBox(false)
        adapter?.setOnClickListener {
            this.hideKeyBoard()
            val resultIntent = Intent()
            // The caller reads the clicked resident under this key when it receives RESULT_OK.
            resultIntent.putExtra("SELECTED_RESIDENT", it)
            setResult(Activity.RESULT_OK, resultIntent)
            finish()
        }
    }

    private fun toggleEmptyView(isEmpty: Boolean) {
        if (isEmpty) {
            binding.residentsMainView.emptyView.visibility = VISIBLE
            binding.residentsMainView.residentsRecyclerView.visibility = GONE
        } else {
            binding.residentsMainView.emptyView.visibility = GONE
            binding.residentsMainView.residentsRecyclerView.visibility = VISIBLE
        }
    }

    private fun openFilterDrawer() {
        mDrawer.openDrawer(GravityCompat.END)
    }

    private val querySearchListener = object : SearchView.OnQueryTextListener{
        override fun onQueryTextSubmit(query: String?): Boolean {
            // Returns false so submit keeps the SearchView default, since filtering already runs
            // on every text change.
            return false
        }

        override fun onQueryTextChange(newText: String): Boolean {
            applySearch(newText)
            return true
        }

    }

    override fun closeFilterDrawer() {
        mDrawer.closeDrawers()
    }

    private fun applyFilters(selectedFilters: ArrayList<FacilityGroup>) {
        // Merges the RESIDENT-type member ids of all chosen groups. For example, group A with
        // residents 1 and 2 plus group B with 2 and 3 gives [1, 2, 2, 3] and a badge of 2. A
        // resident member with a null fkUserId makes the !! throw.
        if (selectedFilters.isNotEmpty() && adapter != null) {
            selectedResidents.clear()
            selectedFilters.forEach { filterGroup ->
                if (!filterGroup.facilityGroupMembers.isNullOrEmpty()) {
                    selectedResidents.addAll(filterGroup.facilityGroupMembers.filter {
                        it.vMemberType == "RESIDENT"
                    }.map { it.fkUserId!! })
                }
            }
            setupBadgeOnFilter(true, selectedFilters.size)
            adapter?.applyGroupFilter(selectedResidents)
        } else if (adapter != null) {
            selectedResidents.clear()
            setupBadgeOnFilter(false, 0)
            toggleEmptyView(false)
            adapter!!.resetFilter(selectedResidents)
        }
    }

    /**
     * Hides the filter icon while the search field is expanded and shows it again when the field
     * collapses.
     */
    private val searchMenuExpandListener = object: MenuItem.OnActionExpandListener{
        override fun onMenuItemActionExpand(item: MenuItem?): Boolean {
            if (filterMenuItem.isVisible)
                filterMenuItem.isVisible = false
            return true
        }

        override fun onMenuItemActionCollapse(item: MenuItem?): Boolean {
            if (!filterMenuItem.isVisible)
                filterMenuItem.isVisible = true
            return true
        }

    }

    private fun applySearch(query: String) {
        adapter?.applySearchFilter(query, selectedResidents)
    }

    private fun setupBadgeOnFilter(isFilterApplied: Boolean, count: Int) {
        // The badge view is found only in onCreateOptionsMenu, so this does nothing when it is
        // called before that.
        if (filterBadgeText == null) return
        if (isFilterApplied) {
            filterBadgeText?.visibility = VISIBLE
            filterBadgeText?.text = count.toString()
        } else
            filterBadgeText?.visibility = GONE
    }

    override fun onBackPressed() {
        // A back press first closes an open filter drawer; only a back press with the drawer
        // closed cancels the screen.
        if (mDrawer.isDrawerOpen(GravityCompat.END)) {
            mDrawer.closeDrawers()
        } else {
            setResult(Activity.RESULT_CANCELED)
            finish()
        }
    }
    override fun onDestroy() {
        // Removes the resident filter selections that AppManager holds once this screen is
        // destroyed.
        AppManager.getInstance().removeSelectedResidentFilters()
        super.onDestroy()
    }
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_attendance, menu)
        filterMenuItem = menu.findItem(R.id.action_filter)
        // The filter item uses a custom action view that carries the badge, so its clicks are sent
        // on to onOptionsItemSelected by hand to open the drawer.
        val rootFilter = filterMenuItem.actionView
        filterBadgeText = rootFilter.findViewById(R.id.cart_badge)
        rootFilter.setOnClickListener { onOptionsItemSelected(filterMenuItem) }
        //search
        mSearchItem = menu.findItem(R.id.action_search)
        searchView = mSearchItem.actionView as SearchView
        searchView.queryHint = "Search Residents"
        searchView.setOnQueryTextListener(querySearchListener)
        mSearchItem.setOnActionExpandListener(searchMenuExpandListener)
        // The attendance menu is reused, and its next action has no use on this screen.
        menu.findItem(R.id.action_next).isVisible = false
        return true
    }
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return if (item.itemId == R.id.action_filter) {
            openFilterDrawer()
            true
        } else super.onOptionsItemSelected(item)
    }
}

/**
 * The result is delivered to the fragment's onActivityResult with this requestCode: RESULT_OK with
 * the resident, or RESULT_CANCELED after back.
 */
fun openResidentSelectActivity(fragment: Fragment, requestCode: Int) {
    fragment.startActivityForResult(Intent(fragment.context, ResidentSelectActivity::class.java), requestCode)
}
