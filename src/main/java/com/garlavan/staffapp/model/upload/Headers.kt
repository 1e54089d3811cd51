/*
 * Gson model of response headers: the Content-Type value and the x-amz-server-side-encryption
 * value.
 */
package com.garlavan.staffapp.model.upload

import com.google.gson.annotations.SerializedName

data class Headers(

    @SerializedName("Content-Type")
    var contentType: String?,

    @SerializedName("x-amz-server-side-encryption")
    var xAmzServerSideEncryption: String?

)
