/*
 * Holds one calendar event that Gson builds from the JSON keys in the SerializedName annotations,
 * and exposes it through ICalendarEvent as a non-section entry named by its title. The dimension
 * helpers look up entries in the bootstrap dimensions held by AppManager.instance and return an
 * empty string when the list is missing or empty, or when no entry matches. The untyped
 * maxDimension value is converted by hand into an EventDimension before its dimension id is
 * matched. The attendance helpers compare the start time, stored in seconds, with the current
 * clock, and count the attendance records marked present or absent.
 */
package com.garlavan.staffapp.model.calendar

import com.garlavan.staffapp.managers.AppManager
import com.garlavan.staffapp.model.EventPayment
import com.garlavan.staffapp.model.EventTags
import com.garlavan.staffapp.model.User
import com.google.gson.annotations.SerializedName
import com.google.gson.internal.LinkedTreeMap

/**
 * eventAttendances and bulkAttendance are var, so they can be replaced after parsing; every other
 * field keeps its parsed value.
 */
data class CalendarEvent(
    @SerializedName("id") val id: Long?,
    @SerializedName("v_title") val title: String,
    @SerializedName("t_description") val tDescription: String?,
    @SerializedName("i_occurrence_id") val occurrenceId: Long? = null,
    @SerializedName("i_started_date") val iStartedDate: Long,
    @SerializedName("i_ended_date") val iEndedDate: Long,
    @SerializedName("i_is_reminder") val iIsReminder: Boolean,
    @SerializedName("i_is_off_site") val isOffSite: Boolean,
    @SerializedName("i_created") val iCreated: Long?,
    @SerializedName("i_last_updated") val iLastUpdated: Long?,
    @SerializedName("i_is_critical") val iIsCritical: Boolean?,
    @SerializedName("i_is_public") val iIsPublic: Boolean?,
    @SerializedName("i_invitation_by_owner_only") val iInvitationByOwnerOnly: Boolean?,
    @SerializedName("i_capacity") val capacity: Int?,
    @SerializedName("i_all_day") val isAllDay: Boolean,
    @SerializedName("v_avatar") val vAvatar: String?,
    @SerializedName("v_note_to_staff") val vNoteToStaff: String?,
    @SerializedName("event_length") val eventLength: Long?,
    @SerializedName("rec_type") val recType: String?,
    @SerializedName("rec_pattern") val recPattern: String?,
    @SerializedName("is_rec") val isRec: Boolean?,
    @SerializedName("fk_parent_event_id") val fkParentEventId: Long? = null,
    @SerializedName("fk_facility_id") val fkFacilityId: Long? = null,
    @SerializedName("fk_created_by_id") val fkCreatedById: Long? = null,
    @SerializedName("fk_updated_by_id") val fkUpdatedById: Long? = null,
    @SerializedName("fk_staff_id") val fkStaffId: Long? = null,
    @SerializedName("fk_location_id") val fkLocationId: Long? = null,
    @SerializedName("v_unique_instance") val vUniqueInstance: String? = null,
    @SerializedName("fk_pid") val fkPid: Long? = null,
    @SerializedName("createdAt") val createdAt: Long? = null,
    @SerializedName("isDeleted") val isDeleted: Boolean?,
    @SerializedName("event_pid") val eventPid: Long?,
    @SerializedName("seriesStartDate") val seriesStartDate: Long?,
    @SerializedName("seriesEndDate") val seriesEndDate: Long?,
    @SerializedName("start_date") val startDate: EventDate?,
    @SerializedName("end_date") val endDate: EventDate?,
    @SerializedName("fk_coordinator_id") val fk_coordinator_id: Long? = null,
    @SerializedName("e_coordinator_type") val coordinatorType: String? = null,
    @SerializedName("eventServiceLevels") val eventServiceLevels: List<EventServiceLevel>?,
    @SerializedName("eventDepartments") val eventDepartments: List<EventDepartment>?,
    @SerializedName("eventDimensions") val eventDimensions: List<EventDimension>?,
    @SerializedName("eventTags") val eventTags: List<EventTags>?,
    @SerializedName("eventAttendances") var eventAttendances: ArrayList<EventAttendance>?,
    @SerializedName("eventPayments") val eventPayments: List<EventPayment>?,
    @SerializedName("eventWaitList") val eventWaitList: List<Any?>?,
    @SerializedName("activityCoordinators") val activityCoordinators: List<EventCoordinator>?,
    @SerializedName("readableRecPattern") val readableRecPattern: String?,
    @SerializedName("rawRecPattern") val rawRecPattern: RawRecPattern?,
    @SerializedName("location") val location: EventLocation?,
    @SerializedName("user") val user: User?,
    @SerializedName("maxDimension") val maxDimension: Any?,
    @SerializedName("bulkAttendance") var bulkAttendance: BulkAttendance? = null,
    @SerializedName("i_bulk_attendance") val iBulkAttendance: Int?,
    ) : ICalendarEvent {

    override val isSection: Boolean get() = false

    override val name: String
        get() {
            return title
        }

    // Gson parses untyped JSON objects into LinkedTreeMap with numbers as Double
    private fun getMaxEventDimension(): EventDimension? {
        // A JSON object becomes an EventDimension, while a String, null or any other shape gives
        // null, so callers treat null as no maximum dimension.
        return when (maxDimension) {
            is String -> null
            is LinkedTreeMap<*, *> -> {
                // The cast is unchecked; each numeric key is read as a Double and truncated, so
                // 12.0 becomes 12, and a missing key or a non-number value makes the cast throw
                // instead of returning null.
                val treeMap = maxDimension as LinkedTreeMap<String, Any>
                EventDimension(
                    id = (treeMap["id"] as Double).toLong(),
                    fkEventId = (treeMap["fk_event_id"] as Double).toLong(),
                    fkDimensionId = (treeMap["fk_dimension_id"] as Double).toLong(),
                    vEventTable = treeMap["v_event_table"] as String,
                    iPercentage = (treeMap["i_percentage"] as Double).toLong()
                )
            }
            else -> {
                null
            }
        }
    }

    // Returns the mobileImageUrl of the first bootstrap entry whose fkDimensionId equals this
    // event's maximum dimension id. It throws if the matching entry has a null dimension, and
    // returns an empty string when there is no maximum dimension or no match.
    fun getDimensionIcon(): String {
        var icon = ""
        getMaxEventDimension()?.let {
            val fkDimensionId = it.fkDimensionId
            val dimensions = AppManager.instance.bootStrapData?.dimensions
            if (dimensions?.isNotEmpty() == true) {
                for (item in dimensions) {
                    if (item.fkDimensionId == fkDimensionId) {
                        icon = item.dimension!!.mobileImageUrl
                        break
                    }
                }
            }
        }
        return icon
    }

    // Unlike getDimensionIcon, the id comes from the caller and no field of this event is read, so
    // the result depends only on the bootstrap data; the first matching entry wins.
    fun getDimensionNameById(dimensionId: Long): String {
        var name = ""
        val dimensions = AppManager.instance.bootStrapData?.dimensions
        if (dimensions?.isNotEmpty() == true) {
            for (item in dimensions) {
                if (item.fkDimensionId == dimensionId) {
                    name = item.name
                    break
                }
            }
        }
        return name
    }

    // Uses the same first-match lookup as getDimensionNameById, but reads the colorCode of the
    // matched entry's dimension, which throws if that dimension is null.
    fun getDimensionColorById(dimensionId: Long): String {
        var color = ""
        val dimensions = AppManager.instance.bootStrapData?.dimensions
        if (dimensions?.isNotEmpty() == true) {
            for (item in dimensions) {
                if (item.fkDimensionId == dimensionId) {
                    color = item.dimension!!.colorCode
                    break
                }
            }
        }
        return color
    }

    // Attendance opens 30 minutes before the event starts
    fun canTakeAttendance(): Boolean {
        // Worked case: iStartedDate 1,800 s is 1,800,000 ms, so at clock 0 ms the gap is exactly
        // 30 minutes and the check is false, while one millisecond later it is true. The result
        // stays true after the start because the gap turns negative, and there is no upper bound.
        return (iStartedDate * 1000 - System.currentTimeMillis()) < 1000 * 60 * 30
    }

    // A null or empty list gives 0; otherwise, for example, three present, one absent and two
    // records in neither state give 4.
    fun getAttendanceTotalCount(): Int {
        var count = 0
        if (eventAttendances?.isNotEmpty() == true) {
            count = eventAttendances!!.filter {
                it.checkPresent() || it.checkAbsent()
            }.size
        }
        return count
    }

}
