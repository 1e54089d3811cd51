/*
 * Builds the data for an attendance screen about the event that AppManager holds as selected. It
 * provides the title and formatted start time for binding, a list with one attendance entry per
 * active resident, and two ways to save attendance through the calendar repository. prepareData
 * reuses each resident's stored attendance where one exists and creates a new entry otherwise.
 * markAttendance and markBulkAttendance each send a copy of the event and report on separate
 * LiveData, so per-resident saves and bulk saves are observed apart.
 */
package com.garlavan.staffapp.view.fragments.attendance

import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData

import com.garlavan.staffapp.StaffApplication
import com.garlavan.staffapp.managers.AppManager
import com.garlavan.staffapp.model.User
import com.garlavan.staffapp.model.calendar.BulkAttendance
import com.garlavan.staffapp.model.calendar.CalendarEvent
import com.garlavan.staffapp.model.calendar.EventAttendance
import com.garlavan.staffapp.repository.listener.RepoResponseListener
import com.garlavan.staffapp.util.TimeUtils
import com.garlavan.staffapp.viewmodel.BaseViewModel
import com.garlavan.staffapp.viewstate.ApiCallState
import com.garlavan.staffapp.viewstate.NetworkState

class AllAttendanceViewModel : BaseViewModel() {

    /**
     * Read once when the view model is built. When it is null, initData and prepareData do
     * nothing, while both save methods throw on event!!.
     */
    val event: CalendarEvent? = AppManager.getInstance().selectedEvent
    val eventTitle = ObservableField<String>()
    val eventTime = ObservableField<String>()
    val attendeesListOb = MutableLiveData<List<EventAttendance>>()
    val bulkAttendanceViewState = MutableLiveData<NetworkState>()

    fun initData() {
        event?.let {
            // capitalize upper-cases only the first character, so "bingo night" becomes "Bingo
            // night".
            eventTitle.set(event.title.capitalize())
            val timestamp =
                TimeUtils.convertTimeStampForSectionHeader(event.iStartedDate)
            eventTime.set(timestamp)
        }

    }

    fun prepareData() {
        event?.let {
            val residentList = AppManager.getInstance().getActiveResidents()
            // A null or empty resident list posts nothing, so observers keep any earlier value.
            if (residentList.isNullOrEmpty().not()) {
                // Map resident list to eventAttendance
                val sortedResidents = residentList.sortedBy { it.name.lowercase() }
                // The lookup and the apply block below work on what copy() returns, not on the
                // entries stored in event.
                val attendanceCopies = event.eventAttendances?.map { it.copy() }
                val newAttendanceList = arrayListOf<EventAttendance>()
                for (resident in sortedResidents) {
                    val item =
                        attendanceCopies?.find { it.fkResidentId == resident.id }?.apply {
                            checkAbsent()
                            checkPresent()
                        }
                    if (item == null) {
                        // create new event attendance.
                        val eventAttendance = EventAttendance(
                            null,
                            0,
                            resident.id,
                            event.id,
                            null,
                            User(
                                event.fkFacilityId!!,
                                resident.name,
                                id = resident.id,
                                profileImageRoute = resident.profileImageRoute,
                                vPicture = resident.profileImageRoute,
                                vFirstName = resident.vFirstName!!,
                                vLastName = resident.vLastName!!,
                                vRoomNo = resident.vRoomNo,
                                isArchived = resident.isArchived,
                                vEmail = resident.vEmail,
                                vPhone = resident.vPhone,
                                vMobile = resident.vMobile,
                            )
                        )
                        newAttendanceList.add(eventAttendance)
                    } else
                        newAttendanceList.add(item)
                }

                // The sort is stable, so alphabetical order is kept within each isRegistered
                // group. For example, a registered Cara and an unregistered Ann come out as Cara,
                // Ann.
                val sortedAttendanceList = newAttendanceList.sortedByDescending { it.isRegistered }

                // postValue allows this method to be called off the main thread.
                attendeesListOb.postValue(sortedAttendanceList)
            }

        }
    }

    fun markAttendance(eventAttendances: ArrayList<EventAttendance>) {
        val eventCopy = event!!.copy()
        eventCopy.eventAttendances = eventAttendances
        // A count of 0 with false marks a per-resident save. markBulkAttendance sends a count with
        // true instead.
        eventCopy.bulkAttendance = BulkAttendance(0, false)
        val calendarRepo = StaffApplication.getCalendarRepository()
        // Assigning value must happen on the main thread, so this call and the listener callbacks
        // must run there.
        networkStateData.value = ApiCallState(true, "Saving Attendance")
        calendarRepo.markAttendanceForEvent(eventCopy, object : RepoResponseListener<String>() {

            override fun onSuccess(response: String) {
                // Success carries the response in the fourth argument, and errors carry the
                // message in the third.
                networkStateData.value = ApiCallState(false, null, null, response)
            }

            override fun onError(error: String) {
                networkStateData.value = ApiCallState(false, null, error, null)
            }
        })
    }

    fun markBulkAttendance(attendanceCount: Int) {
        val eventCopy = event!!.copy()
        // Only the bulk count and flag are set here. The attendance list stays as it is on the
        // copied event.
        eventCopy.bulkAttendance = BulkAttendance(attendanceCount, true)
        val calendarRepo = StaffApplication.getCalendarRepository()

        // This uses its own LiveData rather than networkStateData, so a bulk save is reported
        // apart from a per-resident save.
        bulkAttendanceViewState.value = ApiCallState(true, "Saving Attendance")

        calendarRepo.markAttendanceForEvent(eventCopy, object : RepoResponseListener<String>() {

            override fun onSuccess(response: String) {
                bulkAttendanceViewState.value = ApiCallState(false, null, null, response)
            }

            override fun onError(error: String) {
                bulkAttendanceViewState.value = ApiCallState(false, null, error, null)
            }
        })
    }
}
