/*
 * Observes LiveData for a payment-method selection fragment, and the constructor's kind picks one
 * of three handlers. Kind 0 reacts to a non-null value by requesting a Masterpass preparation and
 * observing that request with a kind 1 instance, so the first two kinds form a chain. Kind 1
 * copies the preparation response into the MasterPassInfo and MasterpassManager singletons and
 * then starts a background status check that reads those singletons back. Any other kind reads the
 * list of enabled payment methods into ConfigurationManager flags.
 */
package com.example.contactlesspaymentapp.view

import android.util.Log
import android.view.View
import android.widget.Toast

import androidx.lifecycle.Observer

import pelriren.masterpass.MasterPassServices
import pelriren.masterpass.util.MasterPassInfo

import com.telnedex.beymen.payment.Masterpass3DVerificationDialogContactless
import com.example.contactlesspaymentapp.ConfigurationManager
import com.example.contactlesspaymentapp.manager.CheckMasterpassStatusListener
import com.example.contactlesspaymentapp.manager.MasterpassManager
import com.example.contactlesspaymentapp.model.request.PrepareToCompleteRequestModel
import com.example.contactlesspaymentapp.model.response.PaymentMethodResponseModel
import com.example.contactlesspaymentapp.model.response.PrepareToMasterpassResponseModel
import com.example.contactlesspaymentapp.utils.Resource
import com.example.contactlesspaymentapp.utils.Status
import com.example.contactlesspaymentapp.viewmodel.CompleteViewModel

class PaymentMethodSelectionObserver(private val fragment: PaymentMethodSelectionContactlessFragment, private val kind: Int):Observer<Any?> {
    override fun onChanged(it: Any?) {
        when (kind) {
            0 -> {
                // Only nullness matters here: any non-null Long starts the preparation and its
                // value is never read.
                it as Long?
                if (it != null) {
                    // The current transaction code is stored as pending before the request goes
                    // out.
                    fragment.pendingId = fragment.transactionCode
                    CompleteViewModel.prepareMasterpassToComplete(
                        PrepareToCompleteRequestModel().apply {
                            customerGuid = fragment.transferModel?.guID
                            code = fragment.transactionCode
                            clientVersion = ConfigurationManager.clientVersion.toString()
                            client = "ANDROID"
                        }
                    ).observe(fragment.viewLifecycleOwner, PaymentMethodSelectionObserver(fragment, 1))
                }
            }
            1 -> {
                it as Resource<*>
                Log.d("PMSFRAGMENT", "prepare complete:" + it.data)
                when (it.status) {
                    Status.SUCCESS -> {
                        (it.data as PrepareToMasterpassResponseModel?)?.let {
                            fragment.prepareResponse = it
                            fragment.transferModel?.let { transfer ->
                                val context = fragment.requireContext()
                                val obs = PaymentMethodSelectionContactlessFragmentPrepareMasterpassObserverClosure1x1x1x1(fragment)
                                val phoneNumber = transfer.cellPhone
                                // A null phone number passes straight to the setup branch. A
                                // non-null number must start with "905" and be exactly 12
                                // characters: "905" plus nine digits passes, while a leading "0"
                                // with ten more digits (11 characters) goes to onError.
                                if (phoneNumber != null && (!phoneNumber.startsWith("905") || phoneNumber.length != 12)) {
                                    obs.onError()
                                } else {
                                    // The callback is registered before any Masterpass state is
                                    // set up.
                                    MasterpassManager.currentCallback = obs
                                    fragment.prepareResponse?.let { resp ->
                                        MasterpassManager.prepareToMasterpassResponseModel = resp
                                        MasterPassInfo.baseUrl = resp.clientUrl
                                        MasterPassInfo.clientId = resp.clientId.toString()
                                        MasterPassInfo.sendSmsLanguage = "tur"
                                        MasterPassInfo.macroMerchantId = resp.macroMerchantId
                                        MasterPassInfo.checksumData =
                                            "MASTERPASS_KEY_PLACEHOLDER_1"
                                        MasterPassInfo.checksumKey =
                                            "MASTERPASS_KEY_PLACEHOLDER_2"
                                        MasterpassManager.pendingToken = resp.token
                                        MasterpassManager.transactionReference =
                                            resp.referenceNo
                                        MasterpassManager.masterpassServices =
                                            MasterPassServices(context, phoneNumber)
                                        MasterpassManager.dialog3DMasterpass =
                                            Masterpass3DVerificationDialogContactless(context)
                                        MasterpassManager.operationType =
                                            MasterpassManager.MasterpassOperationType.CHECK_END_USER
                                        // These values are read into locals on the main thread
                                        // before the task starts, so the thread gets the values
                                        // just assigned above.
                                        val services = MasterpassManager.masterpassServices
                                        val token = MasterpassManager.prepareToMasterpassResponseModel.token
                                        val referenceNo = MasterpassManager.prepareToMasterpassResponseModel.referenceNo
                                        // Checks the user's Masterpass status on a background thread
                                        Thread(
                                            pelriren.masterpass.management.CheckMasterPassTask(
                                                services.masterPassManager,
                                                token,
                                                referenceNo,
                                                CheckMasterpassStatusListener()
                                            )
                                        ).start()
                                    }
                                }
                            }
                        }
                    }
                    Status.ERROR -> {
                        // The toast is shown even when the message is null.
                        it.message.also { err ->
                            Log.d("PMSFRAGMENT", " error:" + err)
                            Toast.makeText(
                                fragment.requireContext(),
                                err,
                                Toast.LENGTH_LONG
                            ).show()
                        }
                        // On failure the Masterpass info panel is hidden along with the progress
                        // indicator.
                        fragment.binding!!.CLMasterpassCardListInfo.setVisibility(View.GONE)
                        fragment.hideProgress()
                    }
                    Status.LOADING -> {
                        fragment.showProgress()
                    }
                    else -> { }
                }
            }
            else -> {
                // In every kind other than 0 and 1, a Resource that holds a
                // PaymentMethodResponseModel is expected.
                it as Resource<*>
                when (it.status) {
                    Status.SUCCESS -> {
                        Log.d("PMSFRAGMENT", "SUCCESS")
                        val data = it.data as PaymentMethodResponseModel?
                        data?.paymentMethods?.forEach { element ->
                            when (element.code) {
                                "credit_card" -> {
                                    ConfigurationManager.creditCardEnabled = true
                                }
                                "garanti_pay" -> {
                                    ConfigurationManager.garantiPayEnabled = true
                                }
                                "bkm_express" -> {
                                    ConfigurationManager.bkmEnabled = true
                                }
                            }
                        }
                    }
                    Status.ERROR -> {
                        it.message?.let {
                            Log.d("PMSFRAGMENT", "Error: " + it)
                        }
                        // Unlike the log call above, the toast is shown whether or not the message
                        // is null.
                        Toast.makeText(
                            fragment.requireContext(),
                            it.message,
                            Toast.LENGTH_LONG
                        ).show()
                    }
                    Status.LOADING -> {
                        Log.d("PMSFRAGMENT", "Loading")
                    }
                    else -> { }
                }
            }
        }
    }
}
