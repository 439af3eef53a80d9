/*
 * Builds a Craftgate completion request from the fragment's transaction fields, starts the
 * Masterpass 3D flow through CompleteViewModel and observes the result with the fragment's
 * pinHandler.
 */
package com.example.contactlesspaymentapp.view

import com.example.contactlesspaymentapp.model.request.CompleteCraftgateMasterpassRequestModel
import com.example.contactlesspaymentapp.model.request.PrepareToCompleteRequestModel
import kotlinx.coroutines.CoroutineScope
import com.example.contactlesspaymentapp.viewmodel.CompleteViewModel

internal class MasterpassContactlessFragmentCompleteMasterpassPaymentOnCraftGateActive3dClosure3x1(
    private val fragment: MasterpassContactlessFragment,
    private val requestModel: PrepareToCompleteRequestModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // A null code or id falls back to 0L or an empty string, so the request is still built.
        val code = fragment.transactionCode ?: 0L
        val transactionId = fragment.craftgateTransactionId ?: ""
        val compCraftgateRequestModel = CompleteCraftgateMasterpassRequestModel(code, transactionId)

        CompleteViewModel.initMasterpassThreeDsViaCraftgate(requestModel, compCraftgateRequestModel)
            .observe(fragment.viewLifecycleOwner, fragment.pinHandler)
    }
}
