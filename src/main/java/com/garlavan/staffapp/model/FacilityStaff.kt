/*
 * Links one staff record to a facility through fk_facility_id and lists that staff member's roles.
 */
package com.garlavan.staffapp.model

import com.google.gson.annotations.SerializedName

data class FacilityStaff(
    @SerializedName("fk_facility_id")
    val fkFacilityId: Int,
    @SerializedName("id")
    val id: Int,
    @SerializedName("roles")
    val roles: List<Role>
)
