/*
 * Builds titled sections of meeting locations for the UI and creates new locations, reporting
 * loading, results and errors through networkStateData. Each network method first posts a loading
 * state, and its repository listener then posts a final state carrying either data or an error.
 * Section maps are built in a HashMap, then copied into a SortedMap ordered by title length and
 * then alphabetically. Both section builders set isAvailable on the EventLocation objects held in
 * the bootstrap data, so the most recent call decides each flag.
 */
package com.garlavan.staffapp.view.activities.location

import com.garlavan.staffapp.StaffApplication
import com.garlavan.staffapp.managers.AppManager
import com.garlavan.staffapp.model.calendar.EventLocation
import com.garlavan.staffapp.repository.listener.RepoResponseListener
import com.garlavan.staffapp.viewmodel.BaseViewModel
import com.garlavan.staffapp.viewstate.ApiCallState
import java.util.SortedMap

class EventLocationViewModel : BaseViewModel() {

    private val calendarRepo = StaffApplication.getCalendarRepository()

    fun fetchAvailableLocations() {
        networkStateData.value = ApiCallState(true, loadingMsg = "Checking available meeting rooms")

        calendarRepo.fetchAvailableLocationsFromServer(object : RepoResponseListener<List<Long>>() {
            override fun onSuccess(response: List<Long>) {

                val bootstrap = AppManager.instance.bootStrapData
                val sectionData = hashMapOf<String, List<EventLocation>>()
                // A missing bootstrap or an empty id list goes to the else branch, where every
                // location is shown as not available.
                if (bootstrap != null && response.isNotEmpty()) {

                    val resultSet = bootstrap.locations?.sortedBy { it.vName }
                    if (!resultSet.isNullOrEmpty()) {
                        // apply returns the filtered list after flagging its elements;
                        // List.contains is linear, so the cost grows with locations times returned
                        // ids.
                        val availSet = resultSet
                            .filter { response.contains(it.id) }
                            .apply { forEach { it.isAvailable = true } }
                        val notAvailSet = resultSet
                            .filter { !response.contains(it.id) }
                            .apply { forEach { it.isAvailable = false } }
                        if (availSet.isNotEmpty()) {
                            // Sorting by a Boolean in descending order puts checked locations
                            // first, and the stable sort keeps name order within each group: for
                            // example [A unchecked, B checked] becomes [B, A].
                            sectionData["Available"] = availSet.sortedByDescending { it.checked }
                        }
                        if (notAvailSet.isNotEmpty()) {
                            sectionData["Not Available"] = notAvailSet
                        }
                    }
                } else {
                    // With no bootstrap, sectionData stays empty and an empty map is posted.
                    if (bootstrap != null) {
                        val resultSet = bootstrap.locations
                        if (!resultSet.isNullOrEmpty()) {
                            // Cleared as in the branch above, since an earlier call may have set it.
                            sectionData["Not Available"] = resultSet.sortedBy { it.vName }
                                .apply { forEach { it.isAvailable = false } }
                        }
                    }
                }
                // Sections ordered by title length, then alphabetically
                val resultSet = sectionData.toSortedMap(compareBy<String> { it.count() }.thenBy { it })
                networkStateData.value = ApiCallState(false, data = resultSet)
            }

            override fun onError(error: String) {
                networkStateData.value = ApiCallState(
                    false, error = error
                )
            }
        })
    }

    /**
     * Works offline and synchronously: every bootstrap location is marked available and returned
     * in one "Available" section, or an empty map when there are none.
     */
    fun getAllLocationMap(): SortedMap<String, List<EventLocation>> {

        val bootstrap = AppManager.instance.bootStrapData

        val sectionData = hashMapOf<String, List<EventLocation>>()

        if (bootstrap != null) {

            val resultSet = bootstrap.locations
            if (!resultSet.isNullOrEmpty()) {

                val locationSet = resultSet.sortedBy { it.vName }.apply {
                    forEach { it.isAvailable = true }
                }
                if (locationSet.isNotEmpty()) {
                    sectionData["Available"] = locationSet
                }
            }
        }

        return sectionData.toSortedMap(compareBy<String> { it.count() }.thenBy { it })
    }

    fun addLocation(name: String, abbreviation: String) {
        networkStateData.value = ApiCallState(
            true,
            loadingMsg = "Adding New Meeting Place"
        )

        calendarRepo.createLocation(
            name, abbreviation,
            object : RepoResponseListener<EventLocation>() {
                // The created location is posted as the result data, which also clears the loading
                // state.
                override fun onSuccess(response: EventLocation) {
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
