/*
 * Handles LiveData results for GarantiPayContactlessFragment in one Observer whose mode picks how
 * to read the value: 0 is a Long code from the QR flow, 1 and 2 are agreement and privacy notice
 * texts, 3 is the prepare step and any other mode is the completed payment. Each Resource-based
 * case shows progress on LOADING and hides it on SUCCESS or ERROR, with ERROR also showing a toast
 * of the message. The QR case fills the fragment's prepareToCompleteRequest and starts an init
 * request whose result goes to QRCodeObserver, and the complete case navigates to the
 * order-completed screen.
 */
package com.example.contactlesspaymentapp.view

import android.util.Log
import androidx.core.os.bundleOf
import androidx.lifecycle.Observer
import com.example.contactlesspaymentapp.ConfigurationManager
import com.example.contactlesspaymentapp.R
import com.example.contactlesspaymentapp.manager.FirebaseContactlessManager
import com.example.contactlesspaymentapp.model.request.InitRequestModel
import com.example.contactlesspaymentapp.model.response.AgreementsResponseModel
import com.example.contactlesspaymentapp.model.response.CompleteTransactionResponseModel
import com.example.contactlesspaymentapp.model.response.PrepareGarantiPayToCompleteResponseModel
import com.example.contactlesspaymentapp.utils.Resource
import com.example.contactlesspaymentapp.utils.Status
import com.example.contactlesspaymentapp.viewmodel.PrivacyNoticeResponseModel

class GarantiPayObserver(
    private val fragment: GarantiPayContactlessFragment,
    private val mode: Int
) : Observer<Any?> {
    override fun onChanged(it: Any?) {
        when (mode) {
            PREPARE_CASE -> {
                // Each Resource case casts first, so the observer must be attached to LiveData
                // whose type matches its mode or the cast throws ClassCastException.
                it as Resource<*>
                Log.d("GARANTIPAYFRAGMENT", "prepare complete:" + (it.data))
                when (it.status) {
                    Status.SUCCESS -> {
                        // A SUCCESS with null data stores null, since the cast is to a nullable
                        // type.
                        fragment.prepareGarantiPayResponse = it.data as PrepareGarantiPayToCompleteResponseModel?
                        Log.d("GARANTIPAYFRAGMENT", "${fragment.prepareGarantiPayResponse}")
                        fragment.hideProgress()
                    }
                    Status.ERROR -> {
                        val error = it.message
                        Log.d("GARANTIPAYFRAGMENT", " error:$error")
                        fragment.showErrorToast(error)
                        fragment.hideProgress()
                    }
                    Status.LOADING -> fragment.showProgress()
                }
            }
            AGREEMENTS_CASE -> {
                it as Resource<*>
                when (it.status) {
                    Status.SUCCESS -> {
                        val agreementText = (it.data as AgreementsResponseModel?)?.agreementText
                        // Agreements and privacy notice both navigate to the same web view
                        // destination under the key agreementText; a null text goes into the
                        // bundle as null.
                        val bundle = bundleOf("agreementText" to agreementText)
                        fragment.navController.navigate(
                            R.id.action_garantipayFragment_to_agreementWebViewData,
                            bundle,
                            null
                        )
                        fragment.hideProgress()
                    }
                    Status.ERROR -> {
                        val error = it.message
                        Log.d("BKMFRAGMENT", " error:$error")
                        fragment.showErrorToast(error)
                        fragment.hideProgress()
                    }
                    Status.LOADING -> fragment.showProgress()
                }
            }
            PRIVACY_NOTICE_CASE -> {
                it as Resource<*>
                when (it.status) {
                    Status.SUCCESS -> {
                        // The privacy notice text comes from the response's result field rather
                        // than agreementText, but is stored under the same bundle key.
                        val agreementText = (it.data as PrivacyNoticeResponseModel?)?.result
                        val bundle = bundleOf("agreementText" to agreementText)
                        fragment.navController.navigate(
                            R.id.action_garantipayFragment_to_agreementWebViewData,
                            bundle,
                            null
                        )
                        fragment.hideProgress()
                    }
                    Status.ERROR -> {
                        val error = it.message
                        Log.d("BKMFRAGMENT", " error:$error")
                        fragment.showErrorToast(error)
                        fragment.hideProgress()
                    }
                    Status.LOADING -> fragment.showProgress()
                }
            }
            QR_CODE_CASE -> {
                it as Long?
                if (it != null) {
                    // The transfer model's guID serves both as customerGuid of the pending request
                    // and as the orderId of the init request; it is null when transferModel is
                    // null.
                    val orderId = fragment.transferModel?.guID
                    fragment.prepareToCompleteRequest.customerGuid = orderId
                    fragment.prepareToCompleteRequest.code = it
                    val version = ConfigurationManager.clientVersion
                    fragment.prepareToCompleteRequest.clientVersion = "$version"
                    fragment.prepareToCompleteRequest.client = "ANDROID"
                    // The init response is observed with the fragment's view lifecycle, so
                    // QRCodeObserver stops receiving once that view is destroyed.
                    fragment.completeViewModel.getInit(
                        InitRequestModel(
                            "ANDROID",
                            "${ConfigurationManager.clientVersion}",
                            orderId
                        )
                    )
                        .observe(fragment.viewLifecycleOwner, QRCodeObserver(fragment))
                }
            }
            else -> {
                it as Resource<*>
                Log.d("GARANTIPAYFRAGMENT", "complete:" + (it.data))
                when (it.status) {
                    Status.SUCCESS -> {
                        // Logs the completion under the fixed label GARANTIPAY before the response
                        // is stored.
                        FirebaseContactlessManager.logCompletePayment("GARANTIPAY")
                        fragment.completeTransactionResponse = it.data as CompleteTransactionResponseModel?
                        Log.d("GARANTIPAYFRAGMENT", "${fragment.prepareGarantiPayResponse}")
                        fragment.hideProgress()
                        val additionalCampaignLink = fragment.completeTransactionResponse?.additionalCampaignLink
                        val bundle = bundleOf("additionalCampaignLink" to additionalCampaignLink)
                        // additionalCampaignLink is passed on even when null, so the destination
                        // gets the key either way.
                        fragment.navController.navigate(
                            R.id.action_garantipayFragment_to_orderCompleted,
                            bundle,
                            null
                        )
                    }
                    Status.ERROR -> {
                        val error = it.message
                        Log.d("GARANTIPAYFRAGMENT", " error:$error")
                        fragment.showErrorToast(error)
                        fragment.hideProgress()
                    }
                    Status.LOADING -> fragment.showProgress()
                }
            }
        }
    }

    companion object {
        /**
         * Mode values read by onChanged; any value outside 0 to 3 falls to the completion branch.
         */
        private const val PREPARE_CASE = 3
        private const val AGREEMENTS_CASE = 1
        private const val PRIVACY_NOTICE_CASE = 2
        private const val QR_CODE_CASE = 0
    }
}
