/*
 * Collects the backend endpoint paths, header names and parameter keys used by the networking
 * code. Most constants are relative paths resolved against API_BASE_URL. Their placeholders in
 * braces are filled from path parameters named by the field-key constants below. The few non-const
 * values are full URLs built by concatenation when the object is first initialized.
 */
package com.garlavan.staffapp.util

object NetworkConstants {
    /**
     * Relative paths below resolve against this; the trailing slash keeps them under the base
     * path. The one setting for the backend's address: system property staffapp.api.baseUrl.
     */
    val API_BASE_URL: String = System.getProperty("staffapp.api.baseUrl", "https://api.staff-portal.example/")

    const val LOGIN_URL = "login"
    /**
     * Computed once at object initialization from API_BASE_URL, so setting the system property
     * after NetworkConstants is first touched changes neither the base nor these derived URLs.
     */
    val USER_TERMS_URL = "${API_BASE_URL}terms"
    /**
     * A full URL built from the base, not resolved by Retrofit.
     */
    val FORGOT_PASSWORD_URL = "${API_BASE_URL}login/services/user_api/forgot_password"
    /**
     * The query string is part of the path constant, so the authorization flag goes out on every
     * call to this endpoint without a separate query parameter.
     */
    const val GET_ALL_FACILITIES = "facilities?authorization=true"
    /**
     * The placeholder {facility_id} must match FACILITY_ID exactly, since it is replaced by name.
     */
    const val GET_FACILITY_USER_CONTEXT_DETAILS = "facilities/{facility_id}/user-context/details"
    const val GET_FACILITY_GROUPS = "facilities/{facility_id}/groups/allFacilityGroups"
    const val GET_RESIDENT_CALENDAR_EVENTS = "facilities/{facility_id}/activities"
    const val REGISTER_PUSH_URL = "mobile/push-notifications/register"
    const val UNREGISTER_PUSH_URL = "mobile/push-notifications/unregister"
    const val LOAD_RESIDENT_CHAT = "family/v4/residents/{resident_id}/conversations"
    const val GET_PARTICIPANTS_URL = "family/v4/residents/{resident_id}/conversations/recipients"
    const val LATEST_VISIT_URL = "family/v4/residents/{resident_id}/conversations/{conversation_id}/visits/latest"
    const val RESIDENT_CHATS_READ_STATUS_URL = "family/v4/residents/{resident_id}/conversations/read-status"
    const val GET_CHAT_REPLIES = "family/v4/residents/{resident_id}/conversations/{conversation_id}"
    /**
     * Begins with a slash, unlike the other paths, so it resolves from the host root rather than
     * beneath the base path.
     */
    const val UPLOAD_FILE_INFO = "/files/upload/signed-url"
    const val GET_ANNOUNCEMENT_EVENTS = "family/v4/facilities/{facility_id}/announcements"
    const val DELETE_ANNOUNCEMENT = "family/v4/facilities/{facility_id}/announcements/{announcement_id}"
    const val UPDATE_CALENDAR_EVENT = "facilities/{facility_id}/activities/{activity_id}/instance/{occurrence_id}"
    const val UPDATE_CALENDAR_SERIES = "facilities/{facility_id}/activities/{activity_id}/update-series"
    const val DELETE_CALENDAR_SERIES = "facilities/{facility_id}/activities/{activity_id}/stop-series/{occurrence_id}"
    const val GET_ACTIVITY_FILTERS_DATA = "facilities/{facility_id}/activities/filters"
    const val CREATE_CALENDAR_EVENT = "facilities/{facility_id}/activities"
    const val GET_EVENT_LOCATIONS = "facilities/{facility_id}/activities/available-locations"
    const val CREATE_EVENT_COORDINATOR = "facilities/{facility_id}/external-coordinators"
    const val CREATE_EVENT_LOCATION = "facilities/{facility_id}/locations"
    const val MARK_ATTENDANCE = "facilities/{facility_id}/activities/multi-event-attendance-bulk"
    const val UPDATE_NON_REC_CALENDAR_EVENT = "facilities/{facility_id}/activities/{activity_id}"
    const val GET_ACTIVITY_BOOTSTRAP_DATA = "facilities/{facility_id}/activities/bootstrap-data"

    // headers
    const val API_KEY = "X-care-merge-api-key"
    const val API_MESSAGES_KEY = "x-messaging-app-type"

    // field keys
    const val FACILITY_ID = "facility_id"
    /**
     * Each key names a brace placeholder in the paths above, e.g. RESIDENT_ID fills {resident_id}
     * in LOAD_RESIDENT_CHAT.
     */
    const val RESIDENT_ID = "resident_id"
    const val CONVERSATION_ID = "conversation_id"
    const val ANNOUNCEMENT_ID = "announcement_id"
    const val ACTIVITY_ID = "activity_id"
    const val OCCURRENCE_ID = "occurrence_id"
    const val CHANGE_PASSWORD = "password"

    // params
    const val STARTED_DATE = "i_started_date"
    const val ENDED_DATE = "i_ended_date"

    // Presigned url
    const val UPLOAD_HEADER_ENCRYPTION = "x-amz-server-side-encryption"
    const val UPLOAD_HEADER_TYPE = "Content-Type"
}
