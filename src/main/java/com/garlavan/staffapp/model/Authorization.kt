/*
 * Holds the permission flags that Gson reads from JSON for a user. Nested objects carry the
 * calendar and family permission groups, and callers read the fields directly.
 */
package com.garlavan.staffapp.model

import com.google.gson.annotations.SerializedName

/**
 * The last two flags carry no SerializedName, so Gson matches their JSON keys by the Kotlin
 * property names.
 */
data class Authorization(
    @SerializedName("canAddEditDeleteFacilityCalendar")
    val canAddEditDeleteFacilityCalendar: Boolean,
    @SerializedName("canManageCollaborators")
    val canManageCollaborators: Boolean,
    @SerializedName("canManageFacilityGroups")
    val canManageFacilityGroups: Boolean,
    @SerializedName("canUpdateOrManageFacilityGroups")
    val canUpdateOrManageFacilityGroups: Boolean,
    @SerializedName("canViewFacilityCalendar")
    val canViewFacilityCalendar: Boolean,
    @SerializedName("canViewSecureMessaging")
    val canViewSecureMessaging: Boolean,
    @SerializedName("hasCCIOSApp")
    val hasCCIOSApp: Boolean,
    @SerializedName("hasNativeStaffApp")
    val hasNativeStaffApp: Boolean,
    @SerializedName("Activities2")
    val activitiesAuthorization: CalendarAuthorization,
    @SerializedName("Family")
    val familyAuthorization: FamilyAuthorization,
    val canManageSocial: Boolean,
    val canManageFamilyAnnouncements: Boolean,
)
