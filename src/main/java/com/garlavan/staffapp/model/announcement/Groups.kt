/*
 * Carries an announcement's groups, with ids and names each parsed as a single string.
 */
package com.garlavan.staffapp.model.announcement

import com.google.gson.annotations.SerializedName

data class Groups(
    @SerializedName("ids") val ids: String?,
    @SerializedName("names") val names: String?
)
