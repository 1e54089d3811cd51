/*
 * Gson-mapped response that carries only an optional message, which defaults to an empty string.
 */
package com.garlavan.staffapp.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class GeneralResponse(
    @Expose
    @SerializedName("message") var message: String? = ""
)
