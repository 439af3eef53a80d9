/*
 * Runs the cargo-companies request for CancellableListViewModel. Being a suspend (CoroutineScope)
 * -> Unit, it is passed straight to launch as the block. invoke wraps the repository call in
 * safeApiCall and posts the result to the view model's cargoCompaniesLiveData, which
 * getAvailableCargoCompanies has already set to OnLoading.
 */
package com.telnedex.beymen.ui.cancellable

import com.telnedex.beymen.BeymenApplication
import com.telnedex.beymen.data.safeApiCall
import kotlinx.coroutines.CoroutineScope

internal class CancellableListViewModelGetAvailableCargoCompaniesClosure(
        private val viewModel: CancellableListViewModel,
        private val orderID: String,
        private val isAlternativeDelivery: Boolean
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val liveData = viewModel.cargoCompaniesLiveData
        val cargoList = BeymenApplication.returnableCargo
        liveData.postValue(
                safeApiCall(
                        CancellableListRepositoryGetAvailablecargocompaniesClosure2(
                                viewModel.repository,
                                orderID,
                                0,
                                isAlternativeDelivery
                        )
                )
        )
    }
}
