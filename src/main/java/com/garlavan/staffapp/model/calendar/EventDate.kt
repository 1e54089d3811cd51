/*
 * Holds an event date as five nullable strings that Gson fills from the JSON keys named in each
 * SerializedName annotation.
 */
package com.garlavan.staffapp.model.calendar

import com.google.gson.annotations.SerializedName

data class EventDate(@field:SerializedName("m") val m: String?,
                     @field:SerializedName("t") val t: String?,
                     @field:SerializedName("d") val d: String?,
                     @field:SerializedName("s") val s: String?,
                     @field:SerializedName("time") val time: String?)
