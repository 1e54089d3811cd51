/*
 * Section header entry: name returns title, and isSection always reports true.
 */
package com.garlavan.staffapp.model.calendar

data class CalendarItemSection(
    var title: String,
    var selected: Boolean
) : ICalendarEvent {

   override val name: String
       get() {
           return title
       }

    override val isSection: Boolean
        get() = true

}
