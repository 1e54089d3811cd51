/*
 * Gson binding that links an event to a tag and carries the tag text and the event table name from
 * JSON.
 */
package com.garlavan.staffapp.model

import com.google.gson.annotations.SerializedName

data class EventTags(
    @SerializedName("id") val id: Long,
    @SerializedName("fk_event_id") val fkEventId: Long,
    @SerializedName("fk_tag_id") val fkTagId: Long,
    @SerializedName("v_tag_actual_text") val vTagActualText: String,
    @SerializedName("v_event_table") val vEventTable: String
)
