/*
 * Finishes a Masterpass payment after the SDK validates the transaction, on both the 3D and the
 * non-3D path. Each result combines the client token and reference number kept in
 * MasterpassManager by an earlier prepare step, the validation token, the fragment's installment
 * count and a masked card number. These go into a completion request, sent through
 * CompleteViewModel and answered by the fragment's masterpassCompleteObserver. An error only logs
 * and hides the progress indicator, and start and user-status callbacks are ignored.
 */
package com.example.contactlesspaymentapp.view

import android.util.Log
import androidx.lifecycle.lifecycleScope
import pelriren.masterpass.results.ValidateTransaction3DResult
import pelriren.masterpass.results.ValidateTransactionResult
import com.example.contactlesspaymentapp.manager.MasterpassManager
import com.example.contactlesspaymentapp.model.request.CompleteMasterpassRequestBodyModel
import com.example.contactlesspaymentapp.utils.MasterpassTransactionCallback
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import com.example.contactlesspaymentapp.viewmodel.CompleteViewModel

class CreditCardContactlessFragmentPurchaseAndRegisterForMasterpassClosure2x1x1(private val fragment: CreditCardContactlessFragment): MasterpassTransactionCallback {

    override fun onStarted() {
    }

    /**
     * On this path the result token is nullable and is passed on unchanged as the transaction
     * token.
     */
    override fun on3DResult(result: ValidateTransaction3DResult) {
        val response1: String? = result.token
        // The lifecycleScope coroutine is cancelled with the fragment. Running on Dispatchers.Main
        // keeps the LiveData observe call on the main thread, which observe requires.
        fragment.lifecycleScope.launch {
            withContext(Dispatchers.Main){
                // This is read without a null check, so the prepare step must have stored its
                // response before any validation result arrives.
                val completeMasterpassRequestBodyModel = MasterpassManager.prepareToMasterpassResponseModel
                val masterpassCompleteRequestModel = CompleteMasterpassRequestBodyModel()
                masterpassCompleteRequestModel.clientToken = completeMasterpassRequestBodyModel.token
                masterpassCompleteRequestModel.transactionToken = response1
                masterpassCompleteRequestModel.referenceNo = completeMasterpassRequestBodyModel.referenceNo
                // installmentCount is taken from fragment.installmentCount, so it must already hold
                // the chosen installment.
                masterpassCompleteRequestModel.installmentCount = fragment.installmentCount

                // The masked number stays empty when the fragment has no card number or it has 14
                // characters or fewer.
                var returnText = ""
                // Replace characters at indexes 7 through 14 with '*'

                fragment.cardNumber?.let { cardNumber ->
                    if (7 < cardNumber.length && 14 < cardNumber.length ) {
                        val builder = StringBuilder(cardNumber)
                        for (i in 7..14)
                            builder.setCharAt(i, '*')
                        returnText = builder.toString()
                    }
                }
                masterpassCompleteRequestModel.maskedCreditCardNumber = returnText
                // Binding to viewLifecycleOwner delivers the completion result only while the
                // fragment's view is alive.
                CompleteViewModel.completeMasterpassToComplete(fragment.prepareRequest,masterpassCompleteRequestModel).observe(fragment.viewLifecycleOwner, fragment.masterpassCompleteObserver)
            }
        }

    }

    /**
     * Same completion flow as the 3D path, but with a non-null token. Any change to the request
     * must be made in both methods.
     */
    override fun onResult(result: ValidateTransactionResult) {
        val response1: String = result.token
        fragment.lifecycleScope.launch {
            withContext(Dispatchers.Main){

                val completeMasterpassRequestBodyModel = MasterpassManager.prepareToMasterpassResponseModel
                val masterpassCompleteRequestModel = CompleteMasterpassRequestBodyModel()
                masterpassCompleteRequestModel.clientToken = completeMasterpassRequestBodyModel.token
                masterpassCompleteRequestModel.transactionToken = response1
                masterpassCompleteRequestModel.referenceNo = completeMasterpassRequestBodyModel.referenceNo
                masterpassCompleteRequestModel.installmentCount = fragment.installmentCount

                var returnText = ""
                // Replace characters at indexes 7 through 14 with '*'

                fragment.cardNumber?.let { cardNumber ->
                    if (7 < cardNumber.length && 14 < cardNumber.length ) {
                        val builder = StringBuilder(cardNumber)
                        for (i in 7..14)
                            builder.setCharAt(i, '*')
                        returnText = builder.toString()
                    }
                }
                masterpassCompleteRequestModel.maskedCreditCardNumber = returnText
                CompleteViewModel.completeMasterpassToComplete(fragment.prepareRequest,masterpassCompleteRequestModel).observe(fragment.viewLifecycleOwner, fragment.masterpassCompleteObserver)
            }
        }


    }

    override fun onUserStatus(status: MasterpassManager.MasterpassUserStatus, list: ArrayList<*>?) {

    }

    /**
     * No completion request is sent on error. Only the progress indicator is hidden, so the
     * fragment stays on its current screen.
     */
    override fun onError() {
        Log.i("MasterpassError","purchase and register")
        fragment.hideProgress()
    }
}
