/*
 * Gson-mapped facility group carrying its category and member list, exposed to calendar filtering
 * through ICalendarFilter, where name comes from v_name and id from the record id.
 */
package com.garlavan.staffapp.model.groups

import com.garlavan.staffapp.model.filters.ICalendarFilter
import com.google.gson.annotations.SerializedName

data class FacilityGroup(
        @SerializedName("facilityCategory") val facilityCategory: FacilityCategory?,
        @SerializedName("facilityGroupMembers") val facilityGroupMembers: List<FacilityGroupMember>?,
        @SerializedName("id") val recordId: Long?,
        @SerializedName("v_name") val vName: String,
        @SerializedName("fk_facility_id") val fkFacilityId: Long?,
        @SerializedName("fk_category_id") val fkCategoryId: Long?,
        @SerializedName("fk_care_level_id") val fkCareLevelId: Long?,
        @SerializedName("i_deleted_at") val iDeletedAt: Long?
) : ICalendarFilter() {
    override val name: String get() = vName

    /**
     * id unwraps recordId with !!, so reading it on a group whose JSON had no id throws a
     * NullPointerException.
     */
    override val id: Long get() = recordId!!
}
