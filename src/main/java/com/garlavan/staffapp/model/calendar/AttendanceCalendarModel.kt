/*
 * Carries CEventRequestModel entries, which Gson maps under the JSON key "activities".
 */
package com.garlavan.staffapp.model.calendar

import com.google.gson.annotations.SerializedName

data class AttendanceCalendarModel (
    @SerializedName("activities")
    var activities:List<CEventRequestModel>
)
