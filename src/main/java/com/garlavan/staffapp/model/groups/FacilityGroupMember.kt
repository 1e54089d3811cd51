/*
 * Gson model linking a user to a group through fk_user_id and fk_group_id, plus a member type
 * string; every field is nullable.
 */
package com.garlavan.staffapp.model.groups

import com.google.gson.annotations.SerializedName

data class FacilityGroupMember(@SerializedName("id") val id: Long?,
                               @SerializedName("fk_user_id") val fkUserId: Long?,
                               @SerializedName("fk_group_id") val fkGroupId: Long?,
                               @SerializedName("v_member_type") val vMemberType: String?)
