/*
 * Handles the results of the credit-card screen's LiveData requests, with observerType choosing
 * which response shape is expected and how the fragment reacts. Most branches cast the value to
 * Resource and switch on its status: LOADING shows progress, SUCCESS navigates or stores data on
 * the fragment, and ERROR logs and shows a message. The prepare branch (type 4) is the hub. It
 * copies card fields from the binding into the fragment. It then either starts a Masterpass
 * purchase-and-register for a card being saved, or starts a 3D or direct completion whose LiveData
 * is observed by other observers held on the fragment. The fragment is shared mutable state that
 * every branch reads and writes, and each binding access assumes the view still exists.
 */
package com.example.contactlesspaymentapp.view

import android.annotation.SuppressLint
import android.content.Context
import android.text.Html
import android.text.Spanned
import android.text.TextUtils
import android.util.Base64
import android.util.Log
import android.view.View
import android.widget.ArrayAdapter
import android.widget.CheckBox
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.lifecycle.Observer
import pelriren.masterpass.MasterPassServices
import com.example.contactlesspaymentapp.ContactMainActivity
import com.example.contactlesspaymentapp.R
import com.example.contactlesspaymentapp.manager.MasterpassManager
import com.example.contactlesspaymentapp.manager.PurchaseAndRegisterListener
import com.example.contactlesspaymentapp.model.response.AgreementsResponseModel
import com.example.contactlesspaymentapp.model.response.CompleteTransactionResponseModel
import com.example.contactlesspaymentapp.model.response.InstallmentCampaignResponseModel
import com.example.contactlesspaymentapp.model.response.Prepare3DToCompleteResponseModel
import com.example.contactlesspaymentapp.model.response.PrepareToCompleteResponseModel
import com.example.contactlesspaymentapp.utils.Resource
import com.example.contactlesspaymentapp.utils.Status
import com.example.contactlesspaymentapp.viewmodel.PrivacyNoticeResponseModel
import com.example.contactlesspaymentapp.viewmodel.CompleteViewModel

/**
 * Suppresses the lint warning for the locale-dependent String.format used to build the amount in
 * minor units.
 */
@SuppressLint("DefaultLocale")
class CreditCardObserver (
    private val fragment: CreditCardContactlessFragment,
    private val observerType: Int
) : Observer<Any?> {
    /**
     * The value is untyped, and each branch casts it to the type its observerType expects, so an
     * instance registered on the wrong LiveData throws ClassCastException on the first emission.
     * Types 0 to 7 are fixed cases, and any other number is treated as an installment-campaign
     * observer.
     */
    override fun onChanged(value: Any?) {
        when (observerType) {
            0 -> {
                // Completion result: on success the fragment moves to the order-completed screen
                // with the response, which may be null.
                val resource = value as Resource<*>
                when (resource.status) {
                    Status.LOADING -> fragment.showProgress()

                    Status.SUCCESS -> {
                        val completeTransactionResponseModel: CompleteTransactionResponseModel? =
                            resource.data as CompleteTransactionResponseModel?

                        fragment.hideProgress()
                        // The Masterpass PIN dialog, if one is open, is dismissed on both success
                        // and error, so it is closed whatever the outcome.
                        if (MasterpassManager.pinDialog != null) {
                            MasterpassManager.pinDialog!!.dismiss()
                        }

                        fragment.navigateToOrderCompleted(completeTransactionResponseModel)
                    }

                    Status.ERROR -> {
                        val message = resource.message
                        Log.d("CREDITFRAGMENT", " error:"+ message )
                        fragment.showErrorToast(message)
                        fragment.hideProgress()
                        if (MasterpassManager.pinDialog != null) {
                            MasterpassManager.pinDialog!!.dismiss()
                        }
                    }
                }
            }

            // Agreement result: the response's agreementText, or null when the data is null, goes
            // in a bundle to the agreement web view, and progress is hidden only after navigate
            // returns.
            1 -> {
                val resource = value as Resource<*>
                when (resource.status) {
                    Status.LOADING -> fragment.showProgress()

                    Status.SUCCESS -> {
                        val agreementsResponseModel: AgreementsResponseModel? =
                            resource.data as AgreementsResponseModel?

                        val perfectString: String? = agreementsResponseModel?.agreementText
                        val bundle = bundleOf("agreementText" to perfectString)
                        fragment.navController.navigate(
                            R.id.action_creditCardFragment_to_agreementWebViewData,
                            bundle,
                            null
                        )
                        fragment.hideProgress()
                    }

                    Status.ERROR -> {
                        val message = resource.message
                        Log.d("BKMFRAGMENT", " error:"+ message )
                        fragment.showErrorToast(message)
                        fragment.hideProgress()
                    }
                }
            }

            // Privacy notice result reuses type 1's destination and bundle key agreementText,
            // carrying the notice's result string instead of agreement text.
            2 -> {
                val resource = value as Resource<*>
                when (resource.status) {
                    Status.LOADING -> fragment.showProgress()

                    Status.SUCCESS -> {
                        val privacyNoticeResponseModel: PrivacyNoticeResponseModel? =
                            resource.data as PrivacyNoticeResponseModel?

                        val perfectString: String? = privacyNoticeResponseModel?.result
                        val bundle = bundleOf("agreementText" to perfectString)
                        fragment.navController.navigate(
                            R.id.action_creditCardFragment_to_agreementWebViewData,
                            bundle,
                            null
                        )
                        fragment.hideProgress()
                    }

                    Status.ERROR -> {
                        val message = resource.message
                        Log.d("BKMFRAGMENT", " error:"+ message )
                        fragment.showErrorToast(message)
                        fragment.hideProgress()
                    }
                }
            }

            // Receives a raw Long, not a Resource. A non-null code is stored as qrTransactionCode
            // first and prepareToComplete is called after, and null emissions are ignored.
            3 -> {
                if (value != null) {
                    fragment.qrTransactionCode = value as Long?
                    fragment.prepareToComplete()
                }
            }

            // Prepare result. LOADING and any other status fall into the empty else, so this
            // branch shows no progress while loading.
            4 -> {
                val resource = value as Resource<*>
                Log.d("CREDITFRAGMENT", "prepare complete:" + resource.data)
                when (resource.status) {
                    Status.SUCCESS -> {
                        // The response is stored on the fragment first. Card fields are then read
                        // from the binding with spaces removed, for example "1234 5678" becomes
                        // "12345678".
                        fragment.prepareResponse = resource.data as PrepareToCompleteResponseModel?
                        val cardName: String =
                            fragment.binding!!.ETNameOnCard.text.toString().trim()
                        val cardNumber: String =
                            fragment.binding!!.ETCardNumber.editableText.toString().replace(" ", "")
                                .trim()
                        val cardCvc: String =
                            fragment.binding!!.ETCvc.editableText.toString().replace(" ", "")
                                .trim()
                        val expireMonthText = fragment.expireMonthText
                        val expireYearText = fragment.expireYearText

                        fragment.cardName = cardName
                        fragment.cardNumber = cardNumber
                        fragment.cardCvc = cardCvc

                        // Convert String -> Int
                        fragment.expireMonthText = expireMonthText
                        // Expiry texts become ints: "07" gives 7 and a null text gives 0. A
                        // non-numeric text makes toInt throw NumberFormatException.
                        fragment.expireMonth = if (expireMonthText != null) expireMonthText.toInt() else 0
                        fragment.expireYearText = expireYearText
                        fragment.expireYear = if (expireYearText != null) expireYearText.toInt() else 0
                        val prepareRes: PrepareToCompleteResponseModel? = fragment.prepareResponse

                        // A card being saved always leaves this branch through the Masterpass path
                        // below and never reaches the 3D or direct completion, even when no
                        // purchase call is made.
                        if (fragment.isCardSaved) {
                            val cachedAmount = fragment.cachedAmount
                            // Worked example: cachedAmount 12.5 formats as "12.50" (or "12,50"),
                            // and removing the separator gives 1250. A null cachedAmount leaves
                            // the previous amountInMinorUnits in place.
                            if (cachedAmount != null) {
                                // Amount in minor units, whatever the locale's decimal separator
                                fragment.amountInMinorUnits = String.format("%.2f", cachedAmount)
                                    .replace(".", "").replace(",", "").toInt()
                            }

                            val context: Context = fragment.requireContext()
                            // The CheckBox is created in code rather than taken from the layout,
                            // and is checked before being handed to purchaseAndRegister.
                            val checkBox = CheckBox(context)
                            checkBox.setChecked(true)
                            val installmentResponse = fragment.installmentResponse
                            val installments = if (installmentResponse != null) installmentResponse.installments else null
                            // Nothing is sent when the installment list is null or empty, or when
                            // the amount or the selected count is zero. installmentIndex is read
                            // as 1-based, so index 1 reads element 0, and a null element or count
                            // gives 0.
                            if (installments != null && !installments.isEmpty()) {
                                fragment.installmentCount = installmentResponse?.installments
                                    ?.get(fragment.installmentIndex - 1)?.count ?: 0
                                if (fragment.amountInMinorUnits != 0 && fragment.installmentCount != 0) {
                                    // An empty MasterPass card name stops the flow with a field error
                                    // before any Masterpass state is changed.
                                    if (TextUtils.isEmpty(fragment.binding!!.ETMasterPassCardName.text.toString())) {
                                        fragment.binding!!.TILMasterPassCardName.setError("Bu alan boş bırakılamaz.") // ✅ Hata mesajı gösteriyor
                                        return
                                    }
                                    // The entered name is stored and the field's error cleared
                                    // before the remaining state is read for the call.
                                    fragment.masterpassCardName = fragment.binding!!.ETMasterPassCardName.text.toString()
                                    fragment.binding!!.TILMasterPassCardName.setErrorEnabled(false) // ✅ Hata mesajını temizle

                                    val cardNumberView = fragment.binding!!.ETCardNumber
                                    val expireMonth: Int = fragment.expireMonth
                                    val expireYear: Int = fragment.expireYear
                                    val amountInMinorUnits: Int = fragment.amountInMinorUnits
                                    val masterpassCardName = fragment.masterpassCardName
                                    val cardCvcView = fragment.binding!!.ETCvc
                                    // The host activity must be ContactMainActivity; otherwise the
                                    // cast throws ClassCastException.
                                    val currentActivity = fragment.activity as ContactMainActivity

                                    // MasterpassManager's shared operationType, currentActivity
                                    // and currentCallback are assigned before purchaseAndRegister
                                    // is called, so they describe this purchase while it runs. Any
                                    // later flow that sets them replaces these values.
                                    MasterpassManager.operationType = MasterpassManager.MasterpassOperationType.PURCHASE_REGISTER
                                    MasterpassManager.currentActivity = currentActivity
                                    MasterpassManager.currentCallback =
                                        CreditCardContactlessFragmentPurchaseAndRegisterForMasterpassClosure2x1x1(fragment)

                                    // Progress is shown through the activity on the UI thread, not
                                    // through the fragment's own showProgress.
                                    currentActivity.runOnUiThread { currentActivity.showProgress() }

                                    val services: MasterPassServices =
                                        MasterpassManager.masterpassServices

                                    val pendingToken: String? = MasterpassManager.pendingToken
                                    val transactionRef: String? = MasterpassManager.transactionReference

                                    // Card number and CVC are passed as the views themselves,
                                    // while expiry, amount and name are the values computed above.
                                    // The pending token and transaction reference come from
                                    // MasterpassManager and may be null.
                                    services.masterPassManager.purchaseAndRegister(
                                        pendingToken,
                                        cardNumberView,
                                        expireMonth,
                                        expireYear,
                                        amountInMinorUnits,
                                        masterpassCardName,
                                        transactionRef,
                                        1,
                                        cardCvcView,
                                        checkBox,
                                        PurchaseAndRegisterListener()
                                    )
                                }
                            }

                            return
                        }

                        // For a card not being saved, is3D picks the route: true starts 3D
                        // preparation, false completes directly, and null does neither, so no
                        // request is sent.
                        val is3D: Boolean? = prepareRes?.is3D
                        val completeRequest = fragment.completeRequest
                        val completeHeaderAndPathRequest = fragment.completeHeaderAndPathRequest
                        if (is3D == true) {
                            fragment.showProgress()
                            Log.d("CREDITFRAGMENT", "3D is necessary:" + fragment.prepareResponse?.is3D)
                            fragment.fillCompleteRequests()
                            val initResponse = fragment.initResponse
                            // Both routes pick their call by
                            // initResponse.craftgateSettings.creditCardActive, where a null
                            // initResponse or null settings counts as inactive. The 3D result is
                            // observed by craftgatePrepare3DObserver or prepare3DObserver on the
                            // view lifecycle, and the direct result by completeObserver.
                            if (initResponse != null && initResponse.craftgateSettings?.creditCardActive == true) {
                                CompleteViewModel.prepareCraftgate3DToComplete(
                                    completeHeaderAndPathRequest,
                                    fragment.craftgateCompleteRequest
                                ).observe(fragment.viewLifecycleOwner, fragment.craftgatePrepare3DObserver)
                            } else {
                                CompleteViewModel.prepare3DToComplete(
                                    completeHeaderAndPathRequest, completeRequest
                                ).observe(fragment.viewLifecycleOwner, fragment.prepare3DObserver)
                            }
                        } else if (is3D == false) {
                            fragment.showProgress()
                            fragment.fillCompleteRequests()
                            val initResponse = fragment.initResponse
                            val completeObserver = fragment.completeObserver
                            if (initResponse != null && initResponse.craftgateSettings?.creditCardActive == true) {
                                CompleteViewModel.completeCraftgateTransaction(
                                    completeHeaderAndPathRequest, completeRequest
                                ).observe(fragment, completeObserver)
                            } else {
                                CompleteViewModel.completeTransaction(
                                    completeHeaderAndPathRequest, completeRequest
                                ).observe(fragment, completeObserver)
                            }
                        }

                    }

                    // A failed prepare only logs and shows the message.
                    Status.ERROR -> {
                        val message = resource.message
                        Log.d("CREDITFRAGMENT", " error:"+ message )
                        fragment.showErrorToast(message)
                    }

                    else -> {}
                }
            }

            // 3D preparation result: the HTML content passes unchanged through
            // app3DWebViewTransferViewModel.url. The 3D web view screen gets prepareRequest.code
            // under qrCodeWithBundle.
            5 -> { // prepare3DObserver
                val resource = value as Resource<*>
                Log.d("CREDITFRAGMENT", " prepare 3D:" + resource.status)
                when (resource.status) {
                    Status.LOADING -> fragment.showProgress()
                    Status.SUCCESS -> {
                        val responseBody: Any? = resource.data
                        Log.d("CREDITFRAGMENT", "get html content" + responseBody)

                        val prepare3DToCompleteResponseModel: Prepare3DToCompleteResponseModel? =
                            responseBody as Prepare3DToCompleteResponseModel?

                        val transferViewModel = fragment.app3DWebViewTransferViewModel
                        val htmlContent: String? = prepare3DToCompleteResponseModel?.htmlContent

                        // The url is set before navigating, so the value is already in the
                        // transfer view model when the destination opens. setValue must run on the
                        // main thread, and LiveData observers are called there.
                        transferViewModel.url.setValue(htmlContent)

                        val qrCodeWithBundle: Long? = fragment.prepareRequest.code
                        val bundle = bundleOf("qrCodeWithBundle" to qrCodeWithBundle)
                        fragment.navController.navigate(
                            R.id.action_creditCardContactlessFragment_to_webView3DContactlessFragment,
                            bundle,
                            null
                        )
                        fragment.hideProgress()
                    }

                    // Errors here use a long Toast directly rather than showErrorToast.
                    Status.ERROR -> {
                        val message = resource.message
                        Log.d("CREDITFRAGMENT", " error:"+ message )
                        Toast.makeText(fragment.requireContext(), message, Toast.LENGTH_LONG).show()
                        fragment.hideProgress()
                    }
                }
            }

            // Same as type 5, except that htmlContent arrives Base64-encoded and is decoded as
            // UTF-8 first, and the bundle also carries isCraftgateCreditCardActive set to true.
            6 -> { // craftgatePrepare3DObserver
                val resource = value as Resource<*>
                Log.d("CREDITFRAGMENT", " prepare 3D:" + resource.status)
                when (resource.status) {
                    Status.LOADING -> fragment.showProgress()
                    Status.SUCCESS -> {
                        val responseBody: Any? = resource.data
                        Log.d("CREDITFRAGMENT", "get html content" + responseBody)

                        val prepare3DToCompleteResponseModel: Prepare3DToCompleteResponseModel? =
                            responseBody as Prepare3DToCompleteResponseModel?
                        val base64String: String? =
                            prepare3DToCompleteResponseModel?.htmlContent

                        var htmlContent: String? = null
                        // A null field leaves htmlContent null, so the view model receives null.
                        // Malformed Base64 makes decode throw IllegalArgumentException.
                        if (base64String != null) {
                            val decodedBytes =
                                Base64.decode(base64String, Base64.DEFAULT)
                            htmlContent = String(
                                decodedBytes,
                                Charsets.UTF_8
                            )
                        }

                        fragment.app3DWebViewTransferViewModel.url.setValue(htmlContent)

                        val qrCodeWithBundle: Long? = fragment.prepareRequest.code
                        val bundle = bundleOf(
                            "qrCodeWithBundle" to qrCodeWithBundle,
                             "isCraftgateCreditCardActive" to true
                        )
                        fragment.navController.navigate(
                            R.id.action_creditCardContactlessFragment_to_webView3DContactlessFragment,
                            bundle, null
                        )
                        fragment.hideProgress()
                    }

                    Status.ERROR -> {
                        val message = resource.message
                        Log.d("CREDITFRAGMENT", " error:"+ message )
                        Toast.makeText(fragment.requireContext(), message, Toast.LENGTH_LONG).show()
                        fragment.hideProgress()
                    }
                }
            }

            // Direct completion result: like type 0 but without dismissing the Masterpass PIN
            // dialog, and navigation happens before progress is hidden.
            7 -> { // completeObserver
                val resource = value as Resource<*>
                Log.d("CREDITFRAGMENT", "after complete:" + resource.status)
                when (resource.status) {
                    Status.LOADING -> fragment.showProgress()
                    Status.SUCCESS -> {
                        val completeTransactionResponseModel: CompleteTransactionResponseModel? =
                            resource.data as CompleteTransactionResponseModel?

                        fragment.navigateToOrderCompleted(completeTransactionResponseModel);
                        fragment.hideProgress()
                    }

                    Status.ERROR -> {
                        val message = resource.message
                        Log.d("CREDITFRAGMENT", " error:"+ message )
                        fragment.showErrorToast(message)
                        fragment.hideProgress()
                    }
                }
            }

            else -> {
                // Any other observerType handles installment campaigns. The response is stored on
                // the fragment, and each campaign message is appended to campaignLabels, with the
                // extra-installment container shown when at least one campaign exists.
                val resource = value as Resource<*>

                when (resource.status) {
                    Status.SUCCESS -> {
                        val campaignResponse = resource.data as InstallmentCampaignResponseModel?
                        fragment.campaignResponse = campaignResponse

                        val campaigns = campaignResponse?.campaigns
                        if (campaigns != null) {
                            for (campaign in campaigns) {
                                fragment.binding!!.CLInstallmentExtraSpinner.setVisibility(View.VISIBLE)
                                fragment.campaignLabels.add(campaign.message)
                            }
                        }
                    }

                    Status.ERROR -> {
                        if (resource.message != null) {
                            Log.d("CREDITFRAGMENT", "Error: " + resource.message)
                        }
                    }

                    Status.LOADING -> Log.d(
                        "CREDITFRAGMENT",
                        "Loading"
                    )
                }
                fragment.campaignLabels.size


                // The spinner adapter and its selection listener are set after the status switch,
                // so they are rebuilt on every emission, LOADING and ERROR included, from whatever
                // campaignLabels already holds. This branch never clears that list.
                val adapter = ArrayAdapter(
                    fragment.requireContext(),
                    R.layout.spinner_dropdown_item,
                    fragment.campaignLabels
                )

                adapter.setDropDownViewResource(R.layout.spinner_dropdown_item)
                fragment.binding!!.SPAdditionalTaksitSpinner.setAdapter(adapter)
                adapter.notifyDataSetChanged()

                fragment.binding!!.SPAdditionalTaksitSpinner.setOnItemSelectedListener(
                    CreditCardContactlessFragmentInstallmentCampaignObserverClosure1x2(
                        fragment
                    )
                )

                val campaignResponse = fragment.campaignResponse
                // Additional installment text is shown only when non-empty, rendered from HTML in
                // compact mode. When it is empty, the container's visibility is left as it was.
                if (campaignResponse != null && !TextUtils.isEmpty(campaignResponse.additionalInstallmentText)) {
                    fragment.binding!!.CLGarantiPayExtraInstallment.setVisibility(View.VISIBLE)
                    val htmlText: Spanned? = Html.fromHtml(
                        fragment.campaignResponse?.additionalInstallmentText,
                        Html.FROM_HTML_MODE_COMPACT
                    )
                    fragment.binding!!.TWGarantiPayExtraInstallmentText.setText(htmlText)
                }
            }
        }
    }
}
