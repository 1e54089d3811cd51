/*
 * Fields for creating an announcement; attachment alone is optional, defaulting to null.
 */
package com.garlavan.staffapp.model.announcement

data class CreateAnnouncementRequest(
    var title: String,
    var description: String,
    var announcementType: String,
    var attachment: Attachment? = null
)
