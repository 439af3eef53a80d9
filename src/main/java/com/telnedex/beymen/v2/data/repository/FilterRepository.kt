/*
 * Singleton store of three private, mutable filter collections.
 */
package com.telnedex.beymen.v2.data.repository

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class FilterRepository @Inject constructor() {
    private val appliedFilters = mutableMapOf<String, Pair<String, String>>()
    private val rangeFilters = mutableMapOf<String, Pair<Float, Float>>()
    /**
     * A set, so adding an equal pair twice keeps one entry.
     */
    private val brandFilters = mutableSetOf<Pair<String, String>>()
}
