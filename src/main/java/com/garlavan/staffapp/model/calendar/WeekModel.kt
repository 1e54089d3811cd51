/*
 * Pairs a weekday label with whether it is currently selected.
 */
package com.garlavan.staffapp.model.calendar

data class WeekModel(var weekDay: String, var isSelected: Boolean)
