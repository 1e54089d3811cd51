/*
 * Wraps the list under the JSON key staff, which may be null.
 */
package com.garlavan.staffapp.model

import com.google.gson.annotations.SerializedName

data class Details(
    @SerializedName("staff")
    var staff: List<Staff>?
)
