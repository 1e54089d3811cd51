/*
 * Describes an announcement attachment with mutable, nullable names and URLs; videoUrl defaults to
 * null when a Kotlin caller omits it.
 */
package com.garlavan.staffapp.model.announcement

import com.google.gson.annotations.SerializedName

data class Attachment(
    @SerializedName("name") var name: String?,
    @SerializedName("originalName") var originalName: String?,
    @SerializedName("url") var url: String?,
    @SerializedName("originalUrl") var originalUrl: String?,
    @SerializedName("videoUrl") var videoUrl: String? = null

)
