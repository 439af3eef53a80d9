/*
 * Reads the agreement request from intent extras, asks the view model to load the agreement text,
 * then draws whatever state the view model publishes. Order-based agreement types are fetched by
 * order ID alone, while every other type sends an AgreementModel built from the address, payment
 * and package extras. The Compose tree reacts to three parts of the state: a loading dialog while
 * a request runs, a one-time error snackbar that also closes the screen, and the agreement web
 * view once text arrives.
 */
package com.telnedex.beymen.v2.presentation.checkout.payment

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.telnedex.beymen.R
import com.telnedex.beymen.model.AgreementModel
import com.telnedex.beymen.model.PaymentMethod
import com.telnedex.beymen.utils.AgreementType
import com.telnedex.beymen.v2.presentation.ui.components.BeymenLoadingDialog
import com.telnedex.beymen.v2.presentation.ui.components.popup.BeymenPopupData
import com.telnedex.beymen.v2.presentation.ui.components.popup.BeymenPopupTypes
import com.telnedex.beymen.v2.presentation.ui.theme.BeymenAndroidTheme
import com.telnedex.beymen.v2.presentation.utils.showPopupInSnackbar
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class NewWebViewActivity : Hilt_NewWebViewActivity() {

    private val viewModel: NewWebViewActivityViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing extra gives null, which takes the else branch below and ends in the view
        // model's error state without any request.
        val agreementType = intent.getSerializableExtra("AGREEMENT_TYPE") as AgreementType?
        val paymentType = intent.getStringExtra("PAYMENT_TYPE")
        val cardNo = intent.getStringExtra("CARD_NO")
        val shippingAddressId = intent.getStringExtra("SHIPPING_ADDRESS_ID")
        val billingAddressId = intent.getStringExtra("BILLING_ADDRESS_ID")
        val pickupShippingAddressId = intent.getStringExtra("PICK_UP_LOCATION_ID")
        // DEFAULT_ID (0) is used when no ORDER_ID extra was passed.
        val orderId = intent.getIntExtra("ORDER_ID", DEFAULT_ID)
        val isSinglePackageSelected = intent.getBooleanExtra("IS_SINGLE_PACKAGE", false)
        val isMultipleGiftPackageSelected = intent.getBooleanExtra("IS_MULTIPLE_GIFT_PACKAGE", false)

        // Must be set before getCallAgreement, because the view model's response callbacks fall
        // back to this localized text.
        viewModel.defaultErrorMessage = getString(R.string.viewed_agreement_error)
        // These three types need only the order ID, so the address and payment extras are ignored
        // for them.
        if (agreementType == AgreementType.SALES_AGREEMENT_ORDER || agreementType == AgreementType.PRE_INFO_NOTE_ORDER || agreementType == AgreementType.PRIVACY_NOTICE_ORDER) {
            viewModel.getCallAgreement(agreementType, orderID = orderId)
        } else {
            // A PaymentMethod is built only when both cardNo and paymentType are present;
            // otherwise paymentMethods is sent as an empty list.
            val card = if (cardNo != null) paymentType?.let { PaymentMethod(it, cardNo) } else null
            val request = AgreementModel(
                shippingAddressID = shippingAddressId,
                billingAddressId = billingAddressId,
                pickupLocationId = pickupShippingAddressId,
                paymentMethods = arrayListOf<PaymentMethod>().apply {
                    card?.let { add(it) }
                },
                isSinglePackage = isSinglePackageSelected,
                isMultipleGiftPackage = isMultipleGiftPackageSelected,
            )
            viewModel.getCallAgreement(agreementType, request)
        }
        setContent {
            BeymenAndroidTheme {
                val uiState by viewModel.state.collectAsStateWithLifecycle()
                val context = LocalContext.current
                val view = LocalView.current

                if (uiState.isLoading)
                    BeymenLoadingDialog()

                // LaunchedEffect keyed on the message runs once per distinct error, so
                // recompositions do not repeat the snackbar.
                uiState.errorMessage?.let { message ->
                    LaunchedEffect(message) {
                        showPopupInSnackbar(
                            context = context,
                            view = view,
                            data = BeymenPopupData(
                                type = BeymenPopupTypes.ERROR,
                                title = message,
                            ),
                        )
                        // Clears the error from state before the activity closes.
                        viewModel.setErrorMessage(null)
                        finish()
                    }
                }

                // Nothing is drawn until txtContent becomes non-null, so the loading dialog or an
                // empty screen shows until then.
                uiState.txtContent?.let { htmlText ->
                    AgreementWebView(
                        title = R.string.text_contract,
                        loadUrl = htmlText,
                        onBackClick = { onBackPressedDispatcher.onBackPressed() },
                    )
                }
            }
        }
    }

    companion object {
        const val DEFAULT_ID = 0
    }
}
