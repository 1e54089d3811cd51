/*
 * Shows the list of communities (facilities) the user picks from on this screen. init sets up the
 * toolbar and asks CommunityListViewModel for all communities. Results come back through
 * observerNetworkState, which branches on the payload type: a List rebuilds the adapter, and a
 * String is the outcome of saving the chosen community's user context. Only the exact string
 * "SUCCESS" opens the main activity, and this activity's own extras are passed on to it.
 */
package com.garlavan.staffapp.view.activities.community

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.garlavan.staffapp.R
import com.garlavan.staffapp.databinding.ActivityCommunityBinding
import com.garlavan.staffapp.extensions.showToast
import com.garlavan.staffapp.managers.AppManager
import com.garlavan.staffapp.managers.AuthManager
import com.garlavan.staffapp.model.Facility
import com.garlavan.staffapp.view.AppBaseActivity
import com.garlavan.staffapp.view.activities.dashboard.openMainActivity
import com.garlavan.staffapp.viewstate.ApiCallState
import com.garlavan.staffapp.viewstate.NetworkState

class CommunityListActivity : AppBaseActivity<ActivityCommunityBinding, CommunityListViewModel>(
    CommunityListViewModel::class.java
), SwipeRefreshLayout.OnRefreshListener {
    private lateinit var adapter: CommunityListAdapter
    override fun observerNetworkState(state: NetworkState) {
        if (state is ApiCallState) {
            // Every state, loading included, stops the swipe spinner; loading is shown by the
            // progress dialog instead.
            binding.swipeRefreshView.isRefreshing = false
            if (state.loading) showProgressDialog(
                "",
                if (state.loadingMsg.isNullOrEmpty()) "Loading Communities"
                else state.loadingMsg
            ) else hideProgressDialog()
            if (state.error.isNullOrEmpty().not()) {
                showToast(this, state.error)
            }
            // A List payload comes from fetchAllCommunities. The cast treats every element as a
            // Facility.
            if (state.data != null && state.data is List<*>) {
                bindFacilitiesData(state.data as List<Facility>)
            }
            if (state.data != null && state.data is String) {
                onCommunityDataLoad(state.data)
            }
        }
    }

    override fun init(savedInstanceState: Bundle?) {
        initToolbar()
        binding.swipeRefreshView.setOnRefreshListener(this)
        viewModel?.fetchAllCommunities()
    }

    private fun initToolbar() {
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayShowTitleEnabled(false)
        binding.toolbarTitle.text = "Select Community"
        binding.rightButton.visibility = View.VISIBLE
        binding.rightButton.text = getString(R.string.menu_logout)
        binding.rightButton.setOnClickListener { AuthManager.logOut(this) }
    }

    override fun getLayoutResId(): Int {
        return R.layout.activity_community
    }

    override fun onRefresh() {
        viewModel?.fetchAllCommunities()
    }

    /**
     * Creates a new layout manager and adapter for every list result, so a refresh replaces the
     * whole list rather than updating it in place.
     */
    private fun bindFacilitiesData(facilities: List<Facility>) {
        val layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        binding.communityRecyclerView.layoutManager = layoutManager
        adapter = CommunityListAdapter(facilities) { facility -> onCommunitySelect(facility) }
        binding.communityRecyclerView.adapter = adapter
    }

    /**
     * Runs three steps for the chosen facility: requests its user context by id, stores the
     * facility in AppManager, and clears the saved calendar filters. By the time this runs, the
     * adapter has already marked the row as selected and stored its id.
     */
    private fun onCommunitySelect(facility: Facility) {
        viewModel?.fetchUserContextDetails(facility.id)
        AppManager.getInstance().saveSelectedFacility(facility)
        AppManager.getInstance().removeSelectedCalendarFilters()
    }

    /**
     * Any string other than exactly "SUCCESS" is treated as a message and shown as a toast.
     */
    private fun onCommunityDataLoad(response: String) {
        if (response == "SUCCESS") {
            openMainActivity(this, intent?.extras)
        } else {
            showToast(this, response)
        }
    }

    override fun onBackPressed() {
        //Handle back pressed for forcing user stay in this screen
    }
}
