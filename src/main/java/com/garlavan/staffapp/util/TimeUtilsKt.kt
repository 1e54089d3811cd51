package com.garlavan.staffapp.util

import java.util.Calendar
import org.threeten.bp.LocalDate

/**
 * Mutates and returns the same instance, set to midnight of its day.
 */
fun Calendar.resetTimeFields() = also {
    this[Calendar.HOUR_OF_DAY] = 0
    this[Calendar.SECOND] = 0
    this[Calendar.MINUTE] = 0
    this[Calendar.MILLISECOND] = 0
}

fun Calendar.toLocalDate(): LocalDate = LocalDate.of(
    this[Calendar.YEAR],
    // calendar months are 0-indexed
    this[Calendar.MONTH] + 1,
    this[Calendar.DAY_OF_MONTH]
)

/**
 * Only year, month and day are set; the time fields are already zeroed.
 */
fun LocalDate.toCalendar(): Calendar = Calendar.getInstance().resetTimeFields().apply {
    timeZone
    // month count in calendar starts from 0
    set(year, monthValue - 1, dayOfMonth)
}
