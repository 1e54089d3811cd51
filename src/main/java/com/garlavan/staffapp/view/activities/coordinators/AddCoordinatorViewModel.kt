/*
 * Sends an add-coordinator request to the calendar repository and reports its progress through
 * networkStateData, which ActivityAddNewCoordinator reads in observerNetworkState.
 */
package com.garlavan.staffapp.view.activities.coordinators

import com.garlavan.staffapp.StaffApplication
import com.garlavan.staffapp.model.Coordinator
import com.garlavan.staffapp.repository.listener.RepoResponseListener
import com.garlavan.staffapp.viewmodel.BaseViewModel
import com.garlavan.staffapp.viewstate.ApiCallState

class AddCoordinatorViewModel : BaseViewModel() {

    fun addCoordinator(firstName: String, lastName: String) {
        with(StaffApplication.getCalendarRepository()) {
            // The loading state is posted before the request starts, so the progress dialog shows
            // first.
            networkStateData.value = ApiCallState(loading = true, loadingMsg = "Adding new coordinator")
            addCoordinator(firstName, lastName, object : RepoResponseListener<Coordinator>() {
                // Both callbacks clear loading; success carries the coordinator as data and
                // failure carries the error text.
                override fun onSuccess(response: Coordinator) {
                    networkStateData.value = ApiCallState(loading = false, data = response)
                }

                override fun onError(error: String) {
                    networkStateData.value = ApiCallState(loading = false, error = error)
                }
            })
        }
    }
}
