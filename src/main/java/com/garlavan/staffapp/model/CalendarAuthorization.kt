/*
 * Holds the view and edit activity permissions nested under Activities2 in Authorization.
 */
package com.garlavan.staffapp.model

import com.google.gson.annotations.SerializedName

data class CalendarAuthorization(
    @SerializedName("canEditActivities")
    val canEditActivities: Boolean,
    @SerializedName("canViewActivities")
    val canViewActivities: Boolean,
)
