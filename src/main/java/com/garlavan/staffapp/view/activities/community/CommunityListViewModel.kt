/*
 * Loads the facility list and saves the user context for a chosen facility, reporting both through
 * networkStateData, which CommunityListActivity observes. Before posting the list, it marks as
 * selected the first facility whose id equals the id stored under SELECTED_COMMUNITY_ID. The
 * adapter writes that id on each selection, so the previous choice comes back highlighted on
 * reload.
 */
package com.garlavan.staffapp.view.activities.community

import com.garlavan.staffapp.StaffApplication
import com.garlavan.staffapp.managers.SharedPrefsManager
import com.garlavan.staffapp.model.Facility
import com.garlavan.staffapp.repository.NetworkRepo
import com.garlavan.staffapp.repository.listener.RepoResponseListener
import com.garlavan.staffapp.viewmodel.BaseViewModel
import com.garlavan.staffapp.viewstate.ApiCallState

class CommunityListViewModel : BaseViewModel() {
    private val networkRepo: NetworkRepo?

    init {
        networkRepo = StaffApplication.getNetworkRepository()
    }

    fun fetchAllCommunities() {
        networkStateData.value = ApiCallState(true, "Loading Communities")
        networkRepo?.getAllFacilitiesList(object : RepoResponseListener<List<Facility>>() {
            override fun onSuccess(response: List<Facility>) {
                // If no facility matches the stored id, none is flagged and the list is posted as
                // received.
                val savedCommunity = SharedPrefsManager.getInstance().getLongData("SELECTED_COMMUNITY_ID")
                for (facility in response) {
                    if (facility.id == savedCommunity) {
                        facility.isSelected = true
                        break
                    }
                }
                networkStateData.setValue(ApiCallState(false, data = response))
            }

            override fun onError(error: String) {
                networkStateData.setValue(ApiCallState(false, error = error))
            }
        })
    }

    /**
     * Hands networkStateData to the repository rather than a listener. The activity handles a
     * String payload on it by opening the main screen when the value is "SUCCESS" and showing a
     * toast otherwise.
     */
    fun fetchUserContextDetails(facilityId: Long) {
        networkRepo?.saveUserContextData(
            facilityId,
            networkStateData
        )
    }
}
