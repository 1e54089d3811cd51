/*
 * Sends the calendar's API requests for the facility chosen in AppManager and reports each result
 * to the caller's RepoResponseListener. Every method reads selectedFacilityId, builds or adjusts a
 * request body and passes the Retrofit call to execute. The create and update methods work on
 * model.copy(), divide its start and end values by 1000 and fill in a missing facility id. An
 * update whose eventAttendances list is not empty posts attendance first and sends the update only
 * once that succeeds; if attendance fails, the error goes to the caller and no update is sent.
 */
package com.garlavan.staffapp.repository

import com.garlavan.staffapp.extensions.execute
import com.garlavan.staffapp.managers.AppManager
import com.garlavan.staffapp.model.Coordinator
import com.garlavan.staffapp.model.calendar.ActivityCalendarModel
import com.garlavan.staffapp.model.calendar.AttendanceCalendarModel
import com.garlavan.staffapp.model.calendar.CEventRequestModel
import com.garlavan.staffapp.model.calendar.CalendarEvent
import com.garlavan.staffapp.model.calendar.EventLocation
import com.garlavan.staffapp.model.calendar.UpdateCalendarSeries
import com.garlavan.staffapp.model.groups.FacilityGroupsResponse
import com.garlavan.staffapp.repository.core.APIService
import com.garlavan.staffapp.repository.listener.RepoResponseListener
import com.garlavan.staffapp.util.TimeUtils
import com.google.gson.Gson
import com.google.gson.JsonElement
import retrofit2.Call
import java.util.Calendar

class CalendarRepository(private val apiService: APIService) {

    /**
     * The two Calendar arguments are changed in place, so the caller sees the new times
     * afterwards. Only hour, minute and second are set and milliseconds are kept: a minMonth of
     * 10:15:30.250 becomes 00:00:00.250 on the same day, and maxMonth becomes 23:59:59 plus its
     * old milliseconds.
     */
    fun fetchAllActivities(
        minMonth: Calendar,
        maxMonth: Calendar,
        listener: RepoResponseListener<ArrayList<CalendarEvent>>
    ) {
        val facilityId = AppManager.instance.selectedFacilityId

        minMonth.set(Calendar.HOUR_OF_DAY, 0)
        minMonth.set(Calendar.MINUTE, 0)
        minMonth.set(Calendar.SECOND, 0)

        maxMonth.set(Calendar.HOUR_OF_DAY, 23)
        maxMonth.set(Calendar.MINUTE, 59)
        maxMonth.set(Calendar.SECOND, 59)

        val min = TimeUtils.getTimeStamp(minMonth)
        val max = TimeUtils.getTimeStamp(maxMonth)

        // The wrapper only forwards success and error, so the caller gets the same results as if
        // its listener were passed to execute directly.
        execute(apiService.getCalendarActivitiesData(facilityId, min, max), object : RepoResponseListener<ArrayList<CalendarEvent>>() {
            override fun onSuccess(response: ArrayList<CalendarEvent>) {
                listener.onSuccess(response)
            }

            override fun onError(error: String) {
                listener.onError(error)
            }
        })
    }

    /**
     * A null iStartedDate or iEndedDate throws a NullPointerException here, before any request is
     * made. Division is integer division, for example 1700000000999 becomes 1700000000.
     */
    fun createActivity(model: CEventRequestModel, listener: RepoResponseListener<CEventRequestModel>) {
        val facilityId = AppManager.instance.selectedFacilityId
        val cEventRequestModel = model.copy()
        cEventRequestModel.iStartedDate = cEventRequestModel.iStartedDate!! / 1000
        cEventRequestModel.iEndedDate = cEventRequestModel.iEndedDate!! / 1000
        // A facility id already set on the model is kept; only a null one is replaced with the
        // selected facility.
        if (cEventRequestModel.fkFacilityId == null) {
            cEventRequestModel.fkFacilityId = facilityId
        }
        execute(apiService.createCalendarEvent(facilityId, cEventRequestModel), listener)
    }

    /**
     * The event comes from AppManager's shared event request model, not from an argument, so that
     * model must be filled in before this is called. Its recurrence pattern is turned into a Gson
     * JSON tree so it can be sent as is.
     */
    fun fetchAvailableLocationsFromServer(listener: RepoResponseListener<List<Long>>) {
        val eventRequestModel = AppManager.instance.getEventRequestModel()
        val pattern: JsonElement? = if (eventRequestModel.rawRecPattern != null) Gson().toJsonTree(eventRequestModel.rawRecPattern) else null
        val facilityId = AppManager.instance.selectedFacilityId
        val call: Call<List<Long>>
        // The recurring branch needs both isRec and a pattern; if either is null, both are sent as
        // null. Both branches send recEndedDate and a null seventh argument, and they divide the
        // times without copying the shared model.
        if (eventRequestModel.isRec != null && pattern != null) {
            // Recurring event: send the recurrence pattern
            call = apiService.getAvailableLocations(
                facilityId, pattern, eventRequestModel.id,
                eventRequestModel.iStartedDate!! / 1000,
                eventRequestModel.iEndedDate!! / 1000,
                eventRequestModel.isRec, null, eventRequestModel.recEndedDate
            )
        } else {
            // Single event
            call = apiService.getAvailableLocations(
                facilityId, null, eventRequestModel.id,
                eventRequestModel.iStartedDate!! / 1000,
                eventRequestModel.iEndedDate!! / 1000,
                null, null, eventRequestModel.recEndedDate
            )
        }
        execute(call, listener)
    }

    /**
     * The new location holds only a name and an abbreviation; the facility goes in the call's own
     * argument.
     */
    fun createLocation(name: String, abbreviation: String, listener: RepoResponseListener<EventLocation>) {
        val facilityId = AppManager.instance.selectedFacilityId
        val location = EventLocation(vName = name, vAbbreviation = abbreviation)
        execute(apiService.createLocation(facilityId, location), listener)
    }

    /**
     * The first and last name go to the API unchanged.
     */
    fun addCoordinator(firstName: String, lastName: String, listener: RepoResponseListener<Coordinator>) {
        val facilityId = AppManager.instance.selectedFacilityId
        execute(apiService.addCoordinator(facilityId, firstName, lastName), listener)
    }

    fun getResidentsFilterGroups(listener: RepoResponseListener<FacilityGroupsResponse>) {
        val facilityId = AppManager.instance.selectedFacilityId
        execute(apiService.getFacilityGroups(facilityId), listener)
    }

    /**
     * The times are divided from eventModel, but the results are written to the copy, so the
     * passed model keeps its values.
     */
    fun updateCalenderInstance(activityId: Long, occurrenceId: Long, eventModel: CEventRequestModel, listener: RepoResponseListener<CEventRequestModel>) {
        val facilityId = AppManager.instance.selectedFacilityId
        val model = eventModel.copy()
        model.iStartedDate = eventModel.iStartedDate!! / 1000
        model.iEndedDate = eventModel.iEndedDate!! / 1000
        if (model.fkFacilityId == null) {
            model.fkFacilityId = facilityId
        }
        // Both paths send the same copy. Attendance is posted from that copy, whose times are
        // already divided by 1000.
        if (!model.eventAttendances.isNullOrEmpty()) {
            markAttendanceForEvent(model, object : RepoResponseListener<String>() {
                override fun onSuccess(response: String) {
                    // The update is sent from inside the attendance callback, so it starts only
                    // after attendance succeeds.
                    execute(apiService.updateCalendarInstance(facilityId, activityId, occurrenceId, model), listener)
                }

                override fun onError(error: String) {
                    listener.onError(error)
                }
            })
        } else {
            execute(apiService.updateCalendarInstance(facilityId, activityId, occurrenceId, model), listener)
        }

    }

    /**
     * Follows updateCalenderInstance but has no occurrence id, and it calls the endpoint for
     * events that do not repeat.
     */
    fun updateNonRecCalenderEvent(activityId: Long, model: CEventRequestModel, listener: RepoResponseListener<CEventRequestModel>) {
        val facilityId = AppManager.instance.selectedFacilityId
        val cEventRequestModel = model.copy()
        cEventRequestModel.iStartedDate = model.iStartedDate!! / 1000
        cEventRequestModel.iEndedDate = model.iEndedDate!! / 1000
        if (cEventRequestModel.fkFacilityId == null) {
            cEventRequestModel.fkFacilityId = facilityId
        }
        if (!cEventRequestModel.eventAttendances.isNullOrEmpty()) {
            markAttendanceForEvent(cEventRequestModel, object : RepoResponseListener<String>() {
                override fun onSuccess(response: String) {
                    execute(apiService.updateNonRecCalendarInstance(facilityId, activityId, cEventRequestModel), listener)
                }

                override fun onError(error: String) {
                    listener.onError(error)
                }
            })
        } else {
            execute(apiService.updateNonRecCalendarInstance(facilityId, activityId, cEventRequestModel), listener)
        }
    }

    /**
     * isEditFollowing is passed to UpdateCalendarSeries together with the converted copy.
     */
    fun updateCalenderSeries(activityId: Long, isEditFollowing: Boolean, model: CEventRequestModel, listener: RepoResponseListener<CEventRequestModel>) {
        val facilityId = AppManager.instance.selectedFacilityId
        val cEventRequestModel = model.copy()
        cEventRequestModel.iStartedDate = model.iStartedDate!! / 1000
        cEventRequestModel.iEndedDate = model.iEndedDate!! / 1000
        if (cEventRequestModel.fkFacilityId == null) {
            cEventRequestModel.fkFacilityId = facilityId
        }
        // The request body is built before attendance is posted, so it holds the copy as it is at
        // this point.
        val requestModel = UpdateCalendarSeries(isEditFollowing, cEventRequestModel)
        if (!cEventRequestModel.eventAttendances.isNullOrEmpty()) {
            markAttendanceForEvent(cEventRequestModel, object : RepoResponseListener<String>() {
                override fun onSuccess(response: String) {
                    execute(apiService.updateCalendarSeries(facilityId, activityId, requestModel), listener)
                }

                override fun onError(error: String) {
                    listener.onError(error)
                }
            })
        } else {
            execute(apiService.updateCalendarSeries(facilityId, activityId, requestModel), listener)
        }
    }

    /**
     * The delete methods wrap the CalendarEvent in ActivityCalendarModel and do no time
     * conversion. This one reports a String, while the instance and series deletes report Any.
     */
    fun deleteNonRecEvent(activityId: Long, model: CalendarEvent, listener: RepoResponseListener<String>) {
        val facilityId = AppManager.instance.selectedFacilityId
        val updateRequestModel = ActivityCalendarModel(model)
        execute(apiService.deleteCalendarNonRecEvent(facilityId, activityId, updateRequestModel), listener)
    }

    fun deleteEventInstance(activityId: Long, occurrenceId: Long, model: CalendarEvent, listener: RepoResponseListener<Any>) {
        val facilityId = AppManager.instance.selectedFacilityId
        val updateRequestModel = ActivityCalendarModel(model)
        execute(apiService.deleteCalendarEventInstance(facilityId, activityId, occurrenceId, updateRequestModel), listener)
    }

    fun deleteEventSeries(activityId: Long, occurrenceId: Long, model: CalendarEvent, listener: RepoResponseListener<Any>) {
        val facilityId = AppManager.instance.selectedFacilityId
        val updateRequestModel = ActivityCalendarModel(model)
        execute(apiService.deleteCalendarSeries(facilityId, activityId, occurrenceId, updateRequestModel), listener)
    }

    /**
     * A new CEventRequestModel is filled from the CalendarEvent by setEventDetailsData. No
     * division by 1000 happens here.
     */
    fun markAttendanceForEvent(model: CalendarEvent, listener: RepoResponseListener<String>) {
        val event = CEventRequestModel()
        event.setEventDetailsData(model)
        markAttendanceForEvent(event, listener)
    }

    /**
     * The single event is wrapped in a one-item list, which is what AttendanceCalendarModel takes.
     * The update methods call this with their converted copy, and the public overload calls it
     * with the model it built.
     */
    private fun markAttendanceForEvent(model: CEventRequestModel, listener: RepoResponseListener<String>) {
        val facilityId = AppManager.instance.selectedFacilityId
        val attendanceModel = AttendanceCalendarModel(listOf(model))
        execute(apiService.markAttendanceForEvent(facilityId, attendanceModel), listener)
    }
}
