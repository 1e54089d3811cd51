/*
 * Holds one facility as Gson parses it from snake_case JSON keys: its contact fields, staff list,
 * authorized residents and an Authorization object. The permission methods only read flags from
 * that nested authorization, so callers need a fully populated object. isSelected is the only var,
 * so it can change after parsing.
 */
package com.garlavan.staffapp.model

import com.google.gson.annotations.SerializedName

data class Facility(
    @SerializedName("fk_created_by_id")
    val fkCreatedById: Int,
    @SerializedName("fk_tenant_id")
    val fkTenantId: Int,
    @SerializedName("id")
    val id: Long,
    @SerializedName("user_password_expiry_limit")
    val userPasswordExpiryLimit: Int,
    @SerializedName("v_abbreviation")
    val vAbbreviation: String,
    @SerializedName("v_address")
    val vAddress: String,
    @SerializedName("v_city")
    val vCity: String,
    @SerializedName("v_country")
    val vCountry: String,
    @SerializedName("v_email")
    val vEmail: String,
    @SerializedName("v_facility_type")
    val vFacilityType: String,
    @SerializedName("v_fax")
    val vFax: String,
    @SerializedName("v_name")
    val vName: String,
    @SerializedName("v_phone")
    val vPhone: String,
    @SerializedName("v_state")
    val vState: String,
    @SerializedName("v_timezone_key")
    val vTimezoneKey: String,
    @SerializedName("staff")
    val staff: List<FacilityStaff>?,
    @SerializedName("authorized_residents")
    val residents: List<Resident>,
    @SerializedName("authorization")
    val authorization: Authorization,
    var isSelected: Boolean
) {
    /**
     * Calendar checks read the activities sub-authorization, while the message checks below read
     * the family one.
     */
    fun canViewCalendar(): Boolean {
        return authorization.activitiesAuthorization.canViewActivities
    }

    fun canEditDeleteCalendar(): Boolean {
        return authorization.activitiesAuthorization.canEditActivities
    }

    fun canViewMessages(): Boolean {
        return this.authorization.familyAuthorization.canViewMessages
    }

    fun canSendMessages(): Boolean {
        return this.authorization.familyAuthorization.canAddMessages
    }

    /**
     * Returns true if either top-level flag is set. It reads authorization's own
     * canManageFamilyAnnouncements, not the flag of the same name inside familyAuthorization.
     */
    fun canViewAnnouncements(): Boolean {
        return authorization.canManageFamilyAnnouncements || authorization.canManageSocial
    }
}
