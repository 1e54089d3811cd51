/*
 * Gson binding for one payment record tied to an event, a resident and a department, with fields
 * mapped from the JSON keys in SerializedName. vComment is the only field declared nullable.
 */
package com.garlavan.staffapp.model

import com.google.gson.annotations.SerializedName

data class EventPayment(
    @SerializedName("id") val id: Long,
    @SerializedName("fk_event_id") val fkEventId: Long,
    @SerializedName("fk_resident_id") val fkResidentId: Long,
    @SerializedName("fk_department_id") val fkDepartmentId: Long,
    @SerializedName("i_created") val iCreated: Long,
    @SerializedName("i_updated") val iUpdated: Long,
    @SerializedName("v_amount_type") val vAmountType: String,
    @SerializedName("f_amount") val fAmount: Double,
    @SerializedName("v_comment") val vComment: String?,
    @SerializedName("v_mode_of_payment") val vModeOfPayment: String,
    @SerializedName("i_capture_payment_date") val iCapturePaymentDate: Long
)
