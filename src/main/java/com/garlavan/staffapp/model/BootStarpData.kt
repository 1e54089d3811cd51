/*
 * Turns a JSON id and v_name pair into a calendar filter entry, exposed through the filter's name
 * and id.
 */
package com.garlavan.staffapp.model

import com.garlavan.staffapp.model.filters.ICalendarFilter
import com.google.gson.annotations.SerializedName

data class BootStarpData(
    @SerializedName("id")
    val vId: Long,
    @SerializedName("v_name")
    val vName: String,
) : ICalendarFilter() {
    override val name: String
        get() = vName
    override val id: Long
        get() = vId

}
