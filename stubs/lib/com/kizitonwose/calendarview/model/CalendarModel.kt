// Stands in for the CalendarView 1.x library (com.github.kizitonwose:CalendarView), not served here.
package com.kizitonwose.calendarview.model

import org.threeten.bp.LocalDate
import org.threeten.bp.YearMonth

/** Which part of the shown range a day cell belongs to: the in-dates before it, the range, or the out-dates after it. */
enum class DayOwner { PREVIOUS_MONTH, THIS_MONTH, NEXT_MONTH }

/** Stored by CalendarView; the grid always opens its first row with in-dates (see CalendarView). */
enum class InDateStyle { ALL_MONTHS, FIRST_MONTH }

data class CalendarDay(val date: LocalDate, val owner: DayOwner)

/** One page of the calendar: a month, or (without boundaries) a run of weeks; weekDays holds its rows of 7 days. */
data class CalendarMonth(val yearMonth: YearMonth, val weekDays: List<List<CalendarDay>>)
