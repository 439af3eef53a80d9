/*
 * Passes an order ID, an address ID and an alternative-delivery flag into one suspend call for the
 * cargo companies available to that order.
 */
package com.telnedex.beymen.ui.cancellable

import com.telnedex.beymen.model.responses.BaseResponseModel
import com.telnedex.beymen.model.responses.easyreturn.AvailableCargoCompaniesResponse
import retrofit2.Response

internal class CancellableListRepositoryGetAvailablecargocompaniesClosure2(
    private val repository: CancellableListRepository,
    private val orderID: String,
    private val addressId: Int,
    private val isAlternativeDelivery: Boolean
) : suspend () -> Response<BaseResponseModel<AvailableCargoCompaniesResponse>> {

    /**
     * The arguments reach the factory in the order they were received. Nothing is checked here, so
     * an empty orderID is passed on unchanged.
     */
    override suspend fun invoke(): Response<BaseResponseModel<AvailableCargoCompaniesResponse>> =
        repository.easyReturnFactory.getAvailableCargoCompanies(orderID, addressId, isAlternativeDelivery)
}
