/*
 * Forwards only true values to the wrapped collector; a false value is dropped and emit returns
 * Unit.
 */
package com.telnedex.beymen.v2.presentation.address

import kotlinx.coroutines.flow.FlowCollector

class ValidCityFilterCollector<T : Boolean>(val collector: FlowCollector<T>) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) = if (value) collector.emit(value as T) else Unit
}
