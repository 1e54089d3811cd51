/*
 * Callback that receives which button, SUCCESS or CANCEL, closed a dialog.
 */
package com.garlavan.staffapp.util

interface DialogListener {
    fun onDialogAction(action: DialogAction)
}
