/*
 * Gson request body that lists the files to upload under the "files" key.
 */
package com.garlavan.staffapp.model.upload

import com.google.gson.annotations.SerializedName

data class UploadFileRequest(

    @SerializedName("files")
    var files: ArrayList<FileObject>?

)
