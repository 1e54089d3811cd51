/*
 * Wraps one CalendarEvent in a mutable activity property.
 */
package com.garlavan.staffapp.model.calendar

data class ActivityCalendarModel(
    var activity: CalendarEvent
)
