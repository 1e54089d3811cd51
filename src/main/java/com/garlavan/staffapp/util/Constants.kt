/*
 * Groups app-wide constants: one integer policy flag, an interface name, a preferences name and
 * many string keys. Apart from USER_POLICY_NOT_ACCEPTED, USER_POLICY_POST_MESSAGE_INTERFACE_NAME
 * and PREFS_NAME, each value equals its constant's name. As const vals they are inlined into
 * callers at compile time.
 */
package com.garlavan.staffapp.util

object Constants {

    const val USER_POLICY_NOT_ACCEPTED = 0
    const val USER_POLICY_POST_MESSAGE_INTERFACE_NAME = "Android"
    const val INSTANCE_EDIT = "INSTANCE_EDIT"

    const val PREFS_NAME = "STAFF_ANDROID_PREFS"
    const val FCM_TOKEN = "FCM_TOKEN"
    const val FCM_TOKEN_ARN = "FCM_TOKEN_ARN"
    const val USER_POLICY_ACCEPTED = "USER_POLICY_ACCEPTED"
    const val SELECTED_RESIDENT = "SELECTED_RESIDENT"
    const val SELECTED_COMMUNITY_ID = "SELECTED_COMMUNITY_ID"
    const val SELECTED_CHAT = "SELECTED_CHAT"
    const val SELECTED_IMAGES = "SELECTED_IMAGES"
    const val IMAGE_TRANSITION_NAME = "IMAGE_TRANSITION_NAME"
    const val IMAGE_EXTRA = "IMAGE_EXTRA"
    const val SELECTED_VIDEO_URL = "SELECTED_VIDEO_URL"
    const val SUCCESS = "SUCCESS"

    /**
     * Event keys follow the same rule: each value equals the constant's name.
     */
    const val EVENT_COORDINATES = "EVENT_COORDINATES"
    const val EVENT_DIMENSIONS = "EVENT_DIMENSIONS"
    const val EVENT_RESIDENTS = "EVENT_RESIDENTS"
    const val EVENT_SERVICE_LEVELS = "EVENT_SERVICE_LEVELS"
    const val EVENT_DEPARTMENTS = "EVENT_DEPARTMENTS"
    const val EVENT_LOCATION = "EVENT_LOCATION"

}
