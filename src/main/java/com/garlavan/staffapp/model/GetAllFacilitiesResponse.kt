/*
 * Gson-mapped wrapper around a list of Facility objects; the list is nullable.
 */
package com.garlavan.staffapp.model

import com.google.gson.annotations.SerializedName

data class GetAllFacilitiesResponse(
    @SerializedName("facilities")
    val facilities: List<Facility>?
)
