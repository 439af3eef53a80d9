/*
 * Wraps a Boolean flow so that collecting it yields only true values, dropping false ones via
 * ValidCityFilterCollector.
 */
package com.telnedex.beymen.v2.presentation.address

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class EditAddressViewModelSetSelectedAvailableCityInvokeSuspendInlinedFilterClosure1x1(val flow: Flow<Boolean>) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) = flow.collect(ValidCityFilterCollector(collector))
}
