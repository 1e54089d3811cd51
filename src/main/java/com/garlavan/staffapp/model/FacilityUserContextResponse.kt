/*
 * Top-level response body for the user context; every field is a nullable var, so callers must
 * null-check after parsing.
 */
package com.garlavan.staffapp.model

import com.google.gson.annotations.SerializedName

data class FacilityUserContextResponse(
    @SerializedName("details")
    var details: Details?,
    @SerializedName("facilities")
    var facilities: List<Facility>?,
    @SerializedName("isTenant")
    var isTenant: Boolean?,
    @SerializedName("user")
    var user: User?
)
