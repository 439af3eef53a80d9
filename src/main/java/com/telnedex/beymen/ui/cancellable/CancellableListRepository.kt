/*
 * Holds the network calls for the cancellable list screen. Each suspend method builds a one-shot
 * closure that holds its arguments and this repository, then runs it at once. Order items, reasons
 * and cargo companies come from easyReturnFactory, and deeplinks come from deeplinkFactory. The
 * results are raw Retrofit responses, so callers must check success and the body themselves.
 */
package com.telnedex.beymen.ui.cancellable

import com.telnedex.beymen.data.remote.factories.DeeplinkFactory
import com.telnedex.beymen.data.remote.factories.EasyReturnFactory
import retrofit2.Response

class CancellableListRepository(val easyReturnFactory: EasyReturnFactory, val deeplinkFactory: DeeplinkFactory) {

    suspend fun getAvailablecargocompanies(orderID: String, addressId: Int, isAlternativeDelivery: Boolean) =
        CancellableListRepositoryGetAvailablecargocompaniesClosure2(this, orderID, addressId, isAlternativeDelivery).invoke()

    suspend fun getCancelReturnReasonsList(isCancellable: Boolean) =
        CancellableListRepositoryGetCancelReturnReasonsListClosure2(isCancellable, this).invoke()

    /**
     * The declared type is Response<*>, so callers lose the body type that the closure returns.
     */
    suspend fun getCancellableOrderItems(isCancellable: Boolean, orderID: String, sellerCode: String): Response<*> =
        CancellableListRepositoryGetCancellableOrderItemsClosure2(isCancellable, this, orderID, sellerCode).invoke()

    suspend fun getDeeplink(url: String) =
        CancellableListRepositoryGetDeeplinkClosure2(this, url).invoke()
}
