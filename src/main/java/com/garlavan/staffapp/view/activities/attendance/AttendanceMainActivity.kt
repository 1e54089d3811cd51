/*
 * Runs the attendance screen: a drawer layout with a toolbar, All/Present/Absent tabs over a
 * single AllAttendanceFragment, a side filter drawer, and search and Next/Save menu actions. The
 * ViewModel loads filter groups. observerNetworkState hands a FacilityGroupsResponse to the filter
 * drawer and treats a String result as a completed save, finishing with RESULT_OK. LiveData counts
 * from the fragment drive the tab labels, the Next/Save button and the visibility of the tabs and
 * menu items. Tab selection and search text are passed back to that fragment. init runs before the
 * options menu exists, so the menu-backed fields are set later in onCreateOptionsMenu.
 */
package com.garlavan.staffapp.view.activities.attendance

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.Toolbar
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import com.garlavan.staffapp.R
import com.garlavan.staffapp.databinding.ActivityAttendanceDrawerBinding
import com.garlavan.staffapp.databinding.AttendanceTabBinding
import com.garlavan.staffapp.extensions.hideKeyBoard
import com.garlavan.staffapp.extensions.showToast
import com.garlavan.staffapp.managers.AppManager
import com.garlavan.staffapp.model.groups.FacilityGroup
import com.garlavan.staffapp.model.groups.FacilityGroupsResponse
import com.garlavan.staffapp.repository.listener.ResidentFilterListener
import com.garlavan.staffapp.view.AppBaseActivity
import com.garlavan.staffapp.view.activities.residents.ResidentsViewModel
import com.garlavan.staffapp.view.fragments.attendance.AllAttendanceFragment
import com.garlavan.staffapp.view.fragments.filters.ResidentsFilterFragment
import com.garlavan.staffapp.viewstate.ApiCallState
import com.garlavan.staffapp.viewstate.NetworkState
import com.google.android.material.tabs.TabLayout

/**
 * The caller receives RESULT_OK when this screen finishes after a successful save or after a
 * successful participation result.
 */
fun openAttendanceMainActivity(context: Activity, requestCode: Int) {
    val intent = Intent(context, AttendanceMainActivity::class.java)
    context.startActivityForResult(intent, requestCode)
}

class AttendanceMainActivity :
    AppBaseActivity<ActivityAttendanceDrawerBinding, ResidentsViewModel>(ResidentsViewModel::class.java),
    ResidentFilterListener {
    private lateinit var mDrawer: DrawerLayout

    /**
     * These are null until onCreateOptionsMenu runs. setupBadgeOnFilter and the bulk observer skip
     * their work until then.
     */
    private var filterBadgeText: TextView? = null
    private var filterMenuItem: MenuItem? = null
    private lateinit var filterDrawer: ResidentsFilterFragment

    /**
     * One fragment instance serves all three tabs. Switching tabs calls setTabPosition on it
     * instead of swapping fragments.
     */
    private var allAttendanceFragment: AllAttendanceFragment = AllAttendanceFragment()

    private lateinit var tabLayout: TabLayout

    private lateinit var allTabBinding: AttendanceTabBinding
    private lateinit var presentTabBinding: AttendanceTabBinding
    private lateinit var absentTabBinding: AttendanceTabBinding

    /**
     * Like the filter item, these lateinit menu fields are assigned only in onCreateOptionsMenu.
     */
    private lateinit var mSearchItem: MenuItem
    private lateinit var nextBtnMenuItem: MenuItem
    private lateinit var nextBtn: TextView
    private lateinit var searchView: SearchView
    private lateinit var toolbar: Toolbar

    /**
     * While loading, a progress dialog shows loadingMsg, which must be non-null. An error shows a
     * toast. String data is the success message: it appears as a green toast at the top, then the
     * screen returns RESULT_OK and closes.
     */
    override fun observerNetworkState(state: NetworkState) {
        if (state is ApiCallState) {
            if (state.loading)
                showProgressDialog("", state.loadingMsg!!)
            else
                hideProgressDialog()
            state.error?.let {
                showToast(this, it)
            }
            state.data?.let {
                if (it is FacilityGroupsResponse)
                    filterDrawer.bindData(it)
                else if (it is String) {
                    showToast(this, it, gravity = Gravity.TOP, background = R.drawable.shape_rounded_green)
                    setResult(RESULT_OK)
                    finish()

                }
            }
        }
    }

    override fun getLayoutResId(): Int {
        return R.layout.activity_attendance_drawer
    }

    /**
     * The filter drawer fragment must be looked up before it gets this activity as its listener.
     * Tab observers are registered before the filter groups are requested.
     */
    override fun init(savedInstanceState: Bundle?) {
        mDrawer = binding.drawerLayout
        toolbar = binding.attendanceMainView.toolbar.toolbar
        tabLayout = binding.attendanceMainView.tabsLayout

        setSupportActionBar(toolbar)
        filterDrawer =
            supportFragmentManager.findFragmentById(R.id.filter_drawer) as ResidentsFilterFragment

        filterDrawer.setFilterListener(this)
        initToolbarData()
        setupTabs()
        viewModel?.getResidentsFilterGroups()

        // Each saved filter selection from the drawer is forwarded to the attendance fragment.
        filterDrawer.saveFilterBtn.observe(this, { applyFilters(it) })

    }

    /**
     * These indices match the order of tabTitles in setupTabs, and so the TabLayout positions.
     */
    companion object {
        const val ALL_TAB_INDEX = 0
        const val PRESENT_TAB_INDEX = 1
        const val ABSENT_TAB_INDEX = 2
    }

    private fun initToolbarData() {
        binding.attendanceMainView.toolbar.toolbarTitle.text = "Attendance"
        supportActionBar?.setDisplayShowTitleEnabled(false)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        val closeIcon = getDrawable(R.drawable.ic_close)
        closeIcon?.setTint(Color.WHITE)
        binding.attendanceMainView.toolbar.toolbar.navigationIcon = closeIcon
        binding.attendanceMainView.toolbar.rightButton.visibility = View.GONE
        binding.attendanceMainView.toolbar.toolbar.setNavigationOnClickListener { onBackPressed() }
    }

    /**
     * Each tab gets a custom view whose alpha marks the selection: 1 for selected, 0.5 otherwise.
     * The All tab is added already selected.
     */
    private fun setupTabs() {
        val tabTitles = arrayOf("All", "Present", "Absent")
        val layoutInflater = LayoutInflater.from(this@AttendanceMainActivity)
        for (i in tabTitles.indices) {
            val itemBinding = AttendanceTabBinding.inflate(layoutInflater)
            itemBinding.titleTxt.text = tabTitles[i]

            val newTab = tabLayout.newTab()
            newTab.customView = itemBinding.root

            when (i) {
                ALL_TAB_INDEX -> {
                    allTabBinding = itemBinding
                    newTab.customView!!.alpha = 1f
                    tabLayout.addTab(newTab, true)
                    // The All count starts from the active residents held by AppManager. When that
                    // list is null or empty, the label keeps its layout default until
                    // attendeesFilterCountOb sends a value.
                    AppManager.instance.getActiveResidents()?.let { list ->
                        if (list.isNotEmpty()) {
                            itemBinding.countTxt.setText(list.size.toString())

                        }
                    }
                }
                PRESENT_TAB_INDEX -> {
                    presentTabBinding = itemBinding
                    newTab.customView!!.alpha = 0.5f
                    tabLayout.addTab(newTab)
                }
                ABSENT_TAB_INDEX -> {
                    absentTabBinding = itemBinding
                    newTab.customView!!.alpha = 0.5f
                    tabLayout.addTab(newTab)
                }
            }
        }
        allAttendanceFragment.presentCount.observe(this) {
            presentTabBinding.countTxt.text = "$it"
        }
        allAttendanceFragment.absentCount.observe(this) {
            absentTabBinding.countTxt.text = "$it"
        }
        // Any attendee count above zero enables the button and resets its label to "Next".
        allAttendanceFragment.attendeesCountOb.observe(this) {
            nextBtn.text = "Next"
            toggleNextButton(it > 0)
        }
        allAttendanceFragment.attendeesFilterCountOb.observe(this) {
            allTabBinding.countTxt.text = "$it"
        }
        // A positive bulk count enters save mode: the tabs are hidden, the button reads "Save" and
        // is enabled, and filter and search are hidden. For example, 3 gives "Save", while 0
        // brings the tabs back with a disabled "Next". The menu items are touched only after the
        // menu exists.
        allAttendanceFragment.bulkAttendeesOb.observe(this) {
            nextBtn.text = if (it > 0) {
                tabLayout.visibility = View.GONE
                "Save"
            } else {
                tabLayout.visibility = View.VISIBLE
                "Next"
            }
            toggleNextButton(it > 0)
            filterMenuItem?.let { item ->
                item.isVisible = it <= 0
                mSearchItem.isVisible = it <= 0
            }
        }
        // The listener is attached after the tabs are added, so selecting All during setup does
        // not call onTabSelected.
        replaceFragment(allAttendanceFragment)
        handleTabChange()
    }

    /**
     * Only the All tab shows the filter and search actions. Present and Absent hide them and tell
     * the fragment which list to show.
     */
    private fun handleTabChange() {
        tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                if (tab.customView != null) {
                    tab.customView!!.alpha = 1f
                }
                when (tab.position) {
                    ALL_TAB_INDEX -> {
                        allAttendanceFragment.setTabPosition(ALL_TAB_INDEX)
                        filterMenuItem!!.isVisible = true
                        mSearchItem.isVisible = true
                    }
                    PRESENT_TAB_INDEX -> {
                        allAttendanceFragment.setTabPosition(PRESENT_TAB_INDEX)
                        filterMenuItem!!.isVisible = false
                        mSearchItem.isVisible = false
                    }
                    ABSENT_TAB_INDEX -> {
                        allAttendanceFragment.setTabPosition(ABSENT_TAB_INDEX)
                        filterMenuItem!!.isVisible = false
                        mSearchItem.isVisible = false
                    }

                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                if (tab.customView != null) {
                    tab.customView!!.alpha = 0.5f
                }
            }

            override fun onTabReselected(tab: TabLayout.Tab) {}
        })
    }

    /**
     * The fragment's class name is its tag. commit() runs the replace asynchronously.
     */
    private fun replaceFragment(fragment: Fragment) {
        val tag = fragment.javaClass.name
        val fragmentTransaction = supportFragmentManager.beginTransaction()

        fragmentTransaction.replace(R.id.tabs_container_fragment, fragment, tag)
        fragmentTransaction.commit()
    }

    /**
     * While the search box is expanded, filter and Next are hidden. Collapsing the search shows
     * both again.
     */
    private val searchMenuExpandListener = object : MenuItem.OnActionExpandListener {
        override fun onMenuItemActionExpand(item: MenuItem): Boolean {
            if (filterMenuItem!!.isVisible)
                filterMenuItem!!.setVisible(false)
            if (nextBtnMenuItem.isVisible)
                nextBtnMenuItem.setVisible(false)
            return true
        }

        override fun onMenuItemActionCollapse(item: MenuItem): Boolean {
            if (!filterMenuItem!!.isVisible)
                filterMenuItem!!.setVisible(true)
            if (!nextBtnMenuItem.isVisible)
                nextBtnMenuItem.setVisible(true)
            return true
        }
    }

    /**
     * Every text change runs a search straight away. Returning false on submit leaves submission
     * to SearchView's default handling.
     */
    private val querySearchListener: SearchView.OnQueryTextListener =
        object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String?): Boolean {
                return false
            }

            override fun onQueryTextChange(newText: String): Boolean {
                applySearch(newText)
                return true
            }
        }

    /**
     * The filter drawer opens from the end edge. closeFilterDrawer is called by the filter
     * fragment through ResidentFilterListener.
     */
    private fun openFilterDrawer() {
        mDrawer.openDrawer(GravityCompat.END)
    }

    override fun closeFilterDrawer() {
        mDrawer.closeDrawers()
    }

    private fun applyFilters(selectedFilters: java.util.ArrayList<FacilityGroup>) {
        allAttendanceFragment.applyFilters(selectedFilters)
    }

    private fun applySearch(query: String) {
        allAttendanceFragment.search(query)
    }

    /**
     * Shows the count on the filter badge when a filter is applied and hides it otherwise. Before
     * the menu exists this does nothing.
     */
    fun setupBadgeOnFilter(isFilterApplied: Boolean, count: Int) {
        filterBadgeText?.apply {
            if (isFilterApplied) {
                visibility = View.VISIBLE
                text = "$count"
            } else visibility = View.GONE
        }
    }

    /**
     * Back closes an open filter drawer first and leaves the screen only when the drawer is
     * already closed.
     */
    override fun onBackPressed() {
        if (mDrawer.isDrawerOpen(GravityCompat.END))
            mDrawer.closeDrawers()
        else
            super.onBackPressed()
    }

    /**
     * Selected resident filters kept on AppManager are cleared when this screen is destroyed.
     */
    override fun onDestroy() {
        AppManager.instance.removeSelectedResidentFilters()
        super.onDestroy()
    }

    private fun toggleNextButton(enable: Boolean) {
        // The next button only exists once the options menu has been created
        if (this::nextBtn.isInitialized) {
            // When enabled the button is at full alpha, for example when the attendee count is 1.
            // When disabled it is at half alpha, for example when the count is 0.
            if (enable) {
                nextBtn.alpha = 1f
                nextBtn.isEnabled = true
            } else {
                nextBtn.alpha = 0.5f
                nextBtn.isEnabled = false
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 1212: result of the attendance participation screen
        if (requestCode == 1212
            && resultCode == RESULT_OK
        ) {
            // The successful result is passed on to this screen's caller, and the screen closes.
            setResult(RESULT_OK)
            finish()
        }
    }

    /**
     * Filter and Next use custom action views, which do not trigger onOptionsItemSelected on their
     * own. Their click listeners call it directly, so all three actions go through one handler.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_attendance, menu)
        filterMenuItem = menu.findItem(R.id.action_filter)
        filterBadgeText = filterMenuItem!!.actionView.findViewById(R.id.cart_badge) as TextView
        filterMenuItem!!.actionView.setOnClickListener { onOptionsItemSelected(filterMenuItem!!) }

        mSearchItem = menu.findItem(R.id.action_search)
        searchView = mSearchItem.actionView as SearchView
        searchView.queryHint = getString(R.string.action_search)
        searchView.setOnQueryTextListener(querySearchListener)
        mSearchItem.setOnActionExpandListener(searchMenuExpandListener)

        nextBtnMenuItem = menu.findItem(R.id.action_next)
        nextBtn = nextBtnMenuItem.actionView.findViewById(R.id.rightButton)
        nextBtnMenuItem.actionView.setOnClickListener { onOptionsItemSelected(nextBtnMenuItem) }
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.action_filter -> {
                openFilterDrawer()
                true
            }
            // A disabled button still consumes the click but does not open the participation view.
            R.id.action_next -> {
                if (nextBtn.isEnabled)
                    allAttendanceFragment.gotoParticipationView()
                true
            }

            else -> super.onOptionsItemSelected(item)
        }
    }

    /**
     * Clears the query without submitting it, collapses the search item and hides the keyboard.
     */
    private fun clearSearchView() {
        searchView.setQuery("", false)
        mSearchItem.collapseActionView()
        hideKeyBoard(searchView)
    }
}
