/*
 * Date and time pickers as DialogFragments that open on the current moment. The helper functions
 * create a fragment, store the listener in its field, then show it through the FragmentManager
 * under a fixed tag. The listener is kept only in that field, not in the fragment's arguments, so
 * it has to be set before the dialog is created, and a fragment the system recreates starts with
 * it null.
 */
package com.garlavan.staffapp.view.custom

import android.app.DatePickerDialog
import android.app.Dialog
import android.app.TimePickerDialog
import android.os.Bundle
import android.text.format.DateFormat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import java.util.Calendar

/** A date picker opening on today; the month given to the listener is 0-based, as in Calendar. */
class DatePickerFragment : DialogFragment() {
    var listener: DatePickerDialog.OnDateSetListener? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val today = Calendar.getInstance()
        return DatePickerDialog(
            requireContext(), listener,
            today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH)
        )
    }
}

/** A time picker opening on the current time, in the device's 12/24-hour format. */
class TimePickerFragment : DialogFragment() {
    var listener: TimePickerDialog.OnTimeSetListener? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // HOUR_OF_DAY runs from 0 to 23 whatever the display format, so 3 pm is passed as 15.
        val now = Calendar.getInstance()
        return TimePickerDialog(
            requireContext(), listener, now.get(Calendar.HOUR_OF_DAY), now.get(Calendar.MINUTE),
            DateFormat.is24HourFormat(requireContext())
        )
    }
}

fun FragmentManager.showDatePickerDialog(listener: DatePickerDialog.OnDateSetListener) =
    DatePickerFragment().also { it.listener = listener }.show(this, "datePicker")

/**
 * This function and the extension above both compile to a static
 * showDatePickerDialog(FragmentManager, OnDateSetListener) in the same class, and the JVM name
 * keeps those two signatures apart.
 */
@JvmName("showDatePickerDialogOf")
fun showDatePickerDialog(fragmentManager: FragmentManager, listener: DatePickerDialog.OnDateSetListener) =
    fragmentManager.showDatePickerDialog(listener)

fun showTimePickerDialog(fragmentManager: FragmentManager, listener: TimePickerDialog.OnTimeSetListener) =
    TimePickerFragment().also { it.listener = listener }.show(fragmentManager, "timePicker")
