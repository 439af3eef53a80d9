/*
 * Runs the cargo-company lookup as a suspend block that takes a coroutine scope, and posts the
 * status model returned by the repository into the view model's availableCargoCompaniesStatus.
 */
package com.telnedex.beymen.ui.returnable

import kotlinx.coroutines.CoroutineScope

class ReturnableTypeViewModelGetAvailableCargoCompaniesClosure(
    private val model: ReturnableTypeViewModel,
    private val orderID: String,
    private val isAlternativeDelivery: Boolean
) : suspend (CoroutineScope) -> Unit {

    // Address id is always sent as 0 for these returns
    override suspend fun invoke(scope: CoroutineScope) {
        model.availableCargoCompaniesStatus.postValue(
            model.returnableTypeRepository.getAvailablecargocompanies(
                orderID,
                0,
                isAlternativeDelivery
            )
        )
    }
}
