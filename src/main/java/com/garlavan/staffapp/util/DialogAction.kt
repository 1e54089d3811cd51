package com.garlavan.staffapp.util

/**
 * ENUM class to contain the actions a dialog reports to its listener
 */
enum class DialogAction(val action: String) {
    /**
     * The action strings are lowercase, unlike the constant names.
     */
    SUCCESS("success"), CANCEL("cancel")
}
