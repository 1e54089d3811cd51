/*
 * Models one attendance tag that Gson parses from JSON into an id, name, order and type.
 */
package com.garlavan.staffapp.model

import com.google.gson.annotations.SerializedName

/**
 * isSelected is transient, so Gson neither reads nor writes it.
 */
data class AttendanceTag(@SerializedName("id") val id: Long,
                         @SerializedName("v_name") val vName: String,
                         @SerializedName("i_order") val iOrder: Int,
                         @SerializedName("v_type") val vType: String,
                         @Transient var isSelected: Boolean)
