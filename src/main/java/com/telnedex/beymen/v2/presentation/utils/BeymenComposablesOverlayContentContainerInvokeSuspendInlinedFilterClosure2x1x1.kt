/*
 * Flow wrapper that, when collected, routes each source value through HeightFilterCollector, so
 * values arriving while the suppressed state is true never reach the collector.
 */
package com.telnedex.beymen.v2.presentation.utils

import androidx.compose.runtime.MutableState

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class BeymenComposablesOverlayContentContainerInvokeSuspendInlinedFilterClosure2x1x1(
    private val source: Flow<Int>,
    private val suppressed: MutableState<Boolean>
) : Flow<Int> {
    override suspend fun collect(collector: FlowCollector<Int>) {
        source.collect(HeightFilterCollector(collector, suppressed))
    }
}
