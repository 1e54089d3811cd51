/*
 * Four family permission flags mapped from camelCase keys; Facility reads only the two message
 * flags from here.
 */
package com.garlavan.staffapp.model

import com.google.gson.annotations.SerializedName

data class FamilyAuthorization(
    @SerializedName("canViewMessages")
    val canViewMessages: Boolean,
    @SerializedName("canAddMessages")
    val canAddMessages: Boolean,
    @SerializedName("canViewFamilyNPSSurvey")
    val canViewFamilyNPSSurvey: Boolean,
    @SerializedName("canManageFamilyAnnouncements")
    val canManageFamilyAnnouncements: Boolean
)
