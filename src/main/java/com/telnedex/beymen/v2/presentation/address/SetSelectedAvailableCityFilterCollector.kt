/*
 * Wraps a FlowCollector and forwards values to it selectively.
 */
package com.telnedex.beymen.v2.presentation.address

import kotlinx.coroutines.flow.FlowCollector

// Passes on only the true values
class SetSelectedAvailableCityFilterCollector<T>(
    private val collector: FlowCollector<T>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // This is an equality test, so when T is not Boolean nothing is ever forwarded.
        if (value == true)
            collector.emit(value)
    }
}
