package com.telnedex.beymen.v2.presentation.returnrequest.screens

import kotlinx.coroutines.CoroutineScope

/**
 * Started by the view model's init block: requests the locations open for home returns and hands
 * each result to the 1x1 collector.
 */
internal class ReturnRequestViewModelGetAvailableReturnHomeLocationResponseModelClosure(
    private val model: ReturnRequestViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        model.availableReturnHomeLocationRepository.getAvailableReturnHomeLocation()
            .collect(ReturnRequestViewModelGetAvailableReturnHomeLocationResponseModelClosure1x1(model))
    }
}
