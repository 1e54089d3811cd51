/*
 * Holds a single endpoint ARN string, carried as the payload of PNResponse.
 */
package com.garlavan.staffapp.model

data class PNPayLoad(
    val endPointArn: String
)
