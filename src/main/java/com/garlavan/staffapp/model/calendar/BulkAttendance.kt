/*
 * Gson-mapped pair of an integer count and a marked flag.
 */
package com.garlavan.staffapp.model.calendar

import com.google.gson.annotations.SerializedName

data class BulkAttendance(
    @SerializedName("count")
    var count: Int,
    @SerializedName("marked")
    var marked: Boolean
)
