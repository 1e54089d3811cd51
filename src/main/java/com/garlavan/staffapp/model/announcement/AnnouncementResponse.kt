/*
 * Wraps parsed announcements with a count and resident id; the JSON key data fills items.
 */
package com.garlavan.staffapp.model.announcement

import com.google.gson.annotations.SerializedName

data class AnnouncementResponse(
    @SerializedName("count") val count: Long?,
    @SerializedName("residentId") val residentId: Long?,
    @SerializedName("data") val items: List<AnnouncementData>?
)
