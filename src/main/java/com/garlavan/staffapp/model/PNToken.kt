/*
 * Mutable device token paired with an optional device identifier that defaults to null.
 */
package com.garlavan.staffapp.model

data class PNToken(
    var device_token: String,
    var device_identifier:String?= null
)
