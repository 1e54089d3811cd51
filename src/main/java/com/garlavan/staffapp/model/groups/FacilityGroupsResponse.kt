/*
 * Top-level response wrapper; facilityGroups stays null when the JSON omits that key.
 */
package com.garlavan.staffapp.model.groups

import com.google.gson.annotations.SerializedName

data class FacilityGroupsResponse(
        @SerializedName("facilityGroups") val facilityGroups: List<FacilityGroup>?
)
