/*
 * Groups five lists of Long filter ids with a calendar view name, all mapped by Gson under keys
 * matching their field names.
 */
package com.garlavan.staffapp.model.filters

import com.google.gson.annotations.SerializedName

/**
 * calendarView is nullable and defaults to basicWeek when the constructor is called without it.
 */
data class Filters(
    @SerializedName("serviceLevelFilters")
    var serviceLevelFilters: ArrayList<Long>,
    @SerializedName("departmentFilters")
    var departmentFilters: ArrayList<Long>,
    @SerializedName("dimensionFilters")
    var dimensionFilters: ArrayList<Long>,
    @SerializedName("locationFilters")
    var locationFilters: ArrayList<Long>,
    @SerializedName("coordinatorFilters")
    var coordinatorFilters: ArrayList<Long>,
    @SerializedName("calendarView")
    var calendarView: String? = "basicWeek"
)
