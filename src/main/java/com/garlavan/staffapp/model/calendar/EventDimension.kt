/*
 * Gson model with five nullable fields that all default to null, so JSON keys that are absent stay
 * null. Unlike the neighbouring models it is not Parcelable.
 */
package com.garlavan.staffapp.model.calendar

import com.google.gson.annotations.SerializedName

data class EventDimension (@SerializedName("id") val id: Long? = null
                                , @SerializedName("fk_event_id") val fkEventId: Long? = null
                                , @SerializedName("fk_dimension_id") val fkDimensionId: Long? = null
                                , @SerializedName("v_event_table") val vEventTable: String? = null
                                , @SerializedName("i_percentage") val iPercentage: Long? = null)
