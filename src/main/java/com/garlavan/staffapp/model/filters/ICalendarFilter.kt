/*
 * Base type for calendar filters exposing an id and a name.
 */
package com.garlavan.staffapp.model.filters

abstract class ICalendarFilter {
    abstract val id: Long
    abstract val name: String
    /**
     * Transient, so Gson leaves this flag out of its JSON.
     */
    @Transient
    var isSelected = false
}
