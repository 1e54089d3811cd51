/*
 * Loads facility data from APIService and hands results to callers, either through a
 * RepoResponseListener or by posting ApiCallState values to a MutableLiveData<NetworkState>.
 * Selecting a facility runs as a three-step chain, one call at a time: user context details, then
 * activities bootstrap data, then saved calendar filters. Each step starts the next from its
 * success callback and stores its result in AppManager.instance. The LiveData first gets a loading
 * state, then a final state: either the error of the step that failed or a success after the
 * filter step.
 */
package com.garlavan.staffapp.repository

import androidx.lifecycle.MutableLiveData

import com.garlavan.staffapp.extensions.GENERIC_ERROR
import com.garlavan.staffapp.extensions.execute
import com.garlavan.staffapp.managers.AppManager
import com.garlavan.staffapp.model.ActivityBootStrapResponse
import com.garlavan.staffapp.model.Facility
import com.garlavan.staffapp.model.FacilityUserContextResponse
import com.garlavan.staffapp.model.GetAllFacilitiesResponse
import com.garlavan.staffapp.model.filters.CalendarFiltersData
import com.garlavan.staffapp.repository.core.APIService
import com.garlavan.staffapp.repository.listener.RepoResponseListener
import com.garlavan.staffapp.viewstate.ApiCallState
import com.garlavan.staffapp.viewstate.NetworkState

class NetworkRepoImp(private val apiService: APIService) : NetworkRepo {
    /**
     * A null or empty facility list becomes an error. Otherwise only facilities whose
     * authorization has hasNativeStaffApp pass. If the list is non-empty but none pass, onSuccess
     * still runs, with an empty list.
     */
    override fun getAllFacilitiesList(listener: RepoResponseListener<List<Facility>>) {
        execute(apiService.getAllFacilitiesList(), object : RepoResponseListener<GetAllFacilitiesResponse>() {
            override fun onSuccess(response: GetAllFacilitiesResponse) {
                val facilities = response.facilities
                if (!facilities.isNullOrEmpty()) {
                    listener.onSuccess(facilities.filter { it.authorization.hasNativeStaffApp })
                } else {
                    listener.onError("You are not registered in any facility, Please contact admin.")
                }
            }
            override fun onError(error: String) {
                listener.onError(error)
            }
        })
    }
    override fun saveUserContextData(facilityId: Long, responseData: MutableLiveData<NetworkState>) {
        // Posted before the request so observers can show progress; a later step in the chain
        // replaces it with the final state.
        responseData.postValue(ApiCallState(true, "Loading Community Data"))
        execute(
            apiService.getSelectedFacilityUserContextDetails(facilityId), object : RepoResponseListener<FacilityUserContextResponse>() {
                override fun onSuccess(response: FacilityUserContextResponse) {
                    // Only the first facility in the response is used; none is a failed state.
                    val facilities = response.facilities?: emptyList()
                    if (facilities.isNotEmpty()) {
                        val facility = facilities[0]
                        val staff = facility.staff
                        val details = response.details!!
                        val detailsStaff = details.staff
                        // Null resident entries are dropped before they are stored.
                        val residents = facility.residents.filterNotNull()
                        // Copy the facility roles onto the detailed staff entries when both lists line up
                        if (staff!!.size == detailsStaff!!.size) {
                            // Pairs entries by position. With two entries in each list,
                            // detailsStaff[0] takes staff[0].roles and detailsStaff[1] takes
                            // staff[1].roles. With three against two, nothing is copied and
                            // detailsStaff keeps its own roles.
                            for (i in staff.indices) {
                                detailsStaff[i].roles = staff[i].roles
                            }
                        }
                        AppManager.instance.setStaffs(detailsStaff)
                        AppManager.instance.setResidents(residents)
                        AppManager.instance.setUser(response.user!!)
                        // Stored before the chain goes on, because the filter step compares the
                        // response's facilityId with AppManager.instance.selectedFacilityId.
                        AppManager.instance.setSelectedFacility(facility)
                        saveActivitiesBootstrapData(facilityId, responseData)
                    } else {
                        responseData.postValue(ApiCallState(false, error = GENERIC_ERROR))
                    } }
                override fun onError(error: String) {
                    responseData.postValue(ApiCallState(false, error = error))
                } }
        ) }
    /**
     * Second step of the chain. It is reached only from saveUserContextData's success path, so
     * AppManager already holds the facility data when the bootstrap data is stored.
     */
    private fun saveActivitiesBootstrapData(facilityId: Long, responseData: MutableLiveData<NetworkState>) {
        execute(
            apiService.getActivitiesBootstrapData(facilityId), object : RepoResponseListener<ActivityBootStrapResponse>() {
                override fun onSuccess(response: ActivityBootStrapResponse) {
                    AppManager.instance.setBootStrapData(response)
                    getCalendarFilters(facilityId, responseData)
                }
                override fun onError(error: String) {
                    responseData.postValue(ApiCallState(false, error = error))
                } }
        ) }
    /**
     * Not part of the selection chain: the caller's listener gets the saved filters or the error
     * directly.
     */
    override fun saveCalendarFilters(facilityId: Long, data: CalendarFiltersData,repoResponseListener: RepoResponseListener<CalendarFiltersData>) {
        execute(apiService.saveCalendarFilters(facilityId, data), repoResponseListener)
    }
    /**
     * Last step of the chain and the only place that posts the success state.
     */
    private fun getCalendarFilters(facilityId: Long, responseData: MutableLiveData<NetworkState>) {
        execute(
            apiService.getCalendarFilters(facilityId), object : RepoResponseListener<CalendarFiltersData>() {
                override fun onSuccess(response: CalendarFiltersData) {
                    if (response.error.isNullOrEmpty()) {
                        val responseFacilityId = response.facilityId
                        val selectedFacilityId = AppManager.instance.selectedFacilityId
                        // Only apply filters saved for the currently selected facility
                        if (responseFacilityId != null && responseFacilityId == selectedFacilityId) {
                            setFiltersData(response)
                        }
                    }
                    // Success is posted even when the response carries error text or a different
                    // facility id; in those cases the stored filter selection is left as it was.
                    responseData.postValue(ApiCallState(false, error = null, data = "SUCCESS"))
                }

                override fun onError(error: String) {
                    responseData.postValue(ApiCallState(false, error = error))
                }
            }
        )
    }

    /**
     * Keys are display labels for each filter group and values are the selected ids; empty groups
     * are left out. For example, departments [3, 7] with every other group empty gives
     * {"Departments": [3, 7]}.
     */
    private fun setFiltersData(data: CalendarFiltersData) {
        val map = HashMap<String, ArrayList<Long>>()
        if(data.filters.serviceLevelFilters.isNotEmpty()) {
            map.put("Service Levels", data.filters.serviceLevelFilters)
        }
        if(data.filters.departmentFilters.isNotEmpty()) {
            map.put("Departments", data.filters.departmentFilters)
        }
        if(data.filters.coordinatorFilters.isNotEmpty()) {
            map.put("Coordinators", data.filters.coordinatorFilters)
        }
        if(data.filters.dimensionFilters.isNotEmpty()) {
            map.put("Dimensions of Wellness", data.filters.dimensionFilters)
        }
        if(data.filters.locationFilters.isNotEmpty()) {
            map.put("Meeting Places", data.filters.locationFilters)
        }
        // Store the selection only when at least one filter is set
        if(map.isNotEmpty()) {
            // When every group is empty, the earlier selection in AppManager is kept rather than
            // cleared.
            AppManager.instance.selectedCalendarFilters = map
        }
    }
}
