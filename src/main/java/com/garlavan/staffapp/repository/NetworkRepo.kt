/*
 * Declares network operations whose results arrive asynchronously. Listing facilities and saving
 * calendar filters report through RepoResponseListener callbacks, while saving user context data
 * reports its progress as NetworkState values in a MutableLiveData supplied by the caller.
 */
package com.garlavan.staffapp.repository

import androidx.lifecycle.MutableLiveData
import com.garlavan.staffapp.model.Facility
import com.garlavan.staffapp.model.filters.CalendarFiltersData
import com.garlavan.staffapp.repository.listener.RepoResponseListener
import com.garlavan.staffapp.viewstate.NetworkState

interface NetworkRepo {
    fun getAllFacilitiesList(listener: RepoResponseListener<List<Facility>>)
    fun saveCalendarFilters(facilityId: Long, data: CalendarFiltersData, repoResponseListener: RepoResponseListener<CalendarFiltersData>)
    fun saveUserContextData(facilityId: Long, responseData: MutableLiveData<NetworkState>)

}
