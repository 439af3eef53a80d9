package com.telnedex.beymen.ui.cancellable

internal class CancellableListRepositoryGetAvailablecargocompaniesClosure2(
    private val repository: CancellableListRepository,
    private val orderID: String,
    private val addressId: Int,
    private val isAlternativeDelivery: Boolean
) : suspend () -> Any? {

    /**
     * Passes all three arguments through unchanged; the result type is left untyped here.
     */
    override suspend fun invoke(): Any? =
        repository.easyReturnFactory.getAvailableCargoCompanies(orderID, addressId, isAlternativeDelivery)
}
