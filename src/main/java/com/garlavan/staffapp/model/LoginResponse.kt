/*
 * Gson-mapped login result holding the user's status flags, profile and role details and API key,
 * keyed by the JSON names in each SerializedName. Every field except apiToken is read-only and has
 * no default. apiToken is mutable and defaults to empty, so it can be assigned after the object is
 * built.
 */
package com.garlavan.staffapp.model

import com.google.gson.annotations.SerializedName

/**
 * vPicture is typed Any, so whatever JSON shape arrives is accepted.
 */
data class LoginResponse(
    @SerializedName("i_disclaimer")
    val iDisclaimer: Int,
    @SerializedName("i_status")
    val iStatus: Boolean,
    @SerializedName("id")
    val id: Int,
    @SerializedName("passwordExpired")
    val passwordExpired: Boolean,
    @SerializedName("profileImageRoute")
    val profileImageRoute: String,
    @SerializedName("v_api_key")
    val vApiKey: String,
    @SerializedName("v_email")
    val vEmail: String,
    @SerializedName("v_first_name")
    val vFirstName: String,
    @SerializedName("v_last_name")
    val vLastName: String,
    @SerializedName("v_picture") val vPicture: Any,
    @SerializedName("v_role_title")
    val vRoleTitle: String,
    @SerializedName("v_username")
    val vUsername: String,
    @SerializedName("x-care-merge-api-token") var apiToken: String= "",
)
