package com.garlavan.staffapp.model.calendar

/**
 * Here isEditFollowing = true means, refers that all events after this event
in this series are updated
 */
data class UpdateCalendarSeries(var isEditFollowing: Boolean = false, var activity: CEventRequestModel)
