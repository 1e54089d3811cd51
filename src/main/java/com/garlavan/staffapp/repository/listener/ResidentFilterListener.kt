/*
 * Single callback asking the implementer to close the filter drawer.
 */
package com.garlavan.staffapp.repository.listener

interface ResidentFilterListener {
    fun closeFilterDrawer()
}
