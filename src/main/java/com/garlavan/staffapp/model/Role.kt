package com.garlavan.staffapp.model

import com.google.gson.annotations.SerializedName

/**
 * Holds a role's numeric id and name as Gson maps them from JSON.
 */
data class Role(@SerializedName("id") val id: Int, @SerializedName("v_name") val vName: String)
