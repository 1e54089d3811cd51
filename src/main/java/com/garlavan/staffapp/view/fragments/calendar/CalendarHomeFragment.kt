/*
 * Shows calendar events in a sectioned list next to a week/month calendar and keeps the two in
 * step. Data comes from the view model's LiveData streams (network state, past and future pages,
 * saved filters) and reaches the adapter either directly or through a filter pass when filters are
 * set. Scrolling the list near either end requests more past or future events and moves the
 * calendar selection to the top section's date; picking a day on the calendar scrolls the list
 * there or fetches that day. A search menu item filters the loaded events, and the shared
 * isLoading and isSearch flags stop paging while a search is active or a page is pending.
 */
package com.garlavan.staffapp.view.fragments.calendar

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.AbsListView
import android.widget.TextView

import androidx.appcompat.widget.SearchView
import androidx.core.view.isVisible
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.garlavan.staffapp.R
import com.garlavan.staffapp.adapters.CEventAdapter
import com.garlavan.staffapp.databinding.FragmentCalendarHomeBinding
import com.garlavan.staffapp.extensions.hideKeyBoard
import com.garlavan.staffapp.extensions.showToast
import com.garlavan.staffapp.managers.AppManager
import com.garlavan.staffapp.model.calendar.CalendarEvent
import com.garlavan.staffapp.model.calendar.CalendarItemSection
import com.garlavan.staffapp.model.calendar.ICalendarEvent
import com.garlavan.staffapp.util.TimeUtils
import com.garlavan.staffapp.view.activities.calendar.openCreateNewEventActivity
import com.garlavan.staffapp.view.activities.calendar.openEventDetailActivity
import com.garlavan.staffapp.view.activities.dashboard.MainActivity
import com.garlavan.staffapp.view.fragments.AppBaseFragment
import com.garlavan.staffapp.viewstate.ApiCallState
import com.garlavan.staffapp.viewstate.NetworkState

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class CalendarHomeFragment : AppBaseFragment<CalendarHomeViewModel>(CalendarHomeViewModel::class.java),
    SwipeRefreshLayout.OnRefreshListener {
    /**
     * Set in createBindingView and cleared in onDestroyView, so the view binding does not outlive
     * the fragment's view.
     */
    private var _binding: FragmentCalendarHomeBinding? = null

    /**
     * Throws a NullPointerException if used outside the window between createBindingView and
     * onDestroyView.
     */
    private val binding get() = _binding!!

    private val calendarViewHelper = CalendarViewHelper()
    /**
     * Stays true until init reads the selected facility; it decides whether the add-event button
     * may be shown.
     */
    private var hasCCManagePermission = true

    private lateinit var adapter: CEventAdapter
    /**
     * Set when a page request or search starts and cleared once the page observer's posted
     * goToDate has run or the search collapses; while it is true, scrolling requests no more
     * pages.
     */
    private var isLoading = false
    /**
     * True while the search query is non-empty; it blocks scroll paging and the per-day fetch in
     * onDaySelect.
     */
    private var isSearch = false

    /**
     * Maps filter keys to lists of ids; null or empty means no filter. The badge shows the sum of
     * the list sizes.
     */
    private var selectedFilters: HashMap<String, ArrayList<Long>>? = null

    // Search Menu items
    private lateinit var filterMenuItem: MenuItem
    /**
     * Stays null until onCreateOptionsMenu runs, which is why setupBadgeOnFilter checks it.
     */
    private var filterBadgeText: TextView? = null
    private lateinit var mSearchItem: MenuItem
    private lateinit var searchView: SearchView

    // Search Interface methods
    private val querySearchListener = object : SearchView.OnQueryTextListener {
        override fun onQueryTextSubmit(query: String): Boolean {
            // Returning false leaves submit to the default handling, because filtering already
            // happens on every text change.
            return false
        }

        override fun onQueryTextChange(newText: String): Boolean {
            // Clearing the text to empty ends search mode, which lets paging resume.
            isSearch = newText.isNotEmpty()
            isLoading = true
            // The query and the current filters are applied together, so search results also
            // respect the active filters.
            val filteredList = viewModel!!.filterEventsForSearch(newText, selectedFilters)
            applyFilter(filteredList)
            // Posted so the jump to today runs on a later main-thread pass, after the filtered
            // items are in the adapter.
            calendarViewHelper.calendarView.post {
                viewModel?.currentSelectedDate = Calendar.getInstance()
                goToDate(Calendar.getInstance())
            }
            return true
        }
    }

    private val searchMenuExpandListener: MenuItem.OnActionExpandListener =
        object : MenuItem.OnActionExpandListener {
            override fun onMenuItemActionExpand(item: MenuItem): Boolean {
                // While the search field is expanded, the filter item and the add button are
                // hidden and an open month view is collapsed through toggleWeekView.
                if (filterMenuItem.isVisible) filterMenuItem.isVisible = false
                if (hasCCManagePermission && binding.addEventBtn.isVisible) binding.addEventBtn.hide()
                if (calendarViewHelper.isMonthViewVisible()) {
                    toggleWeekView()
                }
                return true
            }

            override fun onMenuItemActionCollapse(item: MenuItem): Boolean {
                if (!filterMenuItem.isVisible) filterMenuItem.isVisible = true
                if (hasCCManagePermission && !binding.addEventBtn.isVisible) binding.addEventBtn.show()
                if (calendarViewHelper.isMonthViewVisible()) {
                    toggleWeekView()
                }
                // The unfiltered list is rebuilt and the date reset to today only when the adapter
                // holds no items; otherwise the current list contents stay as they are.
                if (!adapter.hasItems()) {
                    toggleEmptyView(false)
                    val filteredList = viewModel!!.filterEventsForSearch("", selectedFilters)
                    adapter.applySearchFilter(filteredList)
                    calendarViewHelper.calendarView.post {
                        viewModel?.currentSelectedDate = Calendar.getInstance()
                        goToDate(Calendar.getInstance())
                        isSearch = false
                    }
                }
                // Cleared unconditionally so that scroll paging works again after the search
                // closes.
                isLoading = false
                return true
            }
        }

    override fun createBindingView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentCalendarHomeBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onRefresh() {
        // Emptying the cached list makes the next load a full reload rather than a merge.
        viewModel?.allCalendarEvents?.clear()
        viewModel?.getAllCalendarActivities()
        // The spinner stops at once; load progress is shown by the progress dialog driven by
        // networkStateData.
        binding.swipeRefreshView.isRefreshing = false
    }

    override fun init(savedInstanceState: Bundle?) {
        // The calendar, the list and the observers are set up before any fetch, so results reach
        // an adapter and calendar that already exist.
        setHasOptionsMenu(true)
        initCalendarView()
        initListView()
        observeEventData()
        val selectedFacility = AppManager.getInstance().getSelectedFacility()
        // A missing facility counts as no edit permission.
        hasCCManagePermission = selectedFacility != null && selectedFacility.canEditDeleteCalendar()
        if (!hasCCManagePermission) binding.addEventBtn.hide()
        else binding.addEventBtn.show()
        binding.addEventBtn.setOnClickListener { onAddNewEventBtnClicked() }
        selectedFilters = AppManager.getInstance().selectedCalendarFilters

        val preLoadList = viewModel?.allCalendarEvents
        // Events are fetched only when the view model has none cached, so recreating the view
        // reuses the events already loaded.
        if (preLoadList!!.isEmpty()) {
            viewModel?.getAllCalendarActivities()
        }
    }

    private fun initCalendarView() {
        calendarViewHelper.setupCalendar(binding.calendarView)
        // The calendar starts with today selected.
        calendarViewHelper.selectDate(calendarViewHelper.today)
        // Observable to listen to desire month change
        calendarViewHelper.monthTitle.observe(viewLifecycleOwner) { title ->
            binding.calendarTitle.text = title
            getMainActivity()?.setTitle(title)
        }

        // Day select on week/month view
        calendarViewHelper.setOnDaySelectListener { selectedDate: Calendar -> onDaySelect(selectedDate) }
        binding.icNextMonth.setOnClickListener { calendarViewHelper.moveToNextMonth() }
        binding.icPreviousMonth.setOnClickListener { calendarViewHelper.moveToPreviousMonth() }
        // Tapping the activity's title bar switches between week and month view; the title bar
        // must exist or this throws.
        getMainActivity()?.getTitleBar()!!.setOnClickListener { toggleWeekView() }
    }

    private fun initListView() {
        // The list stays invisible until the first result or error calls toggleEmptyView.
        binding.listView.visibility = View.INVISIBLE
        // Row taps are forwarded to onListItemClick with the tapped event.
        adapter = CEventAdapter(requireActivity()) { event: CalendarEvent -> onListItemClick(event) }
        binding.listView.adapter = adapter
        binding.swipeRefreshView.setOnRefreshListener(this)
        binding.listView.setOnScrollListener(object : AbsListView.OnScrollListener {
            override fun onScrollStateChanged(view: AbsListView, scrollState: Int) {}
            override fun onScroll(
                view: AbsListView,
                firstVisibleItem: Int,
                visibleItemCount: Int,
                totalItemCount: Int
            ) {
                // Scroll callbacks are ignored unless the activity reports user interaction, so
                // setSelection calls made while it reports none do not trigger paging or calendar
                // syncing.
                if (getMainActivity()!!.isUserInteracting) {
                    if (adapter.hasItems()) {
                        when {
                            // The bottom check comes first: with first 40, visible 10 and total
                            // 50, 40 + 10 >= 50 loads future events. When the whole list fits on
                            // screen the bottom case wins and past events are not requested.
                            firstVisibleItem + visibleItemCount >= totalItemCount && !isLoading && !isSearch -> {
                                isLoading = true
                                viewModel?.loadFutureEvents()
                            }
                            // Reached only when the bottom case failed and the top row is the
                            // first item.
                            firstVisibleItem == 0 && !isLoading && !isSearch -> {
                                isLoading = true
                                viewModel?.loadPastEvents()
                            }
                        }
                        // Sync the calendar with the section header at the top of the list
                        if (firstVisibleItem != 0 &&
                            (firstVisibleItem + visibleItemCount != totalItemCount || totalItemCount <= 1)
                        ) {
                            // The calendar is updated only when the row below the top one has view
                            // type 0 and the top row is a section header whose title holds the
                            // date.
                            if (adapter.getItemViewType(firstVisibleItem + 1) == 0) {
                                val item = adapter.getItem(firstVisibleItem)
                                if (item is CalendarItemSection) {
                                    val title = item.title
                                    val date = TimeUtils.convertDateStringForSectionHeader(title)

                                    // Update Calendar with current selected Date
                                    calendarViewHelper.selectDate(date)

                                    // Update ViewModel to store current selected date
                                    viewModel!!.currentSelectedDate = date
                                }
                            }
                        }
                    }
                }
            }
        })
    }

    private fun observeEventData() {
        viewModel!!.networkStateData
            .observe(viewLifecycleOwner) { state: NetworkState? ->
                if (state is ApiCallState) {
                    if (state.loading) {
                        // Assumes a loading state always carries a message; a null message throws
                        // here.
                        showProgressDialog("", state.loadingMsg!!)
                    } else {
                        hideProgressDialog()
                    }
                    // An error with no data shows the empty view and a toast; if data arrives
                    // alongside an error, the data is still shown.
                    if (state.error != null && state.data == null) {
                        toggleEmptyView(true)
                        showToast(requireActivity(), state.error)
                    } else if (state.data != null) {
                        // Only ArrayList payloads are treated as event lists; the element type is
                        // cast without a check.
                        if (state.data is ArrayList<*>) {
                            toggleEmptyView(false)
                            onLoadAllEvents(state.data as ArrayList<ICalendarEvent>)
                        }
                    }
                }
            }
        // Past pages are prepended to the list. With filters active, the whole list is instead
        // re-filtered from the view model's events rather than adding the raw page.
        viewModel!!.loadPastEventListener
            .observe(viewLifecycleOwner) { items: ArrayList<ICalendarEvent> ->
                if (!selectedFilters.isNullOrEmpty()) showFilterList() else {
                    adapter.preAppendItems(
                        items
                    )
                    adapter.notifyDataSetChanged()
                }
                // After the list changes, the stored selected date is scrolled back into view;
                // isLoading clears only after that, which holds off further paging until then.
                calendarViewHelper.calendarView.post {
                    goToDate(viewModel!!.currentSelectedDate!!)
                    isLoading = false
                }
            }
        // Mirrors the past-page observer, except that items are appended at the end.
        viewModel!!.loadFutureEventListener
            .observe(viewLifecycleOwner) { items: ArrayList<ICalendarEvent> ->
                if (!selectedFilters.isNullOrEmpty()) showFilterList() else {
                    adapter.appendItems(items)
                    adapter.notifyDataSetChanged()
                }
                calendarViewHelper.calendarView.post {
                    goToDate(viewModel!!.currentSelectedDate!!)
                    isLoading = false
                }
            }
        // Newly saved filters replace the current ones. The list and badge refresh only if events
        // are already cached; otherwise the next load applies them.
        viewModel!!.saveFilterBtn
            .observe(viewLifecycleOwner) { filterKeysAndIds ->
                selectedFilters = filterKeysAndIds
                val allList = viewModel?.allCalendarEvents
                if (allList!!.isNotEmpty()) {
                    showFilterList()
                    calendarViewHelper.calendarView.post {
                        viewModel?.currentSelectedDate = Calendar.getInstance()
                        goToDate(Calendar.getInstance())
                    }
                }
            }
    }

    /**
     * The empty view and the list are never visible together.
     */
    private fun toggleEmptyView(show: Boolean) {
        if (show) {
            binding.noEventsView.visibility = View.VISIBLE
            binding.listView.visibility = View.GONE
        } else {
            binding.noEventsView.visibility = View.GONE
            binding.listView.visibility = View.VISIBLE
        }
    }

    /**
     * With filters set the loaded items are not shown raw; showFilterList rebuilds the list from
     * the view model. The add button appears only after the first successful load.
     */
    private fun onLoadAllEvents(items: ArrayList<ICalendarEvent>) {
        if (!selectedFilters.isNullOrEmpty()) showFilterList() else {
            adapter.setItems(items)
            adapter.notifyDataSetChanged()
        }
        calendarViewHelper.calendarView.post {
            goToDate(viewModel!!.currentSelectedDate!!)
            if (hasCCManagePermission) {
                binding.addEventBtn.show()
            }
        }
    }

    private fun showFilterList() {
        // Service-level filtering uses the view model's events; the badge is shown or hidden
        // according to whether any filters remain.
        val filteredList = viewModel!!.filterEventsForServiceLevels(selectedFilters!!)
        applyFilter(filteredList)
        setupBadgeOnFilter(!selectedFilters.isNullOrEmpty())
    }

    // CEvent Adapter
    fun onListItemClick(event: CalendarEvent?) {
        // The event is handed to the detail screen through AppManager. Search is closed so that
        // the full list shows on return.
        AppManager.getInstance().selectedEvent = event
        openEventDetailActivity(this, EVENT_REFRESH_CODE)
        clearSearchView()
    }

    // Event Creation Click
    private fun onAddNewEventBtnClicked() {
        // Any earlier request model is discarded so the create screen starts empty.
        AppManager.getInstance().destroyEventRequestModel()
        openCreateNewEventActivity(this, EVENT_REFRESH_CODE)
    }

    //------------------------------------------
    // Calendar Day Select Handler
    //------------------------------------------
    private fun onDaySelect(selectedDate: Calendar) {
        // A result of -1 means the list has no section for that date.
        val foundPosition = goToDate(selectedDate)

        // Update ViewModel to store current selected date
        viewModel!!.currentSelectedDate = selectedDate

        // No section for the selected date in the list, so request that date's events
        if (foundPosition == -1 && !isSearch) viewModel!!.getCalendarActivities(selectedDate)
    }

    private fun goToDate(date: Calendar): Int {
        // The formatted string must match the adapter's section titles: US English weekday, month
        // name, two-digit day and four-digit year.
        val sdfForListView = SimpleDateFormat("EEEE, MMMM dd, yyyy", Locale.US)
        val sectionHeader = sdfForListView.format(date.time)
        val foundPosition = adapter.getSectionPositionByDate(sectionHeader)
        // The scroll and calendar update are posted; callers only learn at once whether the
        // section exists.
        if (foundPosition != -1) {
            binding.listView.post {
                binding.listView.setSelection(foundPosition)

                // Update the calendar's selected day
                calendarViewHelper.selectDate(date)
            }
        }
        return foundPosition
    }

    private fun toggleWeekView() {
        // The activity's dropdown arrow must exist here, or this throws.
        val weekIcon = getMainActivity()?.getDropDownArrow()!!
        calendarViewHelper.showHideWeekView(weekIcon, binding.calendarHeaderBar)

        // Update selected day of month view after month expand or collapsed
        goToDate(viewModel!!.currentSelectedDate!!)
    }

    //------------------------------------------
    // LifeCycle Methods
    //------------------------------------------
    override fun onStart() {
        super.onStart()
        // The header bar is hidden on each start, and the dropdown arrow is shown only while this
        // fragment is started.
        binding.calendarHeaderBar.visibility = View.GONE
        getMainActivity()?.getDropDownArrow()?.visibility = View.VISIBLE
    }

    override fun onStop() {
        super.onStop()
        getMainActivity()?.getDropDownArrow()?.visibility = View.GONE
    }

    //------------------------------------------
    // Refresh code
    //------------------------------------------
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Both the detail and the create screens use EVENT_REFRESH_CODE, so an OK result from
        // either triggers a full reload.
        if (requestCode == EVENT_REFRESH_CODE && resultCode == Activity.RESULT_OK) {
            onRefresh()
        }
    }

    //------------------------------------------
    // Search menu setup
    //------------------------------------------
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.home, menu)
        filterMenuItem = menu.findItem(R.id.action_filter)
        val configureView: View = filterMenuItem.actionView
        // The badge lives inside the filter item's custom action view.
        filterBadgeText = configureView.findViewById(R.id.cart_badge)
        // The badge is restored when the menu is recreated with filters already set.
        if (!selectedFilters.isNullOrEmpty()) {
            setupBadgeOnFilter(true)
        }

        // Set click listener on badge over filter icon
        configureView.setOnClickListener { onOptionsItemSelected(filterMenuItem) }

        // Search Menu Setup
        mSearchItem = menu.findItem(R.id.action_search)
        // The search item's action view must be a SearchView for this cast to succeed.
        searchView = mSearchItem.actionView as SearchView
        searchView.queryHint = getString(R.string.action_search)
        searchView.setOnQueryTextListener(querySearchListener)
        mSearchItem.setOnActionExpandListener(searchMenuExpandListener)
        super.onCreateOptionsMenu(menu, inflater)
    }

    private fun clearSearchView() {
        // The query is cleared without submitting and the item is collapsed only if search is
        // open.
        if (mSearchItem.isActionViewExpanded) {
            searchView.setQuery("", false)
            mSearchItem.collapseActionView()

            // Hides Software Key board
            hideKeyBoard(searchView)
        }

        // Reset Fields for list and search
        isSearch = false
        // Both flags reset even when search was closed, so paging works again after returning.
        isLoading = false
    }

    //---------------------------------------
    // Filter Related Methods
    //---------------------------------------
    private fun setupBadgeOnFilter(isFilterApplied: Boolean) {
        // Nothing happens before the menu exists. The count sums the list sizes, so {"a": [1, 2],
        // "b": [3]} shows 3. Each list must be non-null.
        if (filterBadgeText != null) {
            if (isFilterApplied) {
                if (!selectedFilters.isNullOrEmpty()) {
                    var totalCount = 0
                    val keys: Set<String> = selectedFilters!!.keys
                    for (key in keys) {
                        val list = selectedFilters!![key]
                        totalCount += list!!.size
                    }
                    filterBadgeText!!.text = totalCount.toString()
                }
                filterBadgeText!!.visibility = View.VISIBLE
            } else {
                filterBadgeText!!.visibility = View.GONE
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val itemId = item.itemId
        // The filter item opens the activity's filter drawer; other items fall through to the
        // default handling.
        return if (itemId == R.id.action_filter) {
            getMainActivity()?.openFilterDrawer()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    /**
     * An empty result shows the empty view and leaves the adapter's previous items untouched; a
     * non-empty one collapses an open month view first.
     */
    private fun applyFilter(fItems: ArrayList<ICalendarEvent>) {
        if (fItems.isNotEmpty()) {
            toggleEmptyView(false)
            if (calendarViewHelper.isMonthViewVisible()) toggleWeekView()
            adapter.applySearchFilter(fItems)
        } else toggleEmptyView(true)
    }

    companion object {
        /**
         * Shared request code for the detail and create screens, checked in onActivityResult.
         */
        const val EVENT_REFRESH_CODE = 1212
    }
}

/**
 * A single fragment instance is created lazily on first access and reused while the process lives.
 */
val calendarFragment by lazy { CalendarHomeFragment() }
