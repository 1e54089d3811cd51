/*
 * Callback reporting the chosen item's text and its position in the list.
 */
package com.garlavan.staffapp.util

interface SingleChoiceDialogListener {
    fun onItemSelected(item: String, position: Int)
}
