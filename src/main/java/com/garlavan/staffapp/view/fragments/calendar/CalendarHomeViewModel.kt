/*
 * Keeps a date window of calendar events for the calendar screen and turns them into lists with
 * section headers. getAllCalendarActivities loads seven days either side of today and resets the
 * cache. getCalendarActivities, loadPastEvents and loadFutureEvents then widen that window at its
 * edges, each through a repository callback. The first load reaches the screen through the
 * inherited network-state LiveData, and extensions reach it through the past or future listeners.
 * allCalendarEvents gathers every fetched event, so the search and filter methods rebuild header
 * lists from memory without a new request.
 */
package com.garlavan.staffapp.view.fragments.calendar

import androidx.lifecycle.MutableLiveData

import com.garlavan.staffapp.StaffApplication
import com.garlavan.staffapp.model.calendar.CalendarEvent
import com.garlavan.staffapp.model.calendar.CalendarItemSection
import com.garlavan.staffapp.model.calendar.ICalendarEvent
import com.garlavan.staffapp.repository.CalendarRepository
import com.garlavan.staffapp.repository.listener.RepoResponseListener
import com.garlavan.staffapp.util.TimeUtils
import com.garlavan.staffapp.view.fragments.filters.CalendarFilterViewModel
import com.garlavan.staffapp.viewstate.ApiCallState

import java.util.Calendar

/**
 * getNetworkStateData comes from CalendarFilterViewModel; here it carries loading, data and error
 * states for the first load and loading and error states for window changes.
 */
class CalendarHomeViewModel : CalendarFilterViewModel() {
    private val calendarRepository: CalendarRepository
    /**
     * Captured once at construction, so every window is measured from the moment the view model
     * was created.
     */
    private val today: Calendar = Calendar.getInstance()
    /**
     * minMonth and maxMonth start as the very same Calendar object as today;
     * getAllCalendarActivities replaces them with clones before moving them.
     */
    var currentSelectedDate = today
    private var minMonth: Calendar = today
    private var maxMonth: Calendar = today
    /**
     * eventWindowsDays sizes both the first window and the jumps made by getCalendarActivities,
     * while lazyLoadWindow sizes each scroll-driven extension.
     */
    private val eventWindowsDays = 7
    private val lazyLoadWindow = 7
    /**
     * Set by the lazy loaders and cleared only in notifyPastEventsValue, notifyFutureEventsValue
     * or their onError callbacks.
     */
    private var isLoading = false
    /**
     * Both listeners carry only the newly fetched slice with its own headers, and the screen must
     * merge it into what it already shows.
     */
    val loadPastEventListener = MutableLiveData<ArrayList<ICalendarEvent>>()
    val loadFutureEventListener = MutableLiveData<ArrayList<ICalendarEvent>>()
    /**
     * Past slices are prepended and future slices appended, so the cache stays in window order.
     */
    val allCalendarEvents = ArrayList<CalendarEvent>()

    // Sorts events by start date and inserts a section header whenever the header title changes
    private fun getEventListWithHeaderSections(events:List<CalendarEvent>): ArrayList<ICalendarEvent> {
        var sectionName = ""
        val allEvents = arrayListOf<ICalendarEvent>()
        // A header is added only when the title differs from the previous event's, so sorting by
        // start time is what keeps events sharing a title adjacent under one header, as long as
        // titles follow time.
        events.sortedBy { it.iStartedDate }.forEach {
            val calHeaderTitle = TimeUtils.convertTimeStampForSectionHeader(it.iStartedDate)
            if (sectionName != calHeaderTitle){
                allEvents.add(CalendarItemSection(calHeaderTitle, false))
                sectionName = calHeaderTitle
            }
            allEvents.add(it)
        }
        return allEvents
    }

    fun getAllCalendarActivities() {
        // Clones are needed because add mutates in place; with today on the 15th the window
        // becomes the 8th to the 22nd at today's time of day.
        minMonth = today.clone() as Calendar
        minMonth.add(Calendar.DATE, -eventWindowsDays)
        maxMonth = today.clone() as Calendar
        maxMonth.add(Calendar.DATE, eventWindowsDays)
        getNetworkStateData().value = ApiCallState(loading = true, loadingMsg = "Loading Communities Calendar")
        // The cache is emptied before the request, so searches and filters run afterwards see only
        // the new window.
        allCalendarEvents.clear()
        calendarRepository.fetchAllActivities(minMonth, maxMonth, object : RepoResponseListener<ArrayList<CalendarEvent>>() {
            override fun onSuccess(response: ArrayList<CalendarEvent>) {
                // An empty response is reported as an error state, leaving the cache empty and
                // posting no list.
                if (response.isNotEmpty()) {
                    allCalendarEvents.addAll(response)
                    val allEvents = getEventListWithHeaderSections(response)
                    getNetworkStateData().value =
                        ApiCallState(loading = false, data = allEvents)
                }else{
                    getNetworkStateData().value =
                        ApiCallState(loading = false, error = "No Events Founds")
                }
            }

            override fun onError(error: String) {
                getNetworkStateData().value =
                    ApiCallState(loading = false, error = error)
            }
        })
    }

    fun getCalendarActivities(calendar: Calendar) {
        // A day inside the loaded window (minMonth..maxMonth) is already loaded: nothing is
        // fetched and the window stays.
        val dayEnd = calendar.clone() as Calendar
        dayEnd.add(Calendar.DATE, 1)
        if (dayEnd.after(minMonth) && !calendar.after(maxMonth)) return
        // Direction is judged against today, not the window; while the window contains today, a
        // date outside it after today lies past maxMonth and one before today lies before
        // minMonth.
        val isFutureDate = calendar.timeInMillis > today.timeInMillis
        var selectedMin = calendar.clone() as Calendar
        var selectedMax = calendar.clone() as Calendar
        // A future date fetches from the day after the current maxMonth to the date plus 7 days,
        // and that end becomes the new maxMonth. A past date fetches from the date minus 7 days to
        // the day before the current minMonth, and that start becomes the new minMonth.
        if (isFutureDate) {
            selectedMax.add(Calendar.DATE, eventWindowsDays)
            selectedMin = maxMonth.clone() as Calendar
            selectedMin.add(Calendar.DATE, 1)
            // The bound moves before the request is made, so if the fetch fails the skipped range
            // still counts as loaded.
            maxMonth = selectedMax
        } else {
            selectedMin.add(Calendar.DATE, -eventWindowsDays)
            selectedMax = minMonth.clone() as Calendar
            selectedMax.add(Calendar.DATE, -1)
            minMonth = selectedMin
        }
        getNetworkStateData().value = ApiCallState(loading = true, loadingMsg = "Loading Communities Calendar")

        calendarRepository.fetchAllActivities(selectedMin, selectedMax, object : RepoResponseListener<ArrayList<CalendarEvent>>() {
            override fun onSuccess(response: ArrayList<CalendarEvent>) {
                // Loading is cleared with no data, and the slice then goes to the past or future
                // listener instead of the network state.
                getNetworkStateData().value =
                    ApiCallState(loading = false)
                if (isFutureDate) {
                    notifyFutureEventsValue(response)
                } else {
                    notifyPastEventsValue(response)
                }
            }

            override fun onError(error: String) {
                getNetworkStateData().value =
                    ApiCallState(loading = false, error = error)
            }
        })
    }

    /**
     * The lock covers only this call, not the later callback, so isLoading is what keeps a second
     * past or future load out until the first finishes or fails.
     */
    @Synchronized
    fun loadPastEvents() {
        if (!isLoading) {
            isLoading = true
            // With minMonth on the 8th, selectedMax becomes the 7th and minMonth moves in place to
            // the 1st, so the fetch covers the 1st to the 7th.
            val selectedMax = minMonth.clone() as Calendar
            selectedMax.add(Calendar.DATE, -1)
            minMonth.add(Calendar.DATE, -lazyLoadWindow)
            getNetworkStateData().value = ApiCallState(loading = true, loadingMsg = "Loading Past Events")
            calendarRepository.fetchAllActivities(
                minMonth, selectedMax,
                object : RepoResponseListener<ArrayList<CalendarEvent>>() {
                    override fun onSuccess(response: ArrayList<CalendarEvent>) {
                        getNetworkStateData().value =
                            ApiCallState(loading = false)
                        notifyPastEventsValue(response)
                    }

                    override fun onError(error: String) {
                        getNetworkStateData().value =
                            ApiCallState(loading = false, error = error)
                        // minMonth has already moved, so the next call asks for the seven days
                        // before the new bound.
                        isLoading = false
                    }
                })
        }
    }

    @Synchronized
    fun loadFutureEvents() {
        if (!isLoading) {
            isLoading = true
            // With maxMonth on the 22nd, selectedMin becomes the 23rd and maxMonth moves in place
            // to the 29th, so the fetch covers the 23rd to the 29th.
            val selectedMin = maxMonth.clone() as Calendar
            selectedMin.add(Calendar.DATE, 1)
            maxMonth.add(Calendar.DATE, lazyLoadWindow)
            getNetworkStateData().value = ApiCallState(loading = true, loadingMsg = "Loading Future Events")
            calendarRepository.fetchAllActivities(
                selectedMin, maxMonth,
                object : RepoResponseListener<ArrayList<CalendarEvent>>() {
                    override fun onSuccess(response: ArrayList<CalendarEvent>) {
                        getNetworkStateData().value = ApiCallState(loading = false)
                        notifyFutureEventsValue(response)
                    }

                    override fun onError(error: String) {
                        getNetworkStateData().value =
                            ApiCallState(loading = false, error = error)
                        isLoading = false
                    }
                })
        }
    }

    /**
     * Prepends the slice to the cache but builds headers for the slice alone; an empty slice posts
     * nothing, yet still clears isLoading.
     */
    private fun notifyPastEventsValue(response: ArrayList<CalendarEvent>) {
        if (response.isNotEmpty()) {
            allCalendarEvents.addAll(0, response)
            val allEvents = getEventListWithHeaderSections(response)
            loadPastEventListener.value = allEvents
        }
        isLoading = false
    }

    /**
     * Appends the slice to the cache, with the same header and isLoading handling as the past
     * variant.
     */
    private fun notifyFutureEventsValue(response: ArrayList<CalendarEvent>) {
        if (response.isNotEmpty()) {
            allCalendarEvents.addAll(response)
            val allEvents = getEventListWithHeaderSections(response)
            loadFutureEventListener.value = allEvents
        }
        isLoading = false
    }

    /**
     * Combines a case-insensitive name substring match with isFiltered, and a null or empty query
     * or map counts as absent. For example, the query "yoga" with one service-level group of id 3
     * keeps events whose name contains "Yoga" and whose service levels include 3. With neither the
     * query nor filters present, every cached event is returned.
     */
    fun filterEventsForSearch(
        query: String?,
        selectedFilters: HashMap<String, ArrayList<Long>>?
    ): ArrayList<ICalendarEvent> {
        val filteredEvents = arrayListOf<CalendarEvent>()
        if (!query.isNullOrEmpty() && !selectedFilters.isNullOrEmpty()) {
            allCalendarEvents.forEach {
                if (it.name.contains(query, ignoreCase = true)) {
                    if (isFiltered(it, selectedFilters)) {
                        filteredEvents.add(it)
                    }
                }
            }
            // The first two branches return here, while the query-only and no-criteria branches
            // fall through to the shared return at the end.
            return getEventListWithHeaderSections(filteredEvents)
        } else if (query.isNullOrEmpty() && !selectedFilters.isNullOrEmpty()) {
            allCalendarEvents.forEach {
                if (isFiltered(it, selectedFilters)) {
                    filteredEvents.add(it)
                }
            }
            return getEventListWithHeaderSections(filteredEvents)
        } else if (!query.isNullOrEmpty() && selectedFilters.isNullOrEmpty()) {
            allCalendarEvents.forEach {
                if (it.name.contains(query, ignoreCase = true)) {
                    filteredEvents.add(it)
                }
            }
        } else if (query.isNullOrEmpty() && selectedFilters.isNullOrEmpty()) {
            filteredEvents.addAll(allCalendarEvents)
        }
        return getEventListWithHeaderSections(filteredEvents)
    }

    /**
     * An empty map returns every cached event; otherwise each event must pass every group in
     * isFiltered.
     */
    fun filterEventsForServiceLevels(selectedFilters: HashMap<String, ArrayList<Long>>): ArrayList<ICalendarEvent> {
        val filteredEvents = arrayListOf<CalendarEvent>()
        if (selectedFilters.isNotEmpty()) {
            allCalendarEvents.forEach { event ->
                if (isFiltered(event, selectedFilters)) {
                    filteredEvents.add(event)
                }
            }
        } else {
            filteredEvents.addAll(allCalendarEvents)
        }
        return getEventListWithHeaderSections(filteredEvents)
    }

    // An event passes only when it matches every selected filter group
    private fun isFiltered(
        event: CalendarEvent,
        selectedFilters: HashMap<String, ArrayList<Long>>
    ): Boolean {
        // Counts the groups the event passes and requires the count to equal the number of groups.
        // Keys are matched by case-insensitive containment in the order shown, so the first
        // matching name decides a group. A key that matches none counts as failed, so that group
        // excludes every event. For example, service level [1] plus locations [5] fails for an
        // event with service levels [1, 2] at location 7, as only 1 of 2 groups pass.
        var totalTrueCheck = 0
        selectedFilters.forEach { filterGroup ->
            val filterStatus = when {
                filterGroup.key.contains(SERVICE_LEVEL, true) -> {
                    ifExistsInServiceLevels(event, filterGroup.value)
                }
                filterGroup.key.contains(DEPARTMENT, true) -> {
                    ifExistsInDepartments(event, filterGroup.value)
                }
                filterGroup.key.contains(DIMENSIONS, true) -> {
                    ifExistsInDimensions(event, filterGroup.value)
                }
                filterGroup.key.contains(COORDINATOR, true) -> {
                    ifExistsInCoordinators(event, filterGroup.value)
                }
                filterGroup.key.contains(LOCATIONS, true) -> {
                    ifExistsInLocations(event, filterGroup.value)
                }
                else -> false
            }
            if(filterStatus) totalTrueCheck++
        }

        return totalTrueCheck == selectedFilters.size
    }

    /**
     * True when at least one of the event's service-level ids is in the selected list; a null or
     * empty list gives false.
     */
    private fun ifExistsInServiceLevels(
        event: CalendarEvent,
        selectedFilters: java.util.ArrayList<Long>
    ): Boolean {
        var eligible = false
        if (!event.eventServiceLevels.isNullOrEmpty()) {
            eligible =
                event.eventServiceLevels?.map { it!!.fkServiceLevelId }?.filter { it!! in selectedFilters }
                    ?.count()!! > 0
        }
        return eligible
    }

    /**
     * Same rule as service levels, applied to the event's department ids.
     */
    private fun ifExistsInDepartments(
        event: CalendarEvent,
        selectedFilters: java.util.ArrayList<Long>
    ): Boolean {
        var eligible = false
        if (!event.eventDepartments.isNullOrEmpty()) {
            eligible =
                event.eventDepartments?.map { it!!.fkDepartmentId }?.filter { it!! in selectedFilters }
                    ?.count()!! > 0
        }
        return eligible
    }

    /**
     * Same rule as service levels, applied to the event's dimension ids.
     */
    private fun ifExistsInDimensions(
        event: CalendarEvent,
        selectedFilters: java.util.ArrayList<Long>
    ): Boolean {
        var eligible = false
        if (!event.eventDimensions.isNullOrEmpty()) {
            eligible =
                event.eventDimensions?.map { it!!.fkDimensionId }?.filter { it!! in selectedFilters }
                    ?.count()!! > 0
        }
        return eligible
    }

    // Matches when any activity coordinator's user id, or the set coordinator id, is selected
    private fun ifExistsInCoordinators(
        event: CalendarEvent,
        selectedFilters: java.util.ArrayList<Long>
    ): Boolean {
        var eligible = false
        val fkCoordinatorId = event.fk_coordinator_id
        if (!event.activityCoordinators.isNullOrEmpty()) {
            eligible =
                event.activityCoordinators?.map { it.fkUserId }?.filter { it in selectedFilters }?.count()!! > 0
        }
        // A null or zero id keeps the list result.
        if (fkCoordinatorId != null && fkCoordinatorId > 0) {
            // The coordinator id can only add a match; it never removes one found in the list
            // above.
            eligible = eligible || selectedFilters.filter { it == fkCoordinatorId }.count() > 0
        }
        return eligible
    }

    private fun ifExistsInLocations(
        event: CalendarEvent,
        selectedFilters: java.util.ArrayList<Long>
    ): Boolean {
        // A null location gives false; otherwise the location's id must be among the selected ids.
        val location = event.location
        return location != null && selectedFilters.contains(location.id)
    }

    private fun isEligibleEvent(event: CalendarEvent, selectedFilters: java.util.ArrayList<Long>): Boolean {
        val firstCheck = ifExistsInServiceLevels(event, selectedFilters)
        val secondCheck = ifExistsInDepartments(event, selectedFilters)
        val thirdCheck = ifExistsInDimensions(event, selectedFilters)
        val fourthCheck = ifExistsInCoordinators(event, selectedFilters)
        val fifthCheck = ifExistsInLocations(event, selectedFilters)
        return (firstCheck || secondCheck || thirdCheck || fourthCheck || fifthCheck)
    }

    init {
        // The repository comes from the application at construction, so it is set before any load
        // method can run.
        calendarRepository = StaffApplication.getCalendarRepository()
    }
}
