/*
 * Holds the date and time strings of an event form and sends create or update requests for
 * calendar events through the calendar repository. Each request method first posts a loading
 * ApiCallState to networkStateData, and the repository callback then replaces it with a
 * non-loading state. That state carries either the returned event model or an error message, with
 * a fixed message used when the error text is empty. Single-instance updates and series updates
 * share one listener, while creation uses its own inline listener.
 */
package com.garlavan.staffapp.view.activities.calendar

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.garlavan.staffapp.StaffApplication
import com.garlavan.staffapp.model.calendar.CEventRequestModel
import com.garlavan.staffapp.repository.CalendarRepository
import com.garlavan.staffapp.repository.listener.RepoResponseListener
import com.garlavan.staffapp.viewmodel.BaseViewModel
import com.garlavan.staffapp.viewstate.ApiCallState

class CreateNewEventViewModel : BaseViewModel() {

    /**
     * Each picker value has a mutable holder for writers and a read-only LiveData view of the same
     * object for observers.
     */
    val startDateML = MutableLiveData<String>()
    val startDateLV: LiveData<String> = startDateML

    val startTimeML = MutableLiveData<String>()
    val startTimeLV: LiveData<String> = startTimeML

    val endDateML = MutableLiveData<String>()
    val endDateLV: LiveData<String> = endDateML

    val endTimeML = MutableLiveData<String>()
    val endTimeLV: LiveData<String> = endTimeML

    /**
     * The loading state is posted before the call so observers can show a progress message, and
     * the listener later clears loading with either the saved event or an error.
     */
    fun createEvent(eventRequestModel: CEventRequestModel) {
        val calendarRepository: CalendarRepository = StaffApplication.getCalendarRepository()
        networkStateData.value = ApiCallState(true, loadingMsg = "Creating Event")
        calendarRepository.createActivity(eventRequestModel, object : RepoResponseListener<CEventRequestModel>() {
            override fun onSuccess(response: CEventRequestModel) {
                networkStateData.value = ApiCallState(false, data = response)
            }

            override fun onError(error: String) {
                if (error.isEmpty()) {
                    networkStateData.value = ApiCallState(false, error = "Event can not create at this time.")
                } else {
                    networkStateData.value = ApiCallState(false, error = error)
                }
            }
        })
    }

    /**
     * A non-null occurrence id selects the instance endpoint; a null id sends the update by
     * activity id alone through the non-recurring endpoint, and both paths report through
     * updateEventListener.
     */
    fun updateInstance(activityId: Long, occurrenceId: Long?, eventRequestModel: CEventRequestModel) {
        val calendarRepository: CalendarRepository = StaffApplication.getCalendarRepository()
        networkStateData.value = ApiCallState(true, loadingMsg = "Updating Event")
        if (occurrenceId != null) {
            calendarRepository.updateCalenderInstance(activityId, occurrenceId, eventRequestModel, updateEventListener)
        } else {
            calendarRepository.updateNonRecCalenderEvent(activityId, eventRequestModel, updateEventListener)
        }
    }

    /**
     * isEditFollowing is handed straight to the repository, so this method does not interpret it.
     */
    fun updateSeries(activityId: Long, isEditFollowing: Boolean, eventRequestModel: CEventRequestModel) {
        val calendarRepository: CalendarRepository = StaffApplication.getCalendarRepository()
        networkStateData.value = ApiCallState(true, loadingMsg = "Updating Series")
        calendarRepository.updateCalenderSeries(activityId, isEditFollowing, eventRequestModel, updateEventListener)
    }

    /**
     * This listener is initialised during construction, so it exists before any update method can
     * run. An empty error string is swapped for a fixed fallback, so the error state never carries
     * an empty message.
     */
    private val updateEventListener =
        object : RepoResponseListener<CEventRequestModel>() {
            override fun onSuccess(response: CEventRequestModel) {
                networkStateData.value = ApiCallState(false, data = response)
            }

            override fun onError(error: String) {
                if (error.isEmpty()) {
                    networkStateData.value = ApiCallState(false, error = "Event can not update at this time.")
                } else {
                    networkStateData.value = ApiCallState(false, error = error)
                }
            }
        }
}
