package com.garlavan.staffapp.util

/**
 * ENUM class to contain Announcement Listing types
 */
enum class AnnouncementListingType(val type: String) {
    /**
     * Each type string equals its constant name; keep them equal.
     */
    FE_ANNOUNCEMENT("FE_ANNOUNCEMENT"),
    CE_ANNOUNCEMENT("CE_ANNOUNCEMENT"),
    FE_CE_ANNOUNCEMENT("FE_CE_ANNOUNCEMENT")
}
