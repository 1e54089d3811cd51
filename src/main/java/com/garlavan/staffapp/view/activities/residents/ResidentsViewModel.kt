/*
 * Loads facility groups for the residents filter and turns them into a two-level, category-grouped
 * filter list. getResidentsFilterGroups posts a loading state to networkStateData, then a success
 * state carrying the response or an error state. prepareFilterData takes a group list and marks
 * the groups chosen in AppManager's selected resident filters. It keeps only groups with at least
 * one active resident and files them by category into headerData and childDataList, which share
 * category names as keys. The two flags then record whether some or all of the input groups were
 * selected.
 */
package com.garlavan.staffapp.view.activities.residents

import com.garlavan.staffapp.StaffApplication
import com.garlavan.staffapp.managers.AppManager
import com.garlavan.staffapp.model.filters.CalendarGroupFilter
import com.garlavan.staffapp.model.filters.ICalendarFilter
import com.garlavan.staffapp.model.groups.FacilityGroup
import com.garlavan.staffapp.model.groups.FacilityGroupsResponse
import com.garlavan.staffapp.repository.listener.RepoResponseListener
import com.garlavan.staffapp.viewmodel.BaseViewModel
import com.garlavan.staffapp.viewstate.ApiCallState
import java.util.Locale

open class ResidentsViewModel : BaseViewModel() {
    /**
     * Set by prepareFilterData when at least one input group matches a selected filter.
     */
    var isFilterApplied: Boolean = false
    /**
     * Set when every input group is selected, counting groups that were later dropped.
     */
    var isAllFilterApplied: Boolean = false

    val headerData: ArrayList<CalendarGroupFilter> = ArrayList()
    /**
     * Keyed by category name; each key equals the name of one CalendarGroupFilter in headerData.
     */
    val childDataList: HashMap<String, ArrayList<ICalendarFilter>> = HashMap()

    fun getResidentsFilterGroups() {
        StaffApplication.getCalendarRepository().run {
            // The loading state goes out before the request, so observers can show the message
            // until onSuccess or onError replaces it.
            networkStateData.value = ApiCallState(
                true,
                "Preparing data please wait..."
            )
            getResidentsFilterGroups(object :
                RepoResponseListener<FacilityGroupsResponse>() {
                override fun onSuccess(response: FacilityGroupsResponse) {
                    networkStateData.value = ApiCallState(
                        false,
                        data = response
                    )
                }

                override fun onError(error: String) {
                    networkStateData.value = ApiCallState(
                        false,
                        error = error
                    )
                }
            })

        }
    }

    /**
     * Rebuilds headerData, childDataList and the two filter flags from scratch on each call, so
     * repeated calls don't accumulate groups or keep an earlier selection.
     */
    fun prepareFilterData(data: List<FacilityGroup>, addStaffGroup: Boolean) {
        headerData.clear()
        childDataList.clear()
        isFilterApplied = false
        isAllFilterApplied = false
        var selectedFilterCount = 0
        val selectedFilterIds =
            AppManager.instance.selectedResidentFilters.map { it.recordId!! }
        val sortedFacilityGroups = data.sortedBy { it.vName }
        sortedFacilityGroups.forEach {
            // Selection is marked and counted for every group, including groups that are not kept
            // below.
            if (isFilterSelected(it, selectedFilterIds)) {
                it.isSelected = true
                selectedFilterCount++
            }
            //if residents list is empty, we have to show no groups found
            val activeResidentIds = AppManager.instance.getActiveResidents()?.map { it.id }
            val staffIds = AppManager.instance.getStaffs()?.map { it.id }
            if (!activeResidentIds.isNullOrEmpty() &&
                !it.facilityGroupMembers.isNullOrEmpty()) {
                val fetchedResidentIds = it.facilityGroupMembers
                    .filter {
                        it.vMemberType == "RESIDENT"
                    }
                    .map { it.fkUserId!! }
                    .filter {
                        activeResidentIds.contains(it)
                    }
                val fetchedStaffIds = if (addStaffGroup && !staffIds.isNullOrEmpty()) {
                    it.facilityGroupMembers
                        .filter {
                            it.vMemberType == "STAFF"
                        }
                        .map { it.fkUserId!! }
                        .filter {
                            staffIds.contains(it)
                        }
                } else null
                // A group is kept whenever it has at least one active resident member, whatever
                // its staff members are.
                if ((addStaffGroup && fetchedResidentIds.isNotEmpty() && !fetchedStaffIds.isNullOrEmpty()) ||
                    fetchedResidentIds.isNotEmpty()
                ) {
                    makeGroupData(it)
                }
            }
        }
        if (selectedFilterCount > 0) {
            isFilterApplied = true
        }
        // Compares against all input groups: 3 selected out of 3 sets the flag even if only 2 were
        // kept, and an empty list with 0 selected also sets it.
        if (selectedFilterCount == sortedFacilityGroups.size) {
            isAllFilterApplied = true
        }
        if (headerData.size > 1) {
            // This case-insensitive sort replaces the insertion order from makeGroupData, so
            // Uncategorized no longer stays last.
            headerData.sortBy { it.name.lowercase(Locale.getDefault()) }
        }
        for (header in headerData) {
            // A header counts as selected only when all its children are selected, for example 2
            // of 2 but not 1 of 2.
            childDataList[header.name].let {
                if (!it.isNullOrEmpty()) {
                    if (it.size > 1) {
                        it.sortBy { it.name.lowercase(Locale.getDefault()) }
                    }
                    val selectedList = it.filter {
                        it.isSelected
                    }
                    if (selectedList.size == it.size) {
                        header.isSelected = true
                    }
                }
            }
        }
    }

    /**
     * The first group of a new category creates both the child list and its header. Named
     * categories are inserted at the front and Uncategorized is appended at the end.
     */
    private fun makeGroupData(facilityGroup: FacilityGroup) {
        facilityGroup.facilityCategory?.let {
            // A category without a name makes this throw.
            val category = it.vName!!
            if (childDataList.containsKey(category)) {
                childDataList[category]?.add(facilityGroup)
            } else {
                val child = ArrayList<ICalendarFilter>()
                child.add(facilityGroup)
                childDataList[category] = child
                headerData.add(0, CalendarGroupFilter(category))
            }
        } ?: run {
            if (childDataList.containsKey("Uncategorized")) {
                childDataList["Uncategorized"]?.add(facilityGroup)
            } else {
                val child = ArrayList<ICalendarFilter>()
                child.add(facilityGroup)
                childDataList["Uncategorized"] = child
                headerData.add(CalendarGroupFilter("Uncategorized"))
            }
        }
    }

    /**
     * Matches the group's id against the recordIds of the selected filters.
     */
    private fun isFilterSelected(
        facilityGroup: FacilityGroup,
        selectedFilterIds: List<Long>,
    ) = selectedFilterIds.contains(facilityGroup.id)
}
