/*
 * Holds a recurrence pattern that Gson parses from JSON with the same key names. Because every
 * parameter has a default, missing keys keep false or null, but an explicit JSON null still gives
 * null.
 */
package com.garlavan.staffapp.model.calendar

import com.google.gson.annotations.SerializedName

data class RawRecPattern(
        @SerializedName("isDaily")
        var isDaily: Boolean? = false,
        @SerializedName("isWeekly")
        var isWeekly: Boolean? = false,
        @SerializedName("isMonthly")
        var isMonthly: Boolean? = false,
        @SerializedName("isYearly")
        var isYearly: Boolean? = false,
        @SerializedName("repeatOnXDay")
        var repeatOnXDay: Boolean? = false,
        @SerializedName("repeatOnXWeekNDay")
        var repeatOnXWeekNDay: Boolean? = false,
        @SerializedName("repeatEvery")
        var repeatEvery: Any? = null,
        @SerializedName("repeatEveryDay")
        var repeatEveryDay: Any? = null,
        @SerializedName("repeatEveryXWeek")
        var repeatEveryXWeek: Any? = null,
        @SerializedName("repeatOnWeekdays")
        var repeatOnWeekdays: List<Int>? = null,
        @SerializedName("hasEndDate")
        var hasEndDate: Boolean? = false,
        @Transient
        var formattedDate: String? = null,
        @Transient
        var isCustom: Boolean? = false
)
