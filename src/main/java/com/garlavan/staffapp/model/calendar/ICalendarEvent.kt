/*
 * Shared contract for calendar list items: a nullable name and a section flag.
 */
package com.garlavan.staffapp.model.calendar

interface ICalendarEvent {
    val name: String?

    val isSection: Boolean
}
