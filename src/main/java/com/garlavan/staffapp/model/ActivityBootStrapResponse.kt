/*
 * Describes the bootstrap payload that Gson fills from JSON, one property per key named in its
 * @SerializedName. It groups attendance tags, coordinators, departments, dimensions, identifiers,
 * locations, payment modes and service levels with a reservation flag and three untyped values.
 */
package com.garlavan.staffapp.model

import com.garlavan.staffapp.model.calendar.Department
import com.garlavan.staffapp.model.calendar.EventLocation
import com.garlavan.staffapp.model.calendar.ServiceLevel
import com.google.gson.annotations.SerializedName

/**
 * Each collection is nullable, so a missing or null key leaves it null and callers must check
 * before iterating. downloadPref, filters and payment are Any?, so Gson keeps whatever JSON shape
 * arrives, for example an object as a map and a number as a Double.
 */
data class ActivityBootStrapResponse(@SerializedName("attendanceTags") val attendanceTags: ArrayList<AttendanceTag>?,
                                     @SerializedName("coordinators") val coordinators: ArrayList<Coordinator>?,
                                     @SerializedName("departments") val departments: ArrayList<Department>?,
                                     @SerializedName("dimensions") val dimensions: ArrayList<Dimensions>?,
                                     @SerializedName("downloadPref") val downloadPref: Any?,
                                     @SerializedName("filters") val filters: Any?,
                                     @SerializedName("identifiers") val identifiers: List<Identifiers>?,
                                     @SerializedName("isMeetingLocationsReservationActive") val isMeetingLocationsReservationActive: Boolean,
                                     @SerializedName("locations") val locations: ArrayList<EventLocation>?,
                                     @SerializedName("payment") val payment: Any?,
                                     @SerializedName("paymentModes") val paymentModes: List<BootStarpData>?,
                                     @SerializedName("serviceLevels") val serviceLevels: ArrayList<ServiceLevel>?)
