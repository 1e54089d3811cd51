/*
 * Holds one announcement parsed by Gson and exposes it as a calendar event; isExpanded is
 * transient, so Gson skips it.
 */
package com.garlavan.staffapp.model.announcement

import com.garlavan.staffapp.model.calendar.ICalendarEvent
import com.google.gson.annotations.SerializedName

data class AnnouncementData(
    @SerializedName("id") val id: Long?,
    @SerializedName("title") val title: String?,
    @SerializedName("description") val description: String?,
    @SerializedName("createdAtTimestamp") val createdAtTimestamp: Long?,
    @SerializedName("attachment") val attachment: Attachment?,
    @SerializedName("type") val type: String?,
    @SerializedName("creator") val creator: Creator?,
    @SerializedName("groups") val groups: Groups?,
    @Transient var isExpanded: Boolean = false
) : ICalendarEvent {
    /**
     * Throws a NullPointerException when the parsed title is null.
     */
    override val name: String
        get() = title!!

    /**
     * Always false, so an announcement never acts as a section entry.
     */
    override val isSection: Boolean
        get() = false

}
