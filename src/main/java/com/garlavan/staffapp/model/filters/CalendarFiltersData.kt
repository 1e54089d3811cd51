/*
 * Wraps a Filters set with optional user and facility ids for Gson; error has no SerializedName,
 * so Gson maps it by its field name.
 */
package com.garlavan.staffapp.model.filters

import com.google.gson.annotations.SerializedName

data class CalendarFiltersData(
    @SerializedName("filters")
    var filters: Filters,
    @SerializedName("userId")
    var userId: Long? = null,
    @SerializedName("facilityId")
    var facilityId: Long? = null,
    var error: String? = null
)
