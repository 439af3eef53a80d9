/*
 * Finishes a Masterpass payment by building request bodies from the prepared Masterpass response,
 * the chosen card and installment, and the result token, then sending one of them through
 * CompleteViewModel. The backend is picked from the Craftgate settings in the init response. The
 * returned LiveData is observed with the fragment's errorHandler for the lifetime of the view.
 */
package com.example.contactlesspaymentapp.view

import com.example.contactlesspaymentapp.manager.MasterpassManager
import com.example.contactlesspaymentapp.model.request.CompleteCraftgateMasterpassRequestModel
import com.example.contactlesspaymentapp.model.request.CompleteMasterpassRequestBodyModel
import com.example.contactlesspaymentapp.viewmodel.CompleteViewModel

internal fun MasterpassContactlessFragment.completeMasterpassAction(resultToken : String) {
    val prepareToMasterpassResponseModel = MasterpassManager.prepareToMasterpassResponseModel

    // Both request models are built on every call, although each branch below sends only one of
    // them.
    val completeMasterpassRequestBodyModel =
        CompleteMasterpassRequestBodyModel().also {
            it.clientToken = prepareToMasterpassResponseModel.token
            it.transactionToken = resultToken
            it.referenceNo = prepareToMasterpassResponseModel.referenceNo
            it.installmentCount = selectedInstallment
            it.maskedCreditCardNumber = selectedCard.maskedCardNumber
        }

    val completeCraftgateMasterpassRequestModel = CompleteCraftgateMasterpassRequestModel()
    // A missing transaction code is sent as 0.
    completeCraftgateMasterpassRequestModel.transactionCode = transactionCode ?: 0
    completeCraftgateMasterpassRequestModel.referenceId = craftgateTransactionId.toString()

    if (initResponse?.craftgateSettings?.masterpassActive == true) {// complete through Craftgate
        CompleteViewModel.completeCraftgateMasterpass(
            prepareToCompleteRequest!!,
            completeCraftgateMasterpassRequestModel
        ).observe(viewLifecycleOwner, errorHandler)
    } else {// complete through the Masterpass service
        // In this branch a null prepareToCompleteRequest means no request is sent, while the
        // Craftgate branch above requires it to be non-null and throws through !!.
        prepareToCompleteRequest?.let { prepareToCompleteRequest ->
            CompleteViewModel.completeMasterpassToComplete(
                prepareToCompleteRequest,
                completeMasterpassRequestBodyModel
            ).observe(viewLifecycleOwner, errorHandler)
        }
    }
}
