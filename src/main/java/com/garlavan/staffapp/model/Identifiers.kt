/*
 * Links a facility to an identifier record and lets that link act as a calendar filter through
 * ICalendarFilter.
 */
package com.garlavan.staffapp.model

import com.garlavan.staffapp.model.filters.ICalendarFilter
import com.google.gson.annotations.SerializedName

data class Identifiers(
    @SerializedName("fk_facility_id")
    val fkFacilityId: Long?,
    @SerializedName("fk_identifier_id")
    val fkIdentifierId: Long?,
    @SerializedName("i_active")
    val iActive: Boolean?,
    @SerializedName("id")
    val recordId: Long?,
    @SerializedName("identifier")
    val identifier: BootStarpData?
):ICalendarFilter() {
   override val name: String get() = identifier?.name!!


    /**
     * The filter id is the nested identifier's id, not recordId, and reading it throws if
     * identifier is null.
     */
    override val id: Long get() = identifier?.id!!
}
