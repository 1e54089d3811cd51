/*
 * Gson model for a single file entry, serialized under the "name" key.
 */
package com.garlavan.staffapp.model.upload

import com.google.gson.annotations.SerializedName

data class FileObject(

    @SerializedName("name")
    var name: String?

)
