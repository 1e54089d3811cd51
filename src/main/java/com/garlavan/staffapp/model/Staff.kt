/*
 * Holds a staff member that Gson parses from the same JSON keys Resident uses, plus a list of
 * roles. Unlike Resident, it is not Parcelable and none of its fields have defaults.
 */
package com.garlavan.staffapp.model

import com.google.gson.annotations.SerializedName

/**
 * id and roles have no annotation, so Gson reads them from the keys "id" and "roles".
 */
data class Staff(
        @SerializedName("i_is_archived") var iIsArchived: Int?,
        var id: Long,
        @SerializedName("profileImageRoute") var profileImageRoute: String?,
        @SerializedName("v_code_status") var vCodeStatus: String?,
        @SerializedName("v_email") var vEmail: String?,
        @SerializedName("v_first_name") var vFirstName: String?,
        @SerializedName("v_last_name") var vLastName: String?,
        @SerializedName("v_mobile") var vMobile: String?,
        @SerializedName("v_phone") var vPhone: String?,
        @SerializedName("v_room_no") var vRoomNo: String?,
        var roles: List<Role>?)
