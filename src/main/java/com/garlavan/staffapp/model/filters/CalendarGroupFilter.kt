/*
 * A named calendar group whose selection flag starts false.
 */
package com.garlavan.staffapp.model.filters

data class CalendarGroupFilter(var name: String, var isSelected: Boolean = false)
