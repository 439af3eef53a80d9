/*
 * Handles LiveData values for MasterpassContactlessFragment in one Observer, with mode choosing
 * how the value is read and which fragment state it changes. Modes 1 and 2 show agreement or
 * privacy notice text, 3 and 4 store the payment amount and the chosen card, and 0 stores token
 * data and then calls completeMasterpassPayment. Mode 5 opens the 3D verification step, while 6
 * and the default branch finish a payment on the order-completed screen. Resource cases show
 * progress on LOADING and hide it on SUCCESS or ERROR.
 */
package com.example.contactlesspaymentapp.view

import android.util.Log
import androidx.core.os.bundleOf
import androidx.lifecycle.Observer
import pelriren.masterpass.data.MasterPassCard
import pelriren.masterpass.util.MasterPassInfo
import com.example.contactlesspaymentapp.ConfigurationManager
import com.example.contactlesspaymentapp.R
import com.example.contactlesspaymentapp.manager.MasterpassManager
import com.example.contactlesspaymentapp.model.request.PrepareToCompleteRequestModel
import com.example.contactlesspaymentapp.model.response.AgreementsResponseModel
import com.example.contactlesspaymentapp.model.response.CompleteTransactionResponseModel
import com.example.contactlesspaymentapp.model.response.GenerateMasterpassTokenResponse
import com.example.contactlesspaymentapp.model.response.InitMasterpassThreeDsViaCraftgateResponse
import com.example.contactlesspaymentapp.utils.Resource
import com.example.contactlesspaymentapp.utils.Status
import com.example.contactlesspaymentapp.viewmodel.PrivacyNoticeResponseModel

class MasterpassObserver(
    val fragment: MasterpassContactlessFragment,
    val mode: Int
) : Observer<Any?> {
    override fun onChanged(it: Any?) {
        when (mode) {
            PRIVACY_NOTICE_CASE -> {
                // Casts before use, so each mode must be paired with LiveData of the matching type
                // or a ClassCastException is thrown.
                it as Resource<*>
                when (it.status) {
                    Status.SUCCESS -> {
                        // Privacy notice text is read from result and sent under the same
                        // agreementText key that the agreement text case uses.
                        val agreementText = (it.data as PrivacyNoticeResponseModel?)?.result
                        val bundle = bundleOf("agreementText" to agreementText)
                        fragment.navController.navigate(
                            R.id.action_masterpassContactlessFragment_to_agreementWebViewData,
                            bundle,
                            null
                        )
                        fragment.hideProgress()
                    }
                    Status.LOADING -> fragment.showProgress()
                    Status.ERROR -> {
                        val error = it.message
                        Log.d("BKMFRAGMENT", " error:$error")
                        fragment.showErrorToast(error)
                        fragment.hideProgress()
                    }
                }
            }
            GENERATE_TOKEN_CASE -> {
                it as Resource<*>
                when (it.status) {
                    Status.SUCCESS -> {
                        // Token, referenceId and orderNo are copied to the fragment before
                        // completeMasterpassPayment is called, so they are in place when that call
                        // runs; a null response leaves all three null.
                        val data = it.data as GenerateMasterpassTokenResponse?
                        fragment.orderCode = data?.token
                        fragment.craftgateTransactionId = data?.referenceId
                        fragment.requestId = data?.orderNo
                        fragment.hideProgress()
                        fragment.completeMasterpassPayment()
                    }
                    Status.LOADING -> fragment.showProgress()
                    Status.ERROR -> {
                        fragment.showErrorToast(it.message)
                        fragment.hideProgress()
                    }
                }
            }
            AGREEMENT_TEXT_CASE -> {
                it as Resource<*>
                when (it.status) {
                    Status.SUCCESS -> {
                        val agreementText = (it.data as AgreementsResponseModel?)?.agreementText
                        val bundle = bundleOf("agreementText" to agreementText)
                        fragment.navController.navigate(
                            R.id.action_masterpassContactlessFragment_to_agreementWebViewData,
                            bundle,
                            null
                        )
                        fragment.hideProgress()
                    }
                    Status.LOADING -> fragment.showProgress()
                    Status.ERROR -> {
                        val error = it.message
                        Log.d("BKMFRAGMENT", " error:$error")
                        fragment.showErrorToast(error)
                        fragment.hideProgress()
                    }
                }
            }
            ON_TRANSACTION_AMOUNT_CHANGED -> {
                // Non-null cast: a null amount throws.
                it as Long
                fragment.paymentAmount = it
                // Each new amount replaces the whole request object, so earlier fields are dropped
                // and only customerGuid, code, clientVersion and client are set.
                fragment.prepareToCompleteRequest = PrepareToCompleteRequestModel()
                fragment.prepareToCompleteRequest!!.customerGuid = fragment.transferModel?.guID
                // The amount itself goes into code: an emitted 1500 gives code 1500 and
                // paymentAmount 1500.
                fragment.prepareToCompleteRequest!!.code = it
                fragment.prepareToCompleteRequest!!.clientVersion = "${ConfigurationManager.clientVersion}"
                fragment.prepareToCompleteRequest!!.client = "ANDROID"
            }
            MASTERPASS_CARD_SELECTION_CASE -> {
                it as MasterPassCard
                // The selected card replaces any earlier selection; the value must be a
                // MasterPassCard.
                fragment.selectedCard = it
            }
            INIT_3D_CASE -> {
                it as Resource<*>
                when (it.status) {
                    Status.SUCCESS -> {
                        fragment.hideProgress()
                        val response = (it.data as InitMasterpassThreeDsViaCraftgateResponse?)
                        response?.returnUrl
                        // returnUrl is written to MasterPassInfo before show3DVerificationDialog
                        // is called; a null response writes null.
                        MasterPassInfo.returnUrl = response?.returnUrl
                        MasterpassManager.show3DVerificationDialog()
                    }
                    Status.LOADING -> fragment.showProgress()
                    Status.ERROR -> {
                        // In this case and the saved-card case an error only hides progress, and
                        // no toast is shown.
                        fragment.hideProgress()
                    }
                }
            }
            PAY_WITH_SAVED_CARD_CASE -> {
                it as Resource<*>
                when (it.status) {
                    Status.SUCCESS -> {
                        fragment.hideProgress()
                        // Hides progress before navigating, the reverse of the order in the
                        // default branch.
                        fragment.navigateToOrderCompleted(it.data as CompleteTransactionResponseModel?)
                    }
                    Status.LOADING -> fragment.showProgress()
                    Status.ERROR -> {
                        fragment.hideProgress()
                    }
                }
            }
            else -> {
                it as Resource<*>
                when (it.status) {
                    Status.SUCCESS -> {
                        fragment.navigateToOrderCompleted(it.data as CompleteTransactionResponseModel?)
                        fragment.hideProgress()
                        // The CVC field is cleared and the PIN dialog dismissed on both success
                        // and error, so neither outlives the payment attempt; binding must be
                        // non-null here.
                        fragment.binding!!.MCETCVC.text?.clear()
                        MasterpassManager.pinDialog?.dismiss()
                    }
                    Status.ERROR -> {
                        val error = it.message
                        Log.d("CREDITFRAGMENT", " error:$error")
                        fragment.showErrorToast(error)
                        fragment.hideProgress()
                        MasterpassManager.pinDialog?.dismiss()
                        fragment.binding!!.MCETCVC.text?.clear()
                    }
                    Status.LOADING -> fragment.showProgress()
                }
            }
        }
    }

    companion object {
        /**
         * Mode values read by onChanged; values outside 0 to 6 go to the default
         * payment-completion branch.
         */
        private const val PRIVACY_NOTICE_CASE = 2
        private const val GENERATE_TOKEN_CASE = 0
        private const val AGREEMENT_TEXT_CASE = 1
        private const val ON_TRANSACTION_AMOUNT_CHANGED = 3
        private const val MASTERPASS_CARD_SELECTION_CASE = 4
        private const val INIT_3D_CASE = 5
        private const val PAY_WITH_SAVED_CARD_CASE = 6
    }
}
