package com.garlavan.staffapp.view.fragments.calendar

/**
 * Created on first access, then reused as one shared instance.
 */
val calendarFragment by lazy { CalendarHomeFragment() }
