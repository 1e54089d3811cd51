/*
 * Holds a calendar event request as a data class whose mutable, nullable fields are mapped by Gson
 * to the server's JSON keys. setEventDetailsData fills it from a CalendarEvent. It copies plain
 * values directly and rebuilds the list fields, dropping dimensions whose percentage is not
 * positive and resolving coordinators against the bootstrap coordinators held by AppManager.
 * setRecEndDate sets the recurrence end in epoch seconds, and clearAll nulls the id, readable
 * pattern, location and all five list fields, leaving every other field as it was.
 */
package com.garlavan.staffapp.model.calendar

import com.garlavan.staffapp.managers.AppManager
import com.garlavan.staffapp.model.Coordinator
import com.garlavan.staffapp.model.User
import com.google.gson.annotations.SerializedName
import java.util.Calendar

/**
 * Three flags, isOffSite, iInvitationByOwnerOnly and isAllDay, default to false, while every other
 * field defaults to null.
 */
data class CEventRequestModel(
    @SerializedName("id") var id: Long? = null,
    @SerializedName("i_occurrence_id") var occurrenceId: Long? = null,
    @SerializedName("fk_facility_id") var fkFacilityId: Long? = null,
    @SerializedName("v_title") var title: String? = null,
    @SerializedName("t_description") var tDescription: String? = null,
    @SerializedName("i_started_date") var iStartedDate: Long? = null,
    @SerializedName("i_ended_date") var iEndedDate: Long? = null,
    @SerializedName("i_is_reminder") var iIsReminder: Boolean? = null,
    @SerializedName("i_is_off_site") var isOffSite: Boolean? = false,
    @SerializedName("i_is_critical") var iIsCritical: Boolean? = null,
    @SerializedName("i_is_public") var iIsPublic: Boolean? = null,
    @SerializedName("i_invitation_by_owner_only") var iInvitationByOwnerOnly: Boolean? = false,
    @SerializedName("i_capacity") var capacity: Int? = null,
    @SerializedName("i_all_day") var isAllDay: Boolean? = false,
    @SerializedName("v_note_to_staff") var vNoteToStaff: String? = null,
    @SerializedName("rec_type") var recType: String? = null,
    @SerializedName("rec_pattern") var recPattern: String? = null,
    @SerializedName("is_rec") var isRec: Boolean? = null,
    @SerializedName("isDeleted") var isDeleted: Boolean? = null,
    @SerializedName("seriesStartDate") var seriesStartDate: Long? = null,
    @SerializedName("seriesEndDate") var seriesEndDate: Long? = null,
    @SerializedName("fk_parent_event_id") var fkParentEventId: Long? = null,
    @SerializedName("fk_created_by_id") var fkCreatedById: Long? = null,
    @SerializedName("fk_updated_by_id") var fkUpdatedById: Long? = null,
    @SerializedName("fk_staff_id") var fkStaffId: Long? = null,
    @SerializedName("v_unique_instance") var vUniqueInstance: String? = null,
    @SerializedName("fk_pid") var fkPid: Long? = null,
    @SerializedName("createdAt") var createdAt: Long? = null,
    @SerializedName("event_pid") var eventPid: Long? = null,
    @SerializedName("eventServiceLevels") var eventServiceLevels: ArrayList<EventServiceLevel>? = null,
    @SerializedName("eventDepartments") var eventDepartments: ArrayList<EventDepartment>? = null,
    @SerializedName("eventDimensions") var eventDimensions: ArrayList<EventDimension>? = null,
    @SerializedName("eventAttendances") var eventAttendances: ArrayList<EventAttendance>? = null,
    @SerializedName("activityCoordinators") var activityCoordinators: ArrayList<Coordinator>? = null,
    @SerializedName("readableRecPattern") var readableRecPattern: String? = null,
    @SerializedName("rawRecPattern") var rawRecPattern: RawRecPattern? = null,
    @SerializedName("rec_ended_date") var recEndedDate: Long? = null,
    @SerializedName("location") var location: EventLocation? = null,
    @SerializedName("fk_location_id") var locationId: Long? = null,
    @SerializedName("fk_coordinator_id") var coordinatorId: Long? = null,
    @SerializedName("e_coordinator_type") var coordinatorType: String? = null,
    @SerializedName("user") var user: User? = null,
    @SerializedName("bulkAttendance") var bulkAttendance: BulkAttendance? = null
) {

    // Stores the last second of the given day, in epoch seconds.
    fun setRecEndDate(endDate: Calendar) {
        // This changes the caller's Calendar in place. Milliseconds are left as they were, but the
        // integer division by 1000 drops them, so the result is 23:59:59 in the Calendar's own
        // time zone.
        endDate.set(Calendar.HOUR_OF_DAY, 23)
        endDate.set(Calendar.MINUTE, 59)
        endDate.set(Calendar.SECOND, 59)
        recEndedDate = endDate.timeInMillis / 1000
    }

    // Scalar fields are overwritten, even with null. A list field is replaced only when the
    // event's list is non-null and non-empty, so otherwise it keeps any earlier value unless
    // clearAll ran first.
    fun setEventDetailsData(event: CalendarEvent) {
        id = event.id
        fkFacilityId = event.fkFacilityId
        occurrenceId = event.occurrenceId
        title = event.title
        tDescription = event.tDescription
        isAllDay = event.isAllDay
        iStartedDate = event.iStartedDate
        iEndedDate = event.iEndedDate
        seriesStartDate = event.seriesStartDate
        seriesEndDate = event.seriesEndDate
        iIsReminder = event.iIsReminder
        iIsCritical = event.iIsCritical
        isRec = event.isRec
        rawRecPattern = event.rawRecPattern
        readableRecPattern = event.readableRecPattern
        // recEndedDate changes only for a recurring event whose raw pattern has hasEndDate set to
        // true; otherwise it keeps its previous value. For example, if seriesEndDate is null and
        // iEndedDate is 1700000000, recEndedDate becomes 1700000000.
        if (isRec != null && isRec!! && rawRecPattern != null
                && rawRecPattern!!.hasEndDate != null && rawRecPattern!!.hasEndDate!!
        ) {
            recEndedDate = event.seriesEndDate ?: event.iEndedDate
        }

        isOffSite = event.isOffSite
        iIsPublic = event.iIsPublic
        iInvitationByOwnerOnly = event.iInvitationByOwnerOnly
        capacity = event.capacity
        vNoteToStaff = event.vNoteToStaff
        recType = event.recType
        isDeleted = event.isDeleted
        fkParentEventId = event.fkParentEventId
        fkCreatedById = event.fkCreatedById
        fkUpdatedById = event.fkUpdatedById
        fkStaffId = event.fkStaffId
        vUniqueInstance = event.vUniqueInstance
        fkPid = event.fkPid
        createdAt = event.createdAt
        eventPid = event.eventPid

        // The loop builds a new ArrayList, so adding to or removing from this request's list does
        // not change the event's list. The element objects themselves are shared.
        if (event.eventServiceLevels != null && event.eventServiceLevels!!.isNotEmpty()) {
            eventServiceLevels = ArrayList()
            for (serviceLevel in event.eventServiceLevels!!) {
                eventServiceLevels?.add(serviceLevel)
            }
        }
        if (event.eventDepartments != null
                && event.eventDepartments!!.isNotEmpty()
        ) {
            eventDepartments = ArrayList()
            for (eventDepartment in event.eventDepartments!!) {
                eventDepartments?.add(eventDepartment)
            }
        }
        if (event.eventDimensions != null
                && event.eventDimensions!!.isNotEmpty()
        ) {
            eventDimensions = ArrayList()
            for (eventDimension in event.eventDimensions!!) {
                // A null iPercentage throws here. Entries with a zero or negative percentage are
                // skipped, so if every entry is at or below zero, the result is an empty list, not
                // null.
                if (eventDimension.iPercentage!! > 0) {
                    eventDimensions?.add(eventDimension)
                }
            }
        }
        if (event.eventAttendances != null
                && event.eventAttendances!!.isNotEmpty()
        ) {
            eventAttendances = ArrayList()
            for (eventAttendance in event.eventAttendances!!) {
                eventAttendances?.add(eventAttendance)
            }
        }

        if (event.activityCoordinators != null
                && event.activityCoordinators!!.isNotEmpty()
        ) {
            activityCoordinators = ArrayList()
            for (eventCoordinator in event.activityCoordinators!!) {
                // Each entry is replaced by the bootstrap coordinator whose vId equals its
                // fkUserId. Entries with no match are left out, so the list can end up empty.
                val coordinator = getCoordinator(eventCoordinator.fkUserId)
                if (coordinator != null) {
                    activityCoordinators?.add(coordinator)
                }
            }
        } else {
            // This fallback runs only when the event has no coordinators and its user is the
            // coordinator, meaning user.id equals fk_coordinator_id. In that case it builds a
            // single Coordinator from the user's name and picture. user is copied only in this
            // branch.
            if (null != event.user && event.fk_coordinator_id != null
                    && event.user!!.id == event.fk_coordinator_id
            ) {
                val coordinator = Coordinator(
                    event.coordinatorType,
                    event.fk_coordinator_id!!,
                    event.user!!.vFirstName,
                    event.user!!.vLastName,
                    event.user!!.vPicture,
                    true
                )
                activityCoordinators = ArrayList()
                activityCoordinators?.add(coordinator)
                user = event.user
            }
        }

        // These fields are copied whichever coordinator branch ran, so coordinatorId and
        // coordinatorType stay in step with the event even when no coordinator was resolved.
        coordinatorType = event.coordinatorType
        coordinatorId = event.fk_coordinator_id
        location = event.location
        locationId = event.fkLocationId
        bulkAttendance = event.bulkAttendance
    }

    // This is a linear scan that returns the first coordinator whose vId matches. It returns null
    // when the bootstrap data or its coordinator list is missing or empty, or when no entry
    // matches.
    private fun getCoordinator(userId: Long): Coordinator? {
        var coordinator: Coordinator? = null
        val coordinators = AppManager.instance.bootStrapData?.coordinators
        if (coordinators?.isNotEmpty() == true) {
            for (candidate in coordinators) {
                if (candidate.vId == userId) {
                    coordinator = candidate
                    break
                }
            }
        }
        return coordinator
    }

    // Only these eight fields are reset. Scalars such as title, dates and recEndedDate survive,
    // and the next setEventDetailsData call overwrites them anyway.
    fun clearAll() {
        id = null
        readableRecPattern = null
        eventServiceLevels = null
        eventDepartments = null
        activityCoordinators = null
        location = null
        eventAttendances = null
        eventDimensions = null
    }
}
