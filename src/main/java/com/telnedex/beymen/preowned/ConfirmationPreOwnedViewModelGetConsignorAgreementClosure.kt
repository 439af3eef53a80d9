/*
 * Coroutine body that awaits the repository's consignor agreement result for the given model and
 * posts it as is to the view model's consignorAgreementStatus.
 */
package com.telnedex.beymen.preowned

import com.telnedex.beymen.model.responses.preowned.PreOwnedAgreementModel
import kotlinx.coroutines.CoroutineScope

class ConfirmationPreOwnedViewModelGetConsignorAgreementClosure(
    private val viewModel: ConfirmationPreOwnedViewModel,
    private val agreementModel: PreOwnedAgreementModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.consignorAgreementStatus.postValue(viewModel.preOwnedRepository.getConsignorAgreement(agreementModel))
    }
}
