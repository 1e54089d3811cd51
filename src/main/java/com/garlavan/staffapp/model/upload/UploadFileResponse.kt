/*
 * Gson model of one upload response: the url, verb and headers for sending the file, plus its
 * original name, new name and folder.
 */
package com.garlavan.staffapp.model.upload

import com.google.gson.annotations.SerializedName

data class UploadFileResponse(

    @SerializedName("url")
    var url: String?,

    @SerializedName("originalFileName")
    var originalFileName: String?,

    @SerializedName("newFileName")
    var newFileName: String?,

    @SerializedName("folder")
    var folder: String?,

    @SerializedName("verb")
    var verb: String?,

    @SerializedName("headers")
    var headers: Headers?

)
