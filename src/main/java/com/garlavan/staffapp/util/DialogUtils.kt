/*
 * Builds and shows AlertDialogs from app layouts: a progress dialog, a message dialog with
 * optional buttons, a single-choice list and a text input. Each one is created through
 * AlertDialog.Builder and given a rounded window background. It is shown, and only then is the
 * window width set to a fraction of the screen width. Results go back through DialogListener or
 * SingleChoiceDialogListener. The showErrorDialog overloads delegate to showDialog with only an Ok
 * button.
 */
package com.garlavan.staffapp.util

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.garlavan.staffapp.R
import com.garlavan.staffapp.extensions.hideKeyBoard

object DialogUtils {
    /**
     * Reusable Progress Dialog
     */
    fun showProgressDialog(
        context: Context, title: String, message: String, cancelable: Boolean
    ): AlertDialog {
        val inflater = LayoutInflater.from(context)
        val progressDialogView = inflater.inflate(R.layout.progress_dialog, null)
        progressDialogView.findViewById<TextView>(R.id.msgTV).text = message
        val builder = AlertDialog.Builder(context)
        builder.setTitle(title)
        builder.setView(progressDialogView)
        builder.setCancelable(cancelable)
        val dialog = builder.create()
        dialog.window?.setBackgroundDrawableResource(R.drawable.activity_rounded_bg)
        dialog.show()
        // Five sixths of the screen width with integer division: for 1080 px, 1080 - 180 = 900 px.
        val width = (context.resources.displayMetrics.widthPixels
                - (context.resources.displayMetrics.widthPixels) / 6)
        dialog.window?.attributes?.width = width
        // Reassigning the attributes makes the window apply the changed width; editing the object
        // alone does not.
        dialog.window?.attributes = dialog.window?.attributes
        return dialog
    }

    /**
     * Overloaded method, so that simple usage can be made possible
     */
    fun showProgressDialog(
        context: Context, title: String, message: String
    ): AlertDialog {
        // Defaults to non-cancelable, so back and outside taps do not close it; the caller must
        // dismiss the returned dialog.
        return showProgressDialog(context, title, message, false)
    }

    /**
     * Reusable Error Dialog
     */
    fun showErrorDialog(context: Context, message: String) =
        showDialog(context, "Error", message, "Ok", null, null)

    /**
     * Reusable Error Dialog
     */
    fun showErrorDialog(
        context: Context, title: String, message: String, listener: DialogListener?
    ) = showDialog(context, title, message, "Ok", null, listener)

    /**
     * Reusable Simple Dialog
     */
    fun showDialog(
        context: Context,
        title: String,
        message: String,
        positiveBtnText: String?,
        cancelBtnText: String?,
        listener: DialogListener?
    ) {
        val inflater = LayoutInflater.from(context)
        val dialogView: View = inflater.inflate(R.layout.custom_dialog_view, null)
        dialogView.findViewById<TextView>(R.id.titleTV).text = title
        dialogView.findViewById<TextView>(R.id.contentTV).text = message
        val builder = AlertDialog.Builder(context)
        builder.setView(dialogView)
        // Not cancelable, so the dialog closes only through a button; when both button texts are
        // null or blank, no button is added.
        builder.setCancelable(false)
        // A button is added only for non-blank text; the listener may be null, in which case a
        // click just dismisses.
        if (positiveBtnText.isNullOrBlank().not()) {
            builder.setPositiveButton(positiveBtnText) { dialog, _ ->
                dialog.dismiss()
                // Dismissal comes before the callback, so the dialog is already closing when the
                // listener runs.
                listener?.onDialogAction(DialogAction.SUCCESS)
            }
        }
        if (cancelBtnText.isNullOrBlank().not()) {
            builder.setNegativeButton(cancelBtnText) { dialog, _ ->
                dialog.dismiss()
                listener?.onDialogAction(DialogAction.CANCEL)
            }
        }
        val dialog: AlertDialog = builder.create()
        dialog.window?.setBackgroundDrawableResource(R.drawable.activity_rounded_bg)
        dialog.show()
        // Six sevenths of the screen width: for 1080 px, 1080 - 154 = 926 px.
        val width = (context.resources.displayMetrics.widthPixels
                - (context.resources.displayMetrics.widthPixels) / 7)
        dialog.window?.attributes?.width = width
        dialog.window?.attributes = dialog.window?.attributes
    }


    /**
     * Reusable Single Choice Dialog
     */
    fun showSingleChoiceDialog(
        context: Context, items: Array<String>,
        checkedItemPosition: Int, listener: SingleChoiceDialogListener
    ) {
        val builder = AlertDialog.Builder(context)
        builder.setCancelable(false)
        // Picking a row reports its text and index, then dismisses. checkedItemPosition preselects
        // a row, and -1 preselects none.
        builder.setSingleChoiceItems(items, checkedItemPosition) { dialog, selectedItemPosition ->
            listener.onItemSelected(items[selectedItemPosition], selectedItemPosition)
            dialog.dismiss()
        }
        // The positive button is labelled Cancel and reports "Cancel" with index -1; listeners
        // tell it apart from a real choice by the -1.
        builder.setPositiveButton("Cancel") { dialog, _ ->
            dialog.dismiss()
            listener.onItemSelected("Cancel", -1)
        }
        val dialog: AlertDialog = builder.create()
        dialog.window?.setBackgroundDrawableResource(R.drawable.activity_rounded_bg)
        dialog.show()
        val width = (context.resources.displayMetrics.widthPixels
                - (context.resources.displayMetrics.widthPixels) / 7)
        // Same six-sevenths width as showDialog, set after show().
        dialog.window?.attributes?.width = width
        dialog.window?.attributes = dialog.window?.attributes
    }

    /**
     * Reusable Input Dialog
     */
    fun showInputDialog(
        context: Context, title: String, hint: String, notes: String,
        listener: SingleChoiceDialogListener
    ) {
        val inflater = LayoutInflater.from(context)
        val dialogView: View = inflater.inflate(R.layout.input_dialog_view, null)
        dialogView.findViewById<TextView>(R.id.titleTV).text = title
        dialogView.findViewById<TextView>(R.id.contentTV).hint = hint
        dialogView.findViewById<TextView>(R.id.contentTV).text = notes
        val builder = AlertDialog.Builder(context)
        builder.setView(dialogView)
        // Cancelable, unlike the other dialogs; back or outside taps close it without calling the
        // listener.
        builder.setCancelable(true)
        // OK passes the field text and which, the positive-button constant BUTTON_POSITIVE (-1),
        // as the position.
        builder.setPositiveButton("OK") { dialog, which ->
            dialogView.findViewById<TextView>(R.id.contentTV).hideKeyBoard()
            listener.onItemSelected(dialogView.findViewById<TextView>(R.id.contentTV).text.toString(), which)
            dialog.dismiss()
        }
        // Cancel only closes the dialog; the listener is not called.
        builder.setNegativeButton("Cancel") { dialog, _ ->
            dialogView.findViewById<TextView>(R.id.contentTV).hideKeyBoard()
            dialog.dismiss()
        }
        val dialog: AlertDialog = builder.create()
        dialog.window?.setBackgroundDrawableResource(R.drawable.activity_rounded_bg)
        dialog.show()
        val width = (context.resources.displayMetrics.widthPixels
                - (context.resources.displayMetrics.widthPixels) / 7)
        // Same six-sevenths width, applied after show() like the other dialogs.
        dialog.window?.attributes?.width = width
        dialog.window?.attributes = dialog.window?.attributes
    }
}
