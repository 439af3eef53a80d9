/*
 * Builds the checkout payment step. It loads the price summary and works out which payment method
 * the pay button will submit from the selected tab and the view model's payment type. It then
 * sends each pay click through contract approval, field or selection checks, analytics and
 * viewModel.checkFastProducts. Deep-link results that the view model places in paymentUiState are
 * handled during composition and cleared afterwards, and dialogs for a changed order amount or a
 * required installment come from LaunchedEffect blocks keyed on view-model flags. The selected
 * MasterPass card comes in through the current back stack entry's savedStateHandle under the key
 * "selectedCard".
 */
package com.telnedex.beymen.v2.presentation.checkout.payment

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.util.ArrayMap

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.TabRow
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController

import pelriren.masterpass.attributes.MasterPassEditText
import pelriren.masterpass.data.MasterPassCard

import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustEvent
import com.telnedex.beymen.BeymenApplication
import com.telnedex.beymen.R
import com.telnedex.beymen.model.AddressModel
import com.telnedex.beymen.model.DeliveryToPaymentModel
import com.telnedex.beymen.utils.AgreementType
import com.telnedex.beymen.v2.analytics.AdjustEventConstantV2
import com.telnedex.beymen.v2.analytics.AdjustManagerV2
import com.telnedex.beymen.v2.presentation.basket.mybasket.ContractType
import com.telnedex.beymen.v2.presentation.checkout.components.CheckoutProgressBarComponent
import com.telnedex.beymen.v2.presentation.checkout.components.CheckoutProgressBarSteps
import com.telnedex.beymen.v2.presentation.checkout.components.PacketType
import com.telnedex.beymen.v2.presentation.checkout.payment.digitalpayments.DigitalPaymentsScreen
import com.telnedex.beymen.v2.presentation.ui.components.ContentWithFixedFooter
import com.telnedex.beymen.v2.presentation.ui.components.popup.BeymenPopupData
import com.telnedex.beymen.v2.presentation.ui.components.popup.BeymenPopupTypes
import com.telnedex.beymen.v2.presentation.ui.theme.LightGray
import com.telnedex.beymen.v2.presentation.ui.theme.White
import com.telnedex.beymen.v2.presentation.utils.bottomsheet.ComposableDialogManager
import com.telnedex.beymen.v2.presentation.utils.openPaymentWebView
import com.telnedex.beymen.v2.presentation.utils.showBeymenPopup
import com.telnedex.beymen.v2.presentation.utils.showPopup

import java.util.concurrent.atomic.AtomicReference

import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * deliveryToPaymentModel supplies the pick-up flag, the addresses and the packaging flags used by
 * both the price request and the contract web views. onBackClick is passed straight to the footer
 * layout's top bar.
 */
@Composable
fun PaymentOptionsScreen(
    viewModel: PaymentOptionsViewModel,
    deliveryToPaymentModel: DeliveryToPaymentModel,
    navController: NavController,
    onBackClick: () -> Unit
) {
    // Feeds the footer's model, so the totals shown beside the pay button follow the view model's
    // cartSummaries flow.
    val cartInfo = viewModel.cartSummaries.collectAsStateWithLifecycle()
    // The state holder itself is handed to the tab indicator and tab closures so they can change
    // the index, while selectedTabIndex only reads it; 0 is the card tab and 1 is the digital
    // payments tab.
    val selectedTabIndexState = remember { mutableIntStateOf(0) }
    val selectedTabIndex by selectedTabIndexState
    val context = LocalContext.current
    // Starts red, turns error600 when pay is pressed without contract approval, and goes back to
    // red when an information click leaves validation active.
    var approvalColor: Color by remember { mutableStateOf(com.telnedex.beymen.v2.presentation.ui.theme.red) }
    val view = (LocalView.current)
    val uiState = viewModel.optionsState.collectAsStateWithLifecycle()
    val paymentUiState = viewModel.paymentUiState.collectAsStateWithLifecycle()


    // Starts at null, so on the first composition selectedCardFlow and selectedCard are null and
    // the card tab gets a null cardSelected until the back stack entry is emitted.
    val lifecycleRegistry = navController.currentBackStackEntryFlow.collectAsState(initial = null)
    val digitalPaymentsUiState =
        (viewModel.digitalPaymentsState.collectAsStateWithLifecycle())
    // getStateFlow defaults to null, so the card stays null until something sets "selectedCard" on
    // this entry's savedStateHandle.
    val selectedCardFlow =
        lifecycleRegistry.value?.savedStateHandle?.getStateFlow<MasterPassCard?>("selectedCard", null)
    val selectedCard = selectedCardFlow?.collectAsStateWithLifecycle()
    val title = stringResource(R.string.text_contract)
    val creditTabScrollState = rememberScrollState()
    // The pay click lambda is not composable, so scrolling the content back up after a failed
    // check is launched on this remembered scope.
    val scope = rememberCoroutineScope()

    // Keyed on isPickUp, so the summary is requested when the screen first composes and again only
    // if that flag changes.
    LaunchedEffect(key1 = deliveryToPaymentModel.isPickUp) {
        viewModel.getPriceSummary(
            isPickUp = deliveryToPaymentModel.isPickUp,
            isBeymenProductsGetTogether = viewModel.deliveryInfo?.isBeymenProductsGetTogether,
            isProductsSent = viewModel.deliveryInfo?.packetType == PacketType.Separately
        )
        // Kept on the view model because the contract web views below read shippingAddress and
        // billingAddress from there and not from deliveryToPaymentModel.
        viewModel.billingAddress = deliveryToPaymentModel.billingAddress
        viewModel.shippingAddress = deliveryToPaymentModel.shippingAddress
        viewModel.deliveryInfo = deliveryToPaymentModel
    }

    // Runs in the composition body whenever garantiPayResult is non-null. The URL is the
    // "AndroidDeepLink" value of the first appLinks entry; a null or empty appLinks list gives a
    // null URL.
    paymentUiState.value.garantiPayResult?.let {

        val url: String? =
            if (it.appLinks != null)
                if (it.appLinks.isNotEmpty())
                    (it.appLinks[0] as ArrayMap<String, String>)["AndroidDeepLink"]
                else
                    null
            else
                null

        // Any exception from startActivity, for example no installed app handling the ACTION_VIEW
        // intent, shows an error popup and does not stop the screen.
        try {
            context.startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse(url)
                )
            )
        } catch (e: Exception) {
            context.showPopup(
                view = view,
                popupData = BeymenPopupData(
                    type = BeymenPopupTypes.ERROR,
                    message = "Linki a\u00e7abilecek bir uygulama bulunamad\u0131."
                )
            )
        }
        // Runs after both success and failure, so the next recomposition does not start the deep
        // link again.
        viewModel.mutablePaymentState.update { state -> state.copy(garantiPayResult = null) }


    }
    // Tries worldmobilDeeplink first and mobilsubeDeeplink second. If both launches throw, it
    // shows appNotFoundBottomSheet; clearPaymentUiState is called on each of the three outcomes.
    paymentUiState.value.worldPayResult?.let {

        try {
            context.startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse(it.worldmobilDeeplink)
                )
            )
            viewModel.clearPaymentUiState()
        } catch (e: Exception) {
            try {
                context.startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse(it.mobilsubeDeeplink)
                    )
                )
                viewModel.clearPaymentUiState()

            } catch (e: Exception) {
                // The context is cast to Activity here, so this path needs the composition to be
                // hosted directly by an Activity.
                ComposableDialogManager.show(
                    context = context as Activity,
                    content = appNotFoundBottomSheet
                )
                viewModel.clearPaymentUiState()
            }
        }
    }
    // Payment method derived from the selected tab and the selected payment type
    val paymentMethod = AtomicReference<PaymentMethodTypes?>()
    // Cases: tab 0 with CREDIT_CARD_PAYMENT gives CREDIT_CARD_PAYMENT; tab 0 with MP_PAYMENT and a
    // non-null MasterPass token gives MASTERPASS_PAYMENT; tab 0 with MP_PAYMENT and a null token
    // falls back to CREDIT_CARD_PAYMENT. Tab 1 gives GARANTI_PAYMENT, but the pay click picks the
    // real digital method again from the selected digital payment.
    paymentMethod.set(
        if (selectedTabIndex == 0) {
            if (viewModel.paymentTypeState.value == PaymentType.CREDIT_CARD_PAYMENT) {
                PaymentMethodTypes.CREDIT_CARD_PAYMENT
            } else {
                if (viewModel.masterPassDataFlow.value.token != null && viewModel.paymentTypeState.value == PaymentType.MP_PAYMENT
                ) {
                    PaymentMethodTypes.MASTERPASS_PAYMENT
                } else {
                    PaymentMethodTypes.CREDIT_CARD_PAYMENT
                }
            }

        } else PaymentMethodTypes.GARANTI_PAYMENT
    )
    // Keyed on the flag's value. When it is true and amount control is active, the dialog is shown
    // and the flag is reset; setting it to false changes the key, and the relaunched effect takes
    // the else branch, which only sets false again.
    LaunchedEffect(viewModel.isOrderAmountChanged.value) {
        if (viewModel.isOrderAmountChanged.value && viewModel.isAmountControlActive) {
            // The closure receives the paymentMethod reference and not its current value, so it
            // reads whatever method is set when it runs.
            ComposableDialogManager.show(context,
                content = { PaymentOptionsScreenPaymentOptionsScreenClosure4x1(
                    viewModel,
                    context,
                    paymentMethod
                ).invoke() })
            viewModel.isOrderAmountChanged.value = false
        } else {
            viewModel.isOrderAmountChanged.value = false
        }
    }
    val nonFastProduct = uiState.value.nonFastProduct
    // Restarts when nonFastProduct or the installment flag changes and shows the dialog only while
    // isInstallmentRequired is true; this effect never resets that flag.
    LaunchedEffect(nonFastProduct, viewModel.isInstallmentRequired.value) {
        if (viewModel.isInstallmentRequired.value) {
            ComposableDialogManager.show(context,
                content = { PaymentOptionsScreenPaymentOptionsScreenClosure5x1(viewModel, uiState, context).invoke() })
        }
    }
    // Resolved here because stringResource can only be called from composition, and the click
    // handler below needs the text.
    val contractInfoText = stringResource(R.string.please_accept_contract)

    // The footer owns the contract approval row and the pay button; isContractApproved and the
    // three approval colours are read again on each recomposition.
    ContentWithFixedFooter(
        backgroundColor = White,
        onBackClick = onBackClick,
        titleText = stringResource(R.string.text_payment_options),
        pageDescription = stringResource(R.string.text_pay),
        labelStyle = TextStyle(
            color = com.telnedex.beymen.v2.presentation.ui.theme.red,
            fontSize = 17.5.sp,
            lineHeight = 22.sp
        ),
        topBarButtonIcon = R.drawable.ic_back,
        titleMaxLength = 62,
        secondButtonTextColor = LightGray,
        isPaymentButtonVisible = true,
        isContractApproved = viewModel.isValidationActive(),
        approvalTextColor = approvalColor,
        approvalIconColor = approvalColor,
        approvalBorderColor = approvalColor,
        model = cartInfo.value,
        onInformationClick = {
            viewModel.isAgreementAccepted.value = it
            if (viewModel.isValidationActive())
                approvalColor = com.telnedex.beymen.v2.presentation.ui.theme.red
        },
        paymentClicked = {
            if (paymentMethod.get() == PaymentMethodTypes.CREDIT_CARD_PAYMENT) {
                // isValidationActive gates every payment path: when it is false, the user gets the
                // contract popup and nothing is submitted.
                if (viewModel.isValidationActive()) {
                    // validateCardFields must run before isValidationAll is read, because the flag
                    // is checked right after the call.
                    viewModel.validateCardFields()
                    if (viewModel.isValidationAll) {
                        // Analytics are sent only once the card fields pass; an empty AddressModel
                        // is passed, not the stored addresses.
                        BeymenApplication.analyticsV2.trackCheckout(
                            "/paymentmethod",
                            "add_payment_info",
                            viewModel.paymentUiState.value.orderItems?.cart,
                            AddressModel(),
                            BeymenApplication.getClientPreferences().getUser(),
                            "payment",
                            false,
                            BeymenApplication.getClientPreferences().getUserProperty(),
                            viewModel.getPaymentMethodLabel(),
                            BeymenApplication.pageViewSource
                        )
                        // A new MasterPassEditText is built from the context on every click, and
                        // paymentMethod is non-null here because this branch is only entered when
                        // it equals CREDIT_CARD_PAYMENT.
                        viewModel.checkFastProducts(
                            editText = MasterPassEditText(context),
                            paymentMethodType = paymentMethod.get()!!
                        )
                    } else {
                        // When card fields fail, the closure launched with the scroll state and
                        // view model takes care of the scroll response.
                        scope.launch(
                            block = PaymentOptionsScreenPaymentOptionsScreenClosure7x1(creditTabScrollState, viewModel)
                        )
                    }
                } else {
                    // Switches the approval row to the error colour so the unaccepted contract is
                    // marked next to the popup.
                    approvalColor =
                        com.telnedex.beymen.v2.presentation.ui.theme.error600
                    context.showPopup(
                        view = view,
                        popupData = BeymenPopupData(
                            type = BeymenPopupTypes.ERROR,
                            message = contractInfoText
                        )
                    )
                }
            } else {
                // Reached for MASTERPASS_PAYMENT on the card tab and for any selection on the
                // digital tab.
                if (viewModel.isValidationActive()) {
                    if (selectedTabIndex == 0) {
                        // A stored MasterPass card must be chosen. Unlike the card and digital
                        // paths, this path submits without a trackCheckout call.
                        if (viewModel.getSelectedMasterPassCard() != null) {
                            viewModel.checkFastProducts(
                                editText = MasterPassEditText(context),
                                paymentMethodType = paymentMethod.get()!!
                            )
                        } else {
                            context.showPopup(
                                view = view,
                                popupData = BeymenPopupData(
                                    type = BeymenPopupTypes.ERROR,
                                    message = "\u00d6deme i\u015flemi i\u00e7in l\u00fctfen bir kart se\u00e7iniz."
                                )
                            )
                            // After the missing-card popup, the launched closure is given only the
                            // scroll state.
                            scope.launch(
                                block = PaymentOptionsScreenPaymentOptionsScreenClosure7x2(creditTabScrollState)
                            )
                        }
                    }
                    // The digital tab finds its method from the selected digital payment, so the
                    // GARANTI_PAYMENT placeholder in paymentMethod is not used here.
                    if (selectedTabIndex == 1) {
                        if (viewModel.getSelectedDigitalPayment() != null) {
                            // For example, SHOPPING_CREDIT submits WORLD_PAYMENT_CREDIT and
                            // WORLD_PAY submits WORLD_PAYMENT; GARANTI_PAY and any other value
                            // submit GARANTI_PAYMENT.
                            val paymentType = when (viewModel.getSelectedDigitalPayment()) {
                                DigitalPayments.SHOPPING_CREDIT -> {
                                    PaymentMethodTypes.WORLD_PAYMENT_CREDIT
                                }

                                DigitalPayments.WORLD_PAY -> {
                                    PaymentMethodTypes.WORLD_PAYMENT
                                }

                                DigitalPayments.GARANTI_PAY -> {
                                    PaymentMethodTypes.GARANTI_PAYMENT
                                }

                                else -> {
                                    PaymentMethodTypes.GARANTI_PAYMENT
                                }
                            }
                            BeymenApplication.analyticsV2.trackCheckout(
                                "/paymentmethod",
                                "add_payment_info",
                                viewModel.paymentUiState.value.orderItems?.cart,
                                AddressModel(),
                                BeymenApplication.getClientPreferences().getUser(),
                                "payment",
                                false,
                                BeymenApplication.getClientPreferences().getUserProperty(),
                                viewModel.getPaymentMethodLabel(),
                                BeymenApplication.pageViewSource
                            )
                            viewModel.checkFastProducts(
                                editText = MasterPassEditText(context),
                                paymentMethodType = paymentType
                            )
                        } else {
                            // With no digital payment chosen, the error is shown through the view
                            // extension, and there is no scroll or submission.
                            view.showBeymenPopup(
                                popupData = BeymenPopupData(
                                    type = BeymenPopupTypes.ERROR,
                                    message = "L\u00fctfen bir \u00f6deme y\u00f6ntemi se\u00e7iniz."
                                )
                            )
                        }
                    }
                } else {
                    approvalColor =
                        com.telnedex.beymen.v2.presentation.ui.theme.error600
                    context.showPopup(
                        view = view,
                        popupData = BeymenPopupData(
                            type = BeymenPopupTypes.ERROR,
                            message = contractInfoText
                        )
                    )
                }

            }
        },
        onTextInSelectableTextClick = { agreement ->
            when (agreement) {
                // Each contract link opens the same payment web view with the same addresses and
                // packaging flags; only agreementType differs: NOTICE gives PRIVACY_NOTICE, PRE
                // gives PRE_INFO, DISTANCE gives SALES_AGREEMENT. Other contract types do nothing.
                ContractType.NOTICE -> {
                    openPaymentWebView(
                        context = context,
                        title = title,
                        deliveryToPaymentModel = deliveryToPaymentModel,
                        shippingAddress = viewModel.shippingAddress,
                        billingAddress = viewModel.billingAddress,
                        agreementType = AgreementType.PRIVACY_NOTICE,
                        isSinglePackage = deliveryToPaymentModel.isBeymenProductsGetTogether,
                        isMultipleGiftPackage = deliveryToPaymentModel.packetType == PacketType.Separately
                    )
                }

                ContractType.PRE -> {
                    openPaymentWebView(
                        context = context,
                        title = title,
                        deliveryToPaymentModel = deliveryToPaymentModel,
                        shippingAddress = viewModel.shippingAddress,
                        billingAddress = viewModel.billingAddress,
                        agreementType = AgreementType.PRE_INFO,
                        isSinglePackage = deliveryToPaymentModel.isBeymenProductsGetTogether,
                        isMultipleGiftPackage = deliveryToPaymentModel.packetType == PacketType.Separately
                    )
                }

                ContractType.DISTANCE -> {
                    openPaymentWebView(
                        context = context,
                        title = title,
                        deliveryToPaymentModel = deliveryToPaymentModel,
                        shippingAddress = viewModel.shippingAddress,
                        billingAddress = viewModel.billingAddress,
                        agreementType = AgreementType.SALES_AGREEMENT,
                        isSinglePackage = deliveryToPaymentModel.isBeymenProductsGetTogether,
                        isMultipleGiftPackage = deliveryToPaymentModel.packetType == PacketType.Separately,
                    )
                }

                else -> {}
            }
        },
        getContent = {
            Column(
                modifier = Modifier.verticalScroll(creditTabScrollState),
                horizontalAlignment = Alignment.Start,
                verticalArrangement = Arrangement.Top
            ) {
                // The progress bar is fixed at the payment options step for this screen.
                CheckoutProgressBarComponent(
                    steps = CheckoutProgressBarSteps.PAYMENT_OPTIONS_STEP
                )

                Spacer(
                    Modifier
                        .size(9.dp)
                )
                // With a Unit key this effect starts once, when the content first enters
                // composition, and is not restarted by later recompositions.
                LaunchedEffect(key1 = Unit, block = PaymentOptionsScreenPaymentOptionsScreenClosure9x1x1())
                // Null when the digital payments response has not arrived, which gives the
                // card-only layout; null entries and null settings count as inactive.
                val showTabRow =
                    digitalPaymentsUiState.value.digitalPaymentsResponseModel?.any {
                        it?.settings?.isGarantiPayActive == true || it?.settings?.isWorldPayDigitalPaymentActive == true || it?.settings?.isWorldPayShoppingCreditActive == true
                    }

                if (showTabRow == true) {
                    // Tabs are only shown when at least one digital payment setting is active, so
                    // tab 1 cannot be selected without one.
                    TabRow(selectedTabIndex = selectedTabIndex,
                        modifier = Modifier.height(54.dp),
                        backgroundColor = Color.White,
                        indicator = { PaymentOptionsScreenPaymentOptionsScreenClosure9x1x2(selectedTabIndexState).invoke(it) },
                        tabs = { PaymentOptionsScreenPaymentOptionsScreenClosure9x1x3(selectedTabIndexState).invoke() }
                    )

                    // Display the content based on the selected tab
                    when (selectedTabIndex) {
                        0 -> {
                            // Both tabs share creditTabScrollState with the outer Column, so the
                            // scroll closures launched from the pay click move this same content.
                            CreditAndDebitCardTab(
                                viewModel = viewModel,
                                deliveryToPaymentModel = deliveryToPaymentModel,
                                navController = navController,
                                cardSelected = selectedCard?.value,
                                creditTabScrollState
                            )
                            // Sent from the composition body, so the Adjust event fires each time
                            // this branch is recomposed, not once per tab selection.
                            Adjust.trackEvent(
                                AdjustEvent(
                                    AdjustEventConstantV2.ADJUST_EVENT_CHECKOUT_EVENT_KEY.adjustKey
                                )
                            )

                        }

                        1 -> {
                            DigitalPaymentsScreen(
                                viewModel = viewModel,
                                deliveryToPaymentModel = deliveryToPaymentModel,
                                navController = navController
                            )
                            // Same event key as the card tab, so analytics cannot tell which tab
                            // was composed.
                            Adjust.trackEvent(
                                AdjustEvent(
                                    AdjustEventConstantV2.ADJUST_EVENT_CHECKOUT_EVENT_KEY.adjustKey
                                )
                            )

                        }
                    }
                } else {
                    // Without the tab row the index stays at its initial 0 unless it was changed
                    // earlier, so paymentMethod follows the card rules, and no Adjust event is
                    // sent on this path.
                    CreditAndDebitCardTab(
                        viewModel = viewModel,
                        deliveryToPaymentModel = deliveryToPaymentModel,
                        navController = navController,
                        cardSelected = selectedCard?.value,
                        creditTabScrollState
                    )
                }
            }
        })
}
