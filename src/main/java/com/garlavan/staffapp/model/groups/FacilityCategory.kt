/*
 * Gson maps JSON keys onto this facility category; every field is nullable, so absent keys stay
 * null.
 */
package com.garlavan.staffapp.model.groups

import com.google.gson.annotations.SerializedName

data class FacilityCategory(@SerializedName("id") val id: Long?,
                            @SerializedName("v_name") val vName: String?,
                            @SerializedName("fk_facility_id") val fkFacilityId: Long?)
