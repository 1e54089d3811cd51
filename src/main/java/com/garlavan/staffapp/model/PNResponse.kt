/*
 * Success flag plus an optional PNPayLoad that stays null unless it is supplied.
 */
package com.garlavan.staffapp.model

data class PNResponse(
    val success: Boolean,
    var payload: PNPayLoad?= null
)
