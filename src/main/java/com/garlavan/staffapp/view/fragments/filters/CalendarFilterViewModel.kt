/*
 * Builds the data for an expandable filter list: group headers go into headerData, and each
 * header's child items go into childDataList under the header's name. prepareData reads the
 * bootstrap lists and the saved calendar selection from AppManager, marks the selected items,
 * marks a header selected when all its items are, sets the two applied flags and sorts each child
 * list by name. prepareAnnouncementsData fills the same collections with two fixed headers
 * instead. saveCalendarFiltersOnServer turns a map of group name to ids into a Filters request and
 * sends it for the current facility. Both prepare methods clear the collections first, so the last
 * call decides what they hold.
 */
package com.garlavan.staffapp.view.fragments.filters

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.garlavan.staffapp.StaffApplication
import com.garlavan.staffapp.managers.AppManager
import com.garlavan.staffapp.model.Coordinator
import com.garlavan.staffapp.model.Dimensions
import com.garlavan.staffapp.model.calendar.Department
import com.garlavan.staffapp.model.calendar.EventLocation
import com.garlavan.staffapp.model.calendar.ServiceLevel
import com.garlavan.staffapp.model.filters.CalendarFiltersData
import com.garlavan.staffapp.model.filters.CalendarGroupFilter
import com.garlavan.staffapp.model.filters.Filters
import com.garlavan.staffapp.model.filters.ICalendarFilter
import com.garlavan.staffapp.repository.listener.RepoResponseListener
import com.garlavan.staffapp.viewmodel.BaseViewModel

open class CalendarFilterViewModel : BaseViewModel() {
    /**
     * Headers appear in group order; childDataList is looked up by the header's name, so each
     * header name must match its map key.
     */
    val headerData = ArrayList<CalendarGroupFilter>()
    val childDataList = HashMap<String, ArrayList<ICalendarFilter>>()
    var isFilterApplied = false
    var isAllFilterApplied = false

    val setFilterBtnListener = MutableLiveData<HashMap<String, ArrayList<Long>>>()
    /**
     * The same object as setFilterBtnListener, exposed as read-only LiveData, so observers of
     * saveFilterBtn receive whatever is posted to setFilterBtnListener.
     */
    val saveFilterBtn: LiveData<HashMap<String, ArrayList<Long>>> = setFilterBtnListener

    /**
     * Each constant serves as a header label, as a key into the saved selection map and as a key
     * read by saveCalendarFiltersOnServer, so changing its text changes all three lookups at once.
     */
    companion object {
        const val SERVICE_LEVEL = "Service Levels"
        const val DEPARTMENT = "Departments"
        const val DIMENSIONS = "Dimensions of Wellness"
        const val LOCATIONS = "Meeting Places"
        const val COORDINATOR = "Coordinators"
    }

    fun prepareAnnouncementsData() {
        headerData.clear()
        childDataList.clear()
        val selFilters: MutableMap<String, ArrayList<Long>>? =
                AppManager.getInstance().getSelectedFilters(AppManager.ANNOUNCEMENT_FILTER)
        // One list instance is stored under both headers and is never filled, so both groups have
        // no children, and any change to it would show under both.
        val listChild = ArrayList<ICalendarFilter>()
        headerData.add(CalendarGroupFilter("Community Engagement"))
        headerData.add(CalendarGroupFilter("Family Engagement"))

        // A header is marked selected when the saved announcement map has a key equal to its name;
        // the ids stored under that key are not examined.
        if (!selFilters.isNullOrEmpty()) {
            headerData.forEach { eachFilter ->
                for (key in selFilters.keys) {
                    if (eachFilter.name == key) {
                        eachFilter.isSelected =
                                true
                    }
                }
            }
        }


        childDataList[headerData[0].name] = listChild
        childDataList[headerData[1].name] = listChild
    }

    fun prepareData() {
        headerData.clear()
        childDataList.clear()

        val bootStrapDataModel = AppManager.getInstance().bootStrapData
        val selectedCalendarFilter = AppManager.getInstance().selectedCalendarFilters
        var totalSize = 0
        var totalSelectedFilters = 0
        // Holds the position of the header just added. Groups with null or empty data are skipped,
        // so if service levels are missing, departments take index 0.
        var index = 0

        if (!bootStrapDataModel?.serviceLevels.isNullOrEmpty()) {
            var count = 0
            // The isNullOrEmpty check above guarantees the list is non-null here.
            val serviceLevelList: MutableList<ServiceLevel> = bootStrapDataModel?.serviceLevels!!
            val list = ArrayList<ICalendarFilter>()
            totalSize += serviceLevelList.size
            serviceLevelList.forEach { data ->
                if (isFilterSelected(data.id, selectedCalendarFilter.get(SERVICE_LEVEL))) {
                    ++count
                    // This flag is set on the bootstrap objects themselves, and this method only
                    // ever writes true to it, never false.
                    data.isSelected = true
                }
                list.add(data)
            }

            // count cannot exceed the size, so this is true only when every item is selected: 3 of
            // 3 gives a selected header, while 2 of 3 gives an unselected one.
            if (count >= serviceLevelList.size)
                headerData.add(CalendarGroupFilter(SERVICE_LEVEL, true))
            else
                headerData.add(CalendarGroupFilter(SERVICE_LEVEL))
            childDataList[headerData[index].name] = list
            totalSelectedFilters += count
            index++


        }

        if (!bootStrapDataModel?.departments.isNullOrEmpty()) {
            var count = 0
            val departmentList: List<Department> = bootStrapDataModel?.departments!!
            val list = ArrayList<ICalendarFilter>()
            totalSize += departmentList.size
            departmentList.forEach { data ->
                if (isFilterSelected(data.id, selectedCalendarFilter.get(DEPARTMENT))) {
                    ++count
                    data.isSelected = true
                }
                list.add(data)
            }

            if (count >= departmentList.size)
                headerData.add(CalendarGroupFilter(DEPARTMENT, true))
            else
                headerData.add(CalendarGroupFilter(DEPARTMENT))
            childDataList[headerData[index].name] = list
            totalSelectedFilters += count
            index++

        }


        if (!bootStrapDataModel?.dimensions.isNullOrEmpty()) {
            var count = 0
            val dimensionList: List<Dimensions> = bootStrapDataModel?.dimensions!!
            val list = ArrayList<ICalendarFilter>()
            totalSize += dimensionList.size
            dimensionList.forEach { data ->
                if (isFilterSelected(data.id, selectedCalendarFilter.get(DIMENSIONS))) {
                    ++count
                    data.isSelected = true
                }
                list.add(data)
            }

            if (count >= dimensionList.size)
                headerData.add(CalendarGroupFilter(DIMENSIONS, true))
            else
                headerData.add(CalendarGroupFilter(DIMENSIONS))
            childDataList[headerData[index].name] = list
            totalSelectedFilters += count
            index++

        }


        if (!bootStrapDataModel?.locations.isNullOrEmpty()) {
            var count = 0
            val locationList: List<EventLocation> = bootStrapDataModel?.locations!!
            val list = ArrayList<ICalendarFilter>()
            totalSize += locationList.size
            locationList.forEach { data ->
                if (isFilterSelected(data.id, selectedCalendarFilter.get(LOCATIONS))) {
                    ++count
                    data.isSelected = true
                }
                list.add(data)
            }
            if (count >= locationList.size)
                headerData.add(CalendarGroupFilter(LOCATIONS, true))
            else
                headerData.add(CalendarGroupFilter(LOCATIONS))
            childDataList[headerData[index].name] = list
            totalSelectedFilters += count
            index++

        }
        // Coordinators are the last group, so index is not advanced after it.
        if (!bootStrapDataModel?.coordinators.isNullOrEmpty()) {
            var count = 0
            val coordinatorList: List<Coordinator> = bootStrapDataModel?.coordinators!!
            val list = ArrayList<ICalendarFilter>()
            totalSize += coordinatorList.size
            coordinatorList.forEach { data ->
                if (isFilterSelected(data.id, selectedCalendarFilter.get(COORDINATOR))) {
                    ++count
                    data.isSelected = true
                }
                list.add(data)
            }
            if (count >= coordinatorList.size)
                headerData.add(CalendarGroupFilter(COORDINATOR, true))
            else
                headerData.add(CalendarGroupFilter(COORDINATOR))
            childDataList[headerData[index].name] = list
            totalSelectedFilters += count
        }

        // For example, 5 service levels and 4 departments with 2 ids selected give totalSize 9:
        // isFilterApplied is true and isAllFilterApplied is false.
        isFilterApplied = totalSelectedFilters > 0
        // With no bootstrap groups both totals are 0, so this also sets the flag. Both flags are
        // worked out anew on each call, so cleared filters clear them.
        isAllFilterApplied = totalSelectedFilters == totalSize
        // The child lists are the same ArrayList objects held in childDataList, so sorting them in
        // place changes what readers of the map see. Sorting uses lowercase names, so case does
        // not affect the order. Lists with one item are left as they are.
        if (headerData.isNotEmpty() && childDataList.isNotEmpty()) {
            headerData.forEach { filter ->
                val childList = childDataList[filter.name]
                if (!childList.isNullOrEmpty()) {
                    if (childList.size > 1)
                        childList.sortBy { it -> it.name.lowercase() }
                }
            }
        }
    }

    /*Check if this particular filter is selected*/

    private fun isFilterSelected(
            filterId: Long,
            selectedCalFilter: ArrayList<Long>?
    ): Boolean {
        // This is a linear scan of the ids. A null or empty selection returns false, so a group
        // with no saved key shows no items as selected.
        if (!selectedCalFilter.isNullOrEmpty())
            selectedCalFilter.forEach { data ->
                if (data == filterId)
                    return true

            }
        return false
    }

    /**
     * Collects the ids for the five known groups into separate lists. Keys that match none of the
     * constants are ignored, and a group with no key is sent as an empty list. A matching key
     * mapped to null throws at the !! operator.
     */
    fun saveCalendarFiltersOnServer(filters: HashMap<String, ArrayList<Long>>) {
        val listServiceLevel = ArrayList<Long>()
        val listDepartment = ArrayList<Long>()
        val listDimensions = ArrayList<Long>()
        val listEventLocation = ArrayList<Long>()
        val listCoordinator = ArrayList<Long>()
        filters.keys.forEach { key ->
            when (key) {
                SERVICE_LEVEL -> listServiceLevel.addAll(filters[key]!!)
                DEPARTMENT -> listDepartment.addAll(filters[key]!!)
                DIMENSIONS -> listDimensions.addAll(filters[key]!!)
                LOCATIONS -> listEventLocation.addAll(filters[key]!!)
                COORDINATOR -> listCoordinator.addAll(filters[key]!!)
            }
        }
        val filterModel = Filters(
                listServiceLevel,
                listDepartment,
                listDimensions,
                listEventLocation,
                listCoordinator
        )
        val calendarFiltersData =
                CalendarFiltersData(filterModel)
        // The facility id is read when this method is called, not when the filters were chosen.
        val facilityId: Long = AppManager.getInstance().selectedFacilityId
        // If the repository is null, the safe call skips the request, so nothing is sent and
        // neither callback runs.
        StaffApplication.getNetworkRepository()
                ?.saveCalendarFilters(facilityId, calendarFiltersData, object :
                        RepoResponseListener<CalendarFiltersData>() {
                    // The server's response is only logged; neither the AppManager selection nor
                    // this view model's data is updated here.
                    override fun onSuccess(response: CalendarFiltersData) {
                        Log.d("Filters", "Success")
                    }

                    // Errors are only logged, so the caller gets no signal that the save failed.
                    override fun onError(error: String) {
                        Log.e("Filters", error)
                    }
                })
    }
}
