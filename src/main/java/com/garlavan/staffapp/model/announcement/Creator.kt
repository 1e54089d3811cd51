/*
 * Identifies an announcement's creator by id and names, each nullable when parsed by Gson.
 */
package com.garlavan.staffapp.model.announcement

import com.google.gson.annotations.SerializedName

data class Creator(
    @SerializedName("id") val id: Long?,
    @SerializedName("firstName") val firstName: String?,
    @SerializedName("lastName") val lastName: String?
)
