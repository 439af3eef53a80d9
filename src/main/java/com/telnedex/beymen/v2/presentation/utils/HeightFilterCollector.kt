package com.telnedex.beymen.v2.presentation.utils

import androidx.compose.runtime.MutableState

import kotlinx.coroutines.flow.FlowCollector

// Forwards non-null heights downstream only while the suppressed flag is off.
class HeightFilterCollector(
    private val downstream: FlowCollector<Int>,
    private val suppressed: MutableState<Boolean>
) : FlowCollector<Int?> {
    /**
     * Null heights are dropped silently; a suppressed emission is lost, not queued for later.
     */
    override suspend fun emit(value: Int?) {
        val newHeight = value ?: return
        // The flag is read per emission, so toggling it takes effect on the next value.
        if (suppressed.value) return
        downstream.emit(newHeight)
    }
}
