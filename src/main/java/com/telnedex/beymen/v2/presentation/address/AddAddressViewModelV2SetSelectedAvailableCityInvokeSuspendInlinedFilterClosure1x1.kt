/*
 * Wraps a Boolean flow so that collecting it drops every value that is not true.
 */
package com.telnedex.beymen.v2.presentation.address

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class AddAddressViewModelV2SetSelectedAvailableCityInvokeSuspendInlinedFilterClosure1x1(
    private val upstream: Flow<Boolean>
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        // Each collect call starts a new upstream collection.
        upstream.collect(SetSelectedAvailableCityFilterCollector(collector))
    }
}
