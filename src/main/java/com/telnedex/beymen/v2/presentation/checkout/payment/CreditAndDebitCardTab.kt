/*
 * Renders the card-payment tab of the checkout payment step in Compose, driven by three state
 * flows collected from PaymentOptionsViewModel. LaunchedEffect blocks handle the side work:
 * analytics, navigation to order completion or the 3-D Secure web view, error popups, and reacting
 * to a MasterPass register-card result by showing a verification dialog or opening an OTP route.
 * The layout branches on viewModel.creditAndDebitTabState and the MasterPass user status to show
 * the manual card form, the saved MasterPass cards through HandleUserStatus, and installment
 * options. After those come the info boxes, the installment action card, the one-card points,
 * addresses, order products and contract links. The view model holds the shared state: user
 * actions write to its fields and call its methods, and the routes opened here read its config and
 * delivery info.
 */
package com.telnedex.beymen.v2.presentation.checkout.payment

import android.widget.CheckBox
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInRoot
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import pelriren.masterpass.attributes.MasterPassEditText
import pelriren.masterpass.data.MasterPassCard
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustEvent
import com.telnedex.beymen.BeymenApplication
import com.telnedex.beymen.R
import com.telnedex.beymen.model.DeliveryToPaymentModel
import com.telnedex.beymen.model.FireBasePageViewModel
import com.telnedex.beymen.payment.MasterPass3DVerificationDialog
import com.telnedex.beymen.utils.AgreementType
import com.telnedex.beymen.utils.MaskManager
import com.telnedex.beymen.v2.analytics.AdjustEventConstantV2
import com.telnedex.beymen.v2.analytics.AdjustManagerV2
import com.telnedex.beymen.v2.analytics.FirebaseManagerV2
import com.telnedex.beymen.v2.presentation.basket.findCartSummary
import com.telnedex.beymen.v2.presentation.checkout.components.OrderProductsCollection
import com.telnedex.beymen.v2.presentation.checkout.components.PacketType
import com.telnedex.beymen.v2.presentation.checkout.payment.components.AddressComponent
import com.telnedex.beymen.v2.presentation.checkout.payment.components.AddressComponentType
import com.telnedex.beymen.v2.presentation.checkout.payment.components.ContractComponent
import com.telnedex.beymen.v2.presentation.checkout.payment.components.CreditAndDebitCardComponent
import com.telnedex.beymen.v2.presentation.checkout.payment.components.DifferentCardComponent
import com.telnedex.beymen.v2.presentation.checkout.payment.components.InstallmentOptionsComponent
import com.telnedex.beymen.v2.presentation.checkout.payment.components.MasterpassComponent
import com.telnedex.beymen.v2.presentation.checkout.payment.components.MasterPassOnlySavedCardComponent
import com.telnedex.beymen.v2.presentation.checkout.payment.components.MasterPassPayComponent
import com.telnedex.beymen.v2.presentation.checkout.payment.components.MasterPassSavedCardComponent
import com.telnedex.beymen.v2.presentation.checkout.payment.components.MasterPassType
import com.telnedex.beymen.v2.presentation.checkout.payment.masterpass.DialogMessageType
import com.telnedex.beymen.v2.presentation.checkout.payment.masterpass.MasterpassUserStatusV2
import com.telnedex.beymen.v2.presentation.checkout.payment.util.MpInstallmentOptionsUiState
import com.telnedex.beymen.v2.presentation.checkout.screens.deliveryinformation.CheckOutAllBeymenProductsType
import com.telnedex.beymen.v2.presentation.checkout.screens.deliveryinformation.sections.OrderProductsSection
import com.telnedex.beymen.v2.presentation.productdetail.components.OneCardSection
import com.telnedex.beymen.v2.presentation.ui.components.ActionCard
import com.telnedex.beymen.v2.presentation.ui.components.InfoDescription
import com.telnedex.beymen.v2.presentation.ui.components.BeymenLoadingDialog
import com.telnedex.beymen.v2.presentation.ui.components.popup.BeymenPopupData
import com.telnedex.beymen.v2.presentation.ui.components.popup.BeymenPopupTypes
import com.telnedex.beymen.v2.presentation.ui.theme.InfoDescriptionBackgroundColor
import com.telnedex.beymen.v2.presentation.ui.theme.InfoDescriptionIconColor
import com.telnedex.beymen.v2.presentation.ui.theme.InfoDescriptionTextColor
import com.telnedex.beymen.v2.presentation.ui.theme.InstallmentBoxBackgroundColor
import com.telnedex.beymen.v2.presentation.ui.theme.InstallmentBoxBorderColor
import com.telnedex.beymen.v2.presentation.ui.theme.SectionBackgroundColor
import com.telnedex.beymen.v2.presentation.utils.navigation.checkout.AddNewCardRoute
import com.telnedex.beymen.v2.presentation.utils.navigation.checkout.InstallmentOptionScreen
import com.telnedex.beymen.v2.presentation.utils.navigation.checkout.LocalHeights
import com.telnedex.beymen.v2.presentation.utils.navigation.checkout.MpOtpRoute
import com.telnedex.beymen.v2.presentation.utils.navigation.checkout.NonInstallmentOptionScreen
import com.telnedex.beymen.v2.presentation.utils.navigation.checkout.OrderCompleteRoute
import com.telnedex.beymen.v2.presentation.utils.navigation.checkout.OtpScreenMasterPassRoute
import com.telnedex.beymen.v2.presentation.utils.navigation.checkout.SavedCardsRoute
import com.telnedex.beymen.v2.presentation.utils.navigation.checkout.WebView3DRoute
import com.telnedex.beymen.v2.presentation.utils.openPaymentWebView
import com.telnedex.beymen.v2.presentation.utils.showPopupOnView
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Card tab body. cardSelected seeds the local selectedCard state, scrollState is handed to the
 * coroutine blocks launched after a save-card attempt, and deliveryToPaymentModel supplies the
 * billing flag, shipping phone, packet info and product properties shown below.
 */
@Composable
fun CreditAndDebitCardTab(
    viewModel: PaymentOptionsViewModel, deliveryToPaymentModel: DeliveryToPaymentModel,
    navController: NavController,
    cardSelected: MasterPassCard?,
    scrollState: ScrollState
) {

    // Each flow is collected with lifecycle awareness, so a change in any of them recomposes the
    // tab. uiState drives loading, errors, order code and 3-D web view.
    // mpInstallmentOptionsUiState feeds the saved-card installments. masterPassData drives
    // MasterPass status, cards and register results.
    val uiState by viewModel.paymentUiState.collectAsStateWithLifecycle()
    val mpInstallmentOptionsUiState  by viewModel.mpInstallmentState.collectAsStateWithLifecycle()
    val masterPassData  by viewModel.masterPassDataFlow.collectAsStateWithLifecycle()
    val context = LocalContext.current
    val view = LocalView.current

    // Only priceSummaryHeight is read from it, to size the trailing spacer at the bottom of the
    // column.
    val mHeights = LocalHeights.current

    val mpUserStatus: MasterpassUserStatusV2? = masterPassData.masterPassUserStatus
    val masterPassCards: ArrayList<MasterPassCard>? = masterPassData.cards
    // Filled by the card form's callback with whatever number text it reports, and read when a
    // contract link is clicked. It stays "" until the form reports something.
    val fourCharCardNo = remember { mutableStateOf("") }
    // remember is keyed on cardSelected, so a new parameter value replaces this state and drops
    // any local change, while the same value keeps it across recompositions. HandleUserStatus
    // takes its selected-card path only when this value is non-null.
    val selectedCard = remember(cardSelected) { mutableStateOf(cardSelected) }

    val mpInstallmentsUiState by viewModel.creditCardInstallmentState.collectAsStateWithLifecycle()
    val scope = rememberCoroutineScope()

    val isBillingSameAsShipping = deliveryToPaymentModel.isBillingSameAsShipping

    // The effect is keyed on Unit, so the payment_view order event is sent once when a cart first
    // appears and is not resent while the cart stays non-null. If the cart turns null and returns,
    // the effect leaves and re-enters composition and fires again. The shipment value is the raw
    // value of the "ShipmentTotal" summary converted with toFloat; it is null when there are no
    // summaries or no such entry.
    if (uiState.orderItems?.cart != null) {
        LaunchedEffect(Unit) {
            val bigDataManager = FirebaseManagerV2.getBigDataManager()
            bigDataManager.sendOrderEvent(
                "payment_view",
                uiState.orderItems?.cart?.totalAmountToBePaid,
                viewModel.orderCode,
                uiState.orderItems?.cart?.totalDiscountToShowOnScreen,
                viewModel.cartSummaries.value?.let { findCartSummary("ShipmentTotal", it) }
                    ?.summaryValue?.summaryValueRaw?.toFloat(),
                null
            )
        }
    }

    // Keyed on the order code only, so it runs once per new code. A blank or null code does
    // nothing. When show3dWebView is true the completion route is skipped and the 3-D effect below
    // handles the screen. A later change of show3dWebView alone does not re-run this check.
    LaunchedEffect(uiState.orderCode) {
        val orderCode = uiState.orderCode
        if (orderCode != null && orderCode.isNotBlank() && uiState.show3dWebView != true) {
            navController.navigate(OrderCompleteRoute(orderCode))
        }
    }

    // With the flag true and non-blank HTML, the web view route opens titled with secure_payment,
    // and then the flag is set to null. That change restarts the effect with a false condition, so
    // the route is pushed once per true value. With blank or null HTML the flag stays true and
    // nothing is navigated.
    LaunchedEffect(uiState.show3dWebView) {
        if (uiState.show3dWebView == true) {
            val html = uiState.htmlContentFor3D
            if (html?.isNotBlank() == true) {
                navController.navigate(
                    WebView3DRoute(html, context.getString(R.string.secure_payment))
                )
                viewModel.mutablePaymentState.update { it.copy(show3dWebView = null) }
            }
        }
    }

    // Read on every recomposition, so month and year follow the current form text. Where either is
    // null, the register calls below pass 0 in its place.
    val expireDate = viewModel.getExpiryText()
    // Expiry text is "MM/YYYY": month is before the slash, year is the last four characters
    val month: Int? = expireDate
        ?.let {
            // The month is everything before the first "/" of the expiry text; if there is no "/"
            // or the part is not numeric, the month is null.
            it.trim()
                .substringBefore("/", "")
                .trim()
                .toIntOrNull()
        }

    // The year is the last four characters of the expiry text, so "12/2027" gives 2027; shorter
    // or non-numeric text gives null.
    val year: Int? = expireDate
        ?.let { it.takeLast(4) }
        ?.trim()
        ?.toIntOrNull()


    // A checked CheckBox view that is never placed in the layout. It is built on each
    // recomposition because it is not remembered, and it is passed as the last argument of
    // registerMasterPassCard.
    val cb = CheckBox(context).apply { isChecked = true }

    // Either the payment state or the MasterPass state loading is enough to show the dialog. It
    // disappears once both flags are false.
    if (uiState.isLoading || masterPassData.isLoading) {
        BeymenLoadingDialog()
    }

    // Keyed on the message text, so each distinct error shows one popup and then clearError is
    // called. A new, different text restarts the effect.
    uiState.errorMessage?.let {
        LaunchedEffect(it) {
            view.showPopupOnView(BeymenPopupData(BeymenPopupTypes.ERROR, it))
            viewModel.clearError()
        }
    }

    // The MasterPass 3D dialog is shown when the 3-D Secure return address changes to a non-blank value; the
    // dialog has to be created first, or the safe call does nothing.
    LaunchedEffect(masterPassData.craftGate3dReturnUrl) {
        val info = masterPassData.craftGate3dReturnUrl
        if (info != null && info.isNotBlank()) {
            viewModel.verificationDialog?.show()
        }
    }

    // Keyed on the MasterPass card list, so it runs on first composition and each time the list
    // changes. When the view model already has a selected MasterPass card, the method is switched
    // to MASTERPASS_PAYMENT and submitMasterPassPayment(false) is called.
    LaunchedEffect(masterPassData.cards) {
        if (viewModel.getSelectedMasterPassCard() != null) {
            viewModel.selectedPaymentMethod = PaymentMethodTypes.MASTERPASS_PAYMENT
            viewModel.submitMasterPassPayment(false)
        }
    }

    // While a register-card result is present, this Unit-keyed effect runs once. It tracks the
    // /creditcartpayment page view, only for a logged-in user, and always sends the Adjust
    // checkout event. Through also, the same event object is stored in
    // AdjustManagerV2.adjustEvent.
    masterPassData.registerCard?.let { rgCard ->
        LaunchedEffect(Unit) {
            if (BeymenApplication.getClientPreferences().getUser() != null) {
                BeymenApplication.analyticsV2.trackPageView(
                    FireBasePageViewModel(
                        "/creditcartpayment",
                        BeymenApplication.getClientPreferences().getUser(),
                        BeymenApplication.getClientPreferences().getUserProperty(),
                        "", "", "", "", "", BeymenApplication.pageViewSource
                    )
                )
            }

            Adjust.trackEvent(
                AdjustEvent(AdjustEventConstantV2.ADJUST_EVENT_CHECKOUT_EVENT_KEY.adjustKey).also {
                    AdjustManagerV2.adjustEvent = (it)
                })
        }

        // Only results with a dialog type are handled, split by isPurchased into two near-parallel
        // effects. Verified OTHER_3D results either finish 3-D or open the 3-D dialog, verified
        // results of other types go to an OTP route, and unverified failed OTHER_3D results close
        // the dialog. clearMessages runs at the end of every path.
        rgCard.dialogType?.let {
            if (rgCard.isPurchased) {
                LaunchedEffect(Unit) {
                    if (rgCard.isVerified) {

                        if (it == DialogMessageType.OTHER_3D) {
                            if (rgCard.is3dSuccess) {
                                // In the purchased case, a successful 3-D marks the payment as 3-D
                                // verified and then dismisses and forgets the dialog, so a later
                                // OTHER_3D result builds a new dialog.
                                viewModel.setMasterPass3DVerified(true)
                                viewModel.verificationDialog?.dismiss()
                                viewModel.verificationDialog = null
                            } else {
                                // A new dialog replaces any old reference before use. When the
                                // global flag is true, this effect only calls
                                // initMasterpassCraftGate3d and does not show the dialog; the
                                // craftGate3dReturnUrl effect above is where this file shows it in
                                // that case. A false or null flag shows it at once.
                                viewModel.verificationDialog = MasterPass3DVerificationDialog(context, viewModel)
                                if (BeymenApplication.getClientPreferences().getGlobalSettings().isCraftgateMasterpassActive == true) {
                                    viewModel.initMasterpassCraftGate3d()
                                } else {
                                    viewModel.verificationDialog?.show()
                                }

                            }
                        } else {
                            // Non-3-D dialog types open the MasterPass OTP screen with
                            // viewModel.masterPassConfig and the result's dialog message and
                            // title.
                            navController.navigate(
                                OtpScreenMasterPassRoute(
                                    viewModel.masterPassConfig, rgCard.dialogMessage,
                                    rgCard.dialogTitle
                                )
                            )
                        }
                    } else {
                        // An unverified result closes the 3-D dialog only when it was OTHER_3D and
                        // not successful. Other unverified results change nothing before the
                        // messages are cleared.
                        if (rgCard.dialogType == DialogMessageType.OTHER_3D) {
                            if (!rgCard.is3dSuccess) {
                                viewModel.verificationDialog?.dismiss()
                                viewModel.verificationDialog = null
                            }
                        }
                    }

                    // Runs after whichever branch above was taken, including after the navigate
                    // calls.
                    viewModel.masterPassManager.clearMessages()
                }
            } else {
                // The not-purchased effect follows the same outline with three differences: a
                // successful 3-D pops the back stack instead of setting the verified flag, loading
                // is turned off before leaving, and the OTP route is MpOtpRoute built from
                // paymentUiState's config response.
                LaunchedEffect(Unit) {
                    if (rgCard.isVerified) {

                        if (it == DialogMessageType.OTHER_3D) {
                            if (rgCard.is3dSuccess) {
                                viewModel.verificationDialog?.dismiss()
                                viewModel.verificationDialog = null
                                // After the dialog is closed, the current destination is popped
                                // and the user returns to the previous screen.
                                navController.popBackStack()
                            } else {
                                viewModel.verificationDialog = MasterPass3DVerificationDialog(context, viewModel)
                                if (BeymenApplication.getClientPreferences().getGlobalSettings().isCraftgateMasterpassActive == true) {
                                    viewModel.initMasterpassCraftGate3d()
                                } else {
                                    viewModel.verificationDialog?.show()
                                }

                            }
                        } else {
                            viewModel.setLoading(false)
                            // The message and title are read from the current masterPassData at
                            // the time the effect runs, and false is passed as MpOtpRoute's second
                            // argument.
                            navController.navigate(
                                MpOtpRoute(
                                    viewModel.paymentUiState.value.masterPassConfigResponse,
                                    false,
                                    masterPassData.registerCard!!.dialogMessage,
                                    masterPassData.registerCard!!.dialogTitle
                                )
                            )
                        }
                    } else {
                        if (rgCard.dialogType == DialogMessageType.OTHER_3D) {
                            if (!rgCard.is3dSuccess) {
                                viewModel.verificationDialog?.dismiss()
                                viewModel.verificationDialog = null
                            }
                        }
                    }

                    viewModel.masterPassManager.clearMessages()
                }
            }
        }

    }

    // setLoading(false) runs during composition on every recomposition while the error is present,
    // not only once. The popup itself is keyed on the text and then clearError is called, as for
    // the payment error above.
    masterPassData.errorMessage?.let {
        viewModel.setLoading(false)
        LaunchedEffect(it) {
            view.showPopupOnView(BeymenPopupData(BeymenPopupTypes.ERROR, it))

            viewModel.clearError()
        }
    }


    // isProcessing is read as a plain property key, so the effect restarts only when a
    // recomposition sees a different value. Each time it becomes true, the 3-D verified flag is
    // reset to false.
    LaunchedEffect(viewModel.isProcessing) {
        if (viewModel.isProcessing) viewModel.setMasterPass3DVerified(false)
    }

    val creditCardsInstallmentModel = mpInstallmentsUiState.creditCardsInstallmentModel
    // Title and message are trimmed, and blank text becomes null. For example, "  " gives null, so
    // the info box below treats it as absent.
    val installmentMessageTitle = creditCardsInstallmentModel?.installmentMessageTitle?.trim()?.takeIf { it.isNotEmpty() }
    val installmentMessage = creditCardsInstallmentModel?.installmentMessage?.trim()?.takeIf { it.isNotEmpty() }
    // The card error is trimmed the same way, so an error of only spaces hides the error box.
    val paymentCardError = viewModel.cardNameError.value?.trim()?.takeIf { it.isNotEmpty() }

    // Three layouts follow: DIFFERENT_CARD; CREDIT_CARD with a known MasterPass status; and
    // CREDIT_CARD with no status yet. Any other tab value skips all three, and only the sections
    // after them are shown.
    val tabState = viewModel.creditAndDebitTabState

    Column(modifier = Modifier.fillMaxSize()) {
        if (tabState.value == CreditAndDebitCardTabUiState.DIFFERENT_CARD) {
            if (BeymenApplication.getClientPreferences().getUser() != null) {
                // The pay-with-MasterPass shortcut, for logged-in users only, switches the tab
                // back to CREDIT_CARD with card payment type, opens saved cards with the delivery
                // flags, and resets the card form after the navigate call.
                MasterPassPayComponent {
                    viewModel.setCreditAndDebitTab(CreditAndDebitCardTabUiState.CREDIT_CARD)
                    viewModel.setPaymentType(PaymentType.CREDIT_CARD_PAYMENT)
                    navController.navigate(
                        SavedCardsRoute(
                            viewModel.paymentUiState.value.masterPassConfigResponse,
                            viewModel.deliveryInfo?.isPickUp,
                            viewModel.deliveryInfo?.isBeymenProductsGetTogether,
                            viewModel.deliveryInfo?.packetType == PacketType.Separately,
                        )
                    )
                    viewModel.resetCreditCardForm()
                }
            }
            // On every layout pass the form's vertical position in the root is stored in
            // cardFormPositionY. Its callback stores the reported number for the contract links.
            CreditAndDebitCardComponent(Modifier.onGloballyPositioned {
                viewModel.cardFormPositionY.intValue = it.positionInRoot().y.toInt()
            }, viewModel) { number ->
                fourCharCardNo.value = number
            }

            // Shown only when an installment model exists. Picking a count stores it in
            // creditCardInstallmentCount, sets CREDIT_CARD_PAYMENT and submits with false. The
            // other two layouts repeat this block unchanged.
            creditCardsInstallmentModel?.let { installmentModel ->
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(SectionBackgroundColor)
                        .padding(16.dp)
                        .border(BorderStroke(1.dp, InstallmentBoxBorderColor))
                        .background(InstallmentBoxBackgroundColor)
                        .padding(16.dp)
                ) {
                    InstallmentOptionsComponent(installmentModel.installmentOptions, installmentModel.totalAmountToBePaid) {
                        viewModel.creditCardInstallmentCount.intValue = it
                        viewModel.selectedPaymentMethod = PaymentMethodTypes.CREDIT_CARD_PAYMENT
                        viewModel.submitMasterPassPayment(false)
                    }
                }
            }

            // The save-card section takes the shipping address phone. The first callback mirrors
            // the checkbox into isRegisterCardChecked, and the second does nothing. The third
            // validates the fields before reading isValidation. If valid, it switches to
            // CREDIT_CARD with MP_PAYMENT and registers the card, using fresh MasterPassEditText
            // views where the getters return null and 0 for an unparsed month or year. It then
            // launches a block with scrollState; an invalid form launches another block with
            // scrollState and viewModel.
            if (BeymenApplication.getClientPreferences().getUser() != null) {
                MasterpassComponent(MasterPassType.SAVE, deliveryToPaymentModel.shippingAddress?.phoneIv, {
                    viewModel.isRegisterCardChecked.value = it
                }, {

                }, { cardName ->
                    viewModel.validateCardFields()

                    if (viewModel.isValidation) {
                        viewModel.setCreditAndDebitTab(CreditAndDebitCardTabUiState.CREDIT_CARD)
                        viewModel.setPaymentType(PaymentType.MP_PAYMENT)

                        viewModel.registerMasterPassCard(
                            viewModel.getCardNumberEditText() ?: MasterPassEditText(context), month ?: 0, year ?: 0,
                            cardName, viewModel.getCvcEditText() ?: MasterPassEditText(context), cb
                        )
                        scope.launch(block = CreditAndDebitCardTabCreditAndDebitCardTabClosure10x7x1(scrollState))
                    } else {
                        scope.launch(block = CreditAndDebitCardTabCreditAndDebitCardTabClosure10x7x2(scrollState, viewModel))
                    }
                })
            }
        } else if (tabState.value == CreditAndDebitCardTabUiState.CREDIT_CARD && mpUserStatus != null) {
            // For every known status except NO_ACCOUNT, the MasterPass section goes above the card
            // form. The phone is the logged-in user's cell phones, or "" with no user.
            if (mpUserStatus != MasterpassUserStatusV2.NO_ACCOUNT) {
                HandleUserStatus(
                    mpUserStatus,
                    masterPassCards,
                    if (BeymenApplication.getClientPreferences().getUser() != null)
                        BeymenApplication.getClientPreferences().getUser().getCellPhones() else "",
                    mpInstallmentOptionsUiState,
                    viewModel,
                    navController,
                    selectedCard,
                    uiState.orderItems?.cart?.isInstallmentAvailable
                )
            }
            // The manual form is hidden only when the user has linked cards, since
            // HandleUserStatus then shows the saved card or card list instead.
            if (mpUserStatus != MasterpassUserStatusV2.LINKED_WITH_CARDS) {
                CreditAndDebitCardComponent(Modifier.onGloballyPositioned {
                    viewModel.cardFormPositionY.intValue = it.positionInRoot().y.toInt()
                }, viewModel) { number ->
                    fourCharCardNo.value = number
                }
            }

            creditCardsInstallmentModel?.let { installmentModel ->
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(SectionBackgroundColor)
                        .padding(16.dp)
                        .border(BorderStroke(1.dp, InstallmentBoxBorderColor))
                        .background(InstallmentBoxBackgroundColor)
                        .padding(16.dp)
                ) {
                    InstallmentOptionsComponent(installmentModel.installmentOptions, installmentModel.totalAmountToBePaid) {
                        viewModel.creditCardInstallmentCount.intValue = it
                        viewModel.selectedPaymentMethod = PaymentMethodTypes.CREDIT_CARD_PAYMENT
                        viewModel.submitMasterPassPayment(false)
                    }
                }
            }

            // For NO_ACCOUNT the same section is placed after the form and installments instead,
            // so its save option sits under the card entry.
            if (mpUserStatus == MasterpassUserStatusV2.NO_ACCOUNT) {
                HandleUserStatus(
                    mpUserStatus,
                    masterPassCards,
                    if (BeymenApplication.getClientPreferences().getUser() != null)
                        BeymenApplication.getClientPreferences().getUser().getCellPhones() else "",
                    mpInstallmentOptionsUiState,
                    viewModel,
                    navController,
                    selectedCard,
                    uiState.orderItems?.cart?.isInstallmentAvailable
                )
            }
        } else if (tabState.value == CreditAndDebitCardTabUiState.CREDIT_CARD && mpUserStatus == null) {
            // With no MasterPass status yet, the plain form and installment box are shown,
            // followed by the save option for logged-in users.
            CreditAndDebitCardComponent(Modifier.onGloballyPositioned {
                viewModel.cardFormPositionY.intValue = it.positionInRoot().y.toInt()
            }, viewModel) { number ->
                fourCharCardNo.value = number
            }

            creditCardsInstallmentModel?.let { installmentModel ->
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(SectionBackgroundColor)
                        .padding(16.dp)
                        .border(BorderStroke(1.dp, InstallmentBoxBorderColor))
                        .background(InstallmentBoxBackgroundColor)
                        .padding(16.dp)
                ) {
                    InstallmentOptionsComponent(installmentModel.installmentOptions, installmentModel.totalAmountToBePaid) {
                        viewModel.creditCardInstallmentCount.intValue = it
                        viewModel.selectedPaymentMethod = PaymentMethodTypes.CREDIT_CARD_PAYMENT
                        viewModel.submitMasterPassPayment(false)
                    }
                }
            }

            if (BeymenApplication.getClientPreferences().getUser() != null) {
                // Unlike the DIFFERENT_CARD branch, the phone comes from the user's cell phones,
                // and a valid save does not set MP_PAYMENT before registering. The scroll blocks
                // launched afterwards are different ones.
                MasterpassComponent(MasterPassType.SAVE, BeymenApplication.getClientPreferences().getUser().getCellPhones(), {
                    viewModel.isRegisterCardChecked.value = it
                }, {

                }, { cardName ->
                    viewModel.validateCardFields()

                    if (viewModel.isValidation) {
                        viewModel.setCreditAndDebitTab(CreditAndDebitCardTabUiState.CREDIT_CARD)

                        viewModel.registerMasterPassCard(
                            viewModel.getCardNumberEditText() ?: MasterPassEditText(context), month ?: 0, year ?: 0,
                            cardName, viewModel.getCvcEditText() ?: MasterPassEditText(context), cb
                        )
                        scope.launch(block = CreditAndDebitCardTabCreditAndDebitCardTabClosure10x16x1(scrollState))
                    } else {
                        scope.launch(block = CreditAndDebitCardTabCreditAndDebitCardTabClosure10x16x2(scrollState, viewModel))
                    }
                })
            }
        }

        // The installment message box appears only when title, message and card error are all
        // non-empty after trimming. When that holds, the error box below appears as well.
        if (!installmentMessageTitle.isNullOrEmpty() && !installmentMessage.isNullOrEmpty() && !paymentCardError.isNullOrEmpty()) {
            Column(modifier = Modifier.background(SectionBackgroundColor)) {
                InfoDescription(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp, vertical = 8.dp)
                        .background(SectionBackgroundColor),
                    iconTintColor = InfoDescriptionIconColor,
                    backgroundColor = InfoDescriptionBackgroundColor,
                    textColor = InfoDescriptionTextColor,
                    title = installmentMessageTitle,
                    text = installmentMessage
                )
            }
        }

        // The error box shows the trimmed card error alone, without a title, whenever it is
        // non-null.
        if (paymentCardError != null) {
            Column(modifier = Modifier.background(SectionBackgroundColor)) {
                InfoDescription(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp, vertical = 8.dp)
                        .background(SectionBackgroundColor),
                    iconTintColor = InfoDescriptionIconColor,
                    backgroundColor = InfoDescriptionBackgroundColor,
                    textColor = InfoDescriptionTextColor,
                    text = paymentCardError
                )
            }
        }

        Column(modifier = Modifier.padding(top = 16.dp)) {

            // Only the description and the navigation text depend on installment availability. The
            // description is null when installments are available, and the unavailable case shows
            // installment_option_card_section_description.
            val title =
                if (uiState.isInstallmentAvailable) stringResource(
                    R.string.installment_option_card_section_title
                ) else stringResource(R.string.installment_option_card_section_title)
            val description =
                if (uiState.isInstallmentAvailable) null else stringResource(
                    R.string.installment_option_card_section_description
                )
            val navigationTitle =
                if (uiState.isInstallmentAvailable) stringResource(
                    R.string.installment_option_card_section_navigatipn_title
                ) else stringResource(
                    R.string.non_installment_option_card_section_navigatipn_title
                )

            ActionCard(
                title = title,
                description = description,
                navigateDescription = navigationTitle,
                icon = R.drawable.ic_installment_card,
                onClick = {
                    if (uiState.isInstallmentAvailable) {
                        navController.navigate(
                            InstallmentOptionScreen(
                                totalPrice = uiState.orderItems?.cart?.totalAmountToBePaid,
                                installmentCount = uiState.maxInstallmentCount
                            )
                        )
                    } else {
                        navController.navigate(
                            NonInstallmentOptionScreen(
                                uiState.nonInstallmentOptionCartItemModelList
                            )
                        )
                    }
                })
        }

        val oneCardPointInfoUiState = uiState.oneCardPointInfo

        val installmentPoints = oneCardPointInfoUiState?.InstallmentPoints
        val nonInstallmentPoints = oneCardPointInfoUiState?.NonInstallmentPoints

        // Both point values must be non-null and non-zero. For example, 12.5 and 0.0 hides the
        // section, while 12.5 and 3.0 shows it with a 17 dp gap above. A null segment name is
        // passed as "".
        if (installmentPoints != 0.0 && nonInstallmentPoints != 0.0 && installmentPoints != null && nonInstallmentPoints != null) {
            Spacer(modifier = Modifier.height(17.dp))
            Column(
                modifier = Modifier.background(Color.White)
            ) {
                OneCardSection(
                    oneCardPointInfoUiState?.CustomerSegmentName ?: "",
                    oneCardPointInfoUiState?.NonInstallmentPointsText,
                    oneCardPointInfoUiState?.InstallmentPointsText,
                    oneCardPointInfoUiState?.NonInstallmentPoints,
                    oneCardPointInfoUiState?.InstallmentPoints,
                    false
                )
            }
        }

        // The billing flag only picks the component type. In both cases the first and third
        // callbacks write billingAddress and the second writes shippingAddress; these are the
        // values the contract links pass on later.
        if (isBillingSameAsShipping) {
            AddressComponent(
                navController,
                AddressComponentType.SAME_BILLING_AND_SHIPPING_ADDRESS,
                deliveryToPaymentModel,
                { viewModel.billingAddress = it },
                { viewModel.shippingAddress = it },
                { viewModel.billingAddress = it }
            )
        } else {
            AddressComponent(
                navController,
                AddressComponentType.DIFFERENT_BILLING_AND_SHIPPING_ADDRESS,
                deliveryToPaymentModel,
                { viewModel.billingAddress = it },
                { viewModel.shippingAddress = it },
                { viewModel.billingAddress = it }
            )
        }

        Column(modifier = Modifier.padding(top = 16.dp)) {
            // A missing cart gives a product count of 0 and null product and promotion lists. A
            // null products type defaults to DIFFERENT_DELIVERY.
            val cartResponse = uiState.orderItems

            val allProductList = cartResponse?.cart?.groupProducts
            val allPromotionList = cartResponse?.cart?.groupedPromotionProducts

            val totalCount = cartResponse?.cart?.totalCount ?: 0

            val orderProductsCollection = OrderProductsCollection(
                productCount = totalCount,
                promotionProducts = allPromotionList,
                orderProducts = allProductList
            )

            val settingsResponse = BeymenApplication.getClientPreferences().getSettings()

            // The fast-delivery display name from settings is formatted into
            // all_products_fast_delivery_message. It falls back to the fast_delivery string when
            // the settings or the name are null.
            val asd = settingsResponse?.twentyFourHoursCargoDisplayName

            OrderProductsSection(
                collection = orderProductsCollection,
                packetType = deliveryToPaymentModel.packetType,
                isBeymenProductsGetTogether = deliveryToPaymentModel.isBeymenProductsGetTogether,
                allBeymenProductsType = uiState.allBeymenProductsType ?: CheckOutAllBeymenProductsType.DIFFERENT_DELIVERY,
                properties = deliveryToPaymentModel.checkoutProductsProperties,
                ordersDescription = stringResource(
                    R.string.all_products_fast_delivery_message,
                    asd ?: stringResource(id = R.string.fast_delivery)
                ))
        }

        // The three contract links call openPaymentWebView with the same arguments except the
        // agreement type: PRE_INFO, SALES_AGREEMENT and PRIVACY_NOTICE. Card number and addresses
        // are read when clicked. Missing delivery info gives false for both delivery flags.
        Column(modifier = Modifier.padding(top = 16.dp, bottom = 16.dp)) {
            val title = stringResource(R.string.text_contract)
            ContractComponent(
                {
                    openPaymentWebView(
                        context,
                        title,
                        fourCharCardNo.value, deliveryToPaymentModel,
                        viewModel.shippingAddress, viewModel.billingAddress,
                        AgreementType.PRE_INFO,
                        viewModel.deliveryInfo?.isBeymenProductsGetTogether ?: false,
                        viewModel.deliveryInfo?.packetType == PacketType.Separately
                    )
                },
                {
                    openPaymentWebView(
                        context,
                        title,
                        fourCharCardNo.value, deliveryToPaymentModel,
                        viewModel.shippingAddress, viewModel.billingAddress,
                        AgreementType.SALES_AGREEMENT,
                        viewModel.deliveryInfo?.isBeymenProductsGetTogether ?: false,
                        viewModel.deliveryInfo?.packetType == PacketType.Separately
                    )
                },
                {
                    openPaymentWebView(
                        context,
                        title,
                        fourCharCardNo.value, deliveryToPaymentModel, viewModel.shippingAddress, viewModel.billingAddress,
                        AgreementType.PRIVACY_NOTICE,
                        viewModel.deliveryInfo?.isBeymenProductsGetTogether ?: false,
                        viewModel.deliveryInfo?.packetType == PacketType.Separately
                    )
                }
            )
        }
        // The trailing space matches priceSummaryHeight, so the last content can scroll past an
        // area of that height at the bottom.
        Spacer(modifier = Modifier.height(mHeights.priceSummaryHeight))
    }
}

/**
 * Renders the MasterPass part of the card tab for one user status. A null or unlisted status
 * renders nothing. cards is untyped and its elements are cast to MasterPassCard where read.
 * selectedCard, when non-null, picks the selected-card path for linked users.
 */
@Composable
fun HandleUserStatus(
    mpUserStatus: MasterpassUserStatusV2?,
    cards: java.util.ArrayList<*>?,
    cellPhone: String?,
    mpInstallmentOptionsUiState: MpInstallmentOptionsUiState,
    viewModel: PaymentOptionsViewModel,
    navController: NavController,
    selectedCard: MutableState<MasterPassCard?>?,
    isInstallmentAvailable: Boolean?) {

    val context = LocalContext.current
    // The expiry text is split the same way as in CreditAndDebitCardTab: month before the "/",
    // year as the last four characters, with null values on malformed text.
    val expireDate = viewModel.getExpiryText()
    val month: Int? = expireDate
        ?.let {
            it.trim()
                .substringBefore("/", "")
                .trim()
                .toIntOrNull()
        }

    val year: Int? = expireDate
        ?.let { it.takeLast(4) }
        ?.trim()
        ?.toIntOrNull()

    // As in the tab, a checked CheckBox rebuilt on each recomposition and passed only to
    // registerMasterPassCard.
    val cb = CheckBox(context).apply { isChecked = true }

    when (mpUserStatus) {
        // Not linked: the phone goes through MaskManager.maskCharacters(0, 7, cellPhone). The
        // second callback sets loading before calling linkToCard. A valid save only registers the
        // card; the tab, payment type and scroll position stay as they are.
        MasterpassUserStatusV2.NOT_LINKED -> {
            MasterpassComponent(MasterPassType.ALREADY_SAVED, MaskManager.maskCharacters(0, 7, cellPhone), {
                viewModel.isRegisterCardChecked.value = it
            }, {
                viewModel.mutablePaymentState.update { it.copy(isLoading = true) }
                viewModel.masterPassManager.linkToCard()
            }, { cardName ->
                viewModel.validateCardFields()

                if (viewModel.isValidation) {
                    viewModel.registerMasterPassCard(
                        viewModel.getCardNumberEditText() ?: MasterPassEditText(context), month ?: 0, year ?: 0,
                        cardName, viewModel.getCvcEditText() ?: MasterPassEditText(context), cb
                    )
                }
            })
        }
        // Linked with cards: nothing renders when cards is null. The payment type is set to
        // MP_PAYMENT directly in composition, so this happens on every recomposition of this path.
        MasterpassUserStatusV2.LINKED_WITH_CARDS -> {
            if (cards != null) {
                if (selectedCard?.value != null) {

                    viewModel.setPaymentType(PaymentType.MP_PAYMENT)
                    // Runs once when this path enters composition: select the card, create the
                    // MasterPass order code, request installment options for that card, then load
                    // installments, in that order.
                    LaunchedEffect(Unit) {
                        viewModel.selectMasterPassCard(selectedCard.value)

                        viewModel.generateMasterPassOrderCode()
                        // maskedCardNumber and name are each sent in a one-element list; a null
                        // selected card becomes empty strings.
                        viewModel.getMasterPassInstallmentOptions(arrayListOf(selectedCard.value?.maskedCardNumber ?: ""), arrayListOf(selectedCard.value?.name ?: ""))
                        viewModel.loadMasterPassInstallments()
                    }

                    // The installment callback writes installmentCountState, not the card form's
                    // creditCardInstallmentCount, and submits as MASTERPASS_PAYMENT. The other two
                    // callbacks open the add-card route with false and the saved-cards route with
                    // the delivery flags.
                    MasterPassOnlySavedCardComponent(selectedCard.value, cards.size, mpInstallmentOptionsUiState.masterPassCardsInstallmentModel, isInstallmentAvailable,
                        {
                            navController.navigate(AddNewCardRoute(viewModel.paymentUiState.value.masterPassConfigResponse, false))
                        }, { navController.navigate(SavedCardsRoute(viewModel.paymentUiState.value.masterPassConfigResponse, viewModel.deliveryInfo?.isPickUp, viewModel.deliveryInfo?.isBeymenProductsGetTogether, viewModel.deliveryInfo?.packetType == PacketType.Separately)) }) {
                        viewModel.installmentCountState.value = it
                        viewModel.selectedPaymentMethod = PaymentMethodTypes.MASTERPASS_PAYMENT
                        viewModel.submitMasterPassPayment(false)
                    }

                    // Switching to DIFFERENT_CARD makes CreditAndDebitCardTab render its
                    // manual-entry layout on the next recomposition.
                    DifferentCardComponent {
                        viewModel.setCreditAndDebitTab(CreditAndDebitCardTabUiState.DIFFERENT_CARD)
                        viewModel.setPaymentType(PaymentType.CREDIT_CARD_PAYMENT)
                    }

                } else {
                    // With no selected card, the count decides. Three cards give a link to the
                    // saved-card list, installments are loaded once, and a different-card option
                    // is shown. One card is selected automatically. Zero cards render nothing.
                    if (cards.size > 1) {
                        LaunchedEffect(Unit) {
                            viewModel.loadMasterPassInstallments()
                        }
                        MasterPassSavedCardComponent { navController.navigate(SavedCardsRoute(viewModel.paymentUiState.value.masterPassConfigResponse, viewModel.deliveryInfo?.isPickUp, viewModel.deliveryInfo?.isBeymenProductsGetTogether, viewModel.deliveryInfo?.packetType == PacketType.Separately)) }


                        DifferentCardComponent {
                            viewModel.setCreditAndDebitTab(CreditAndDebitCardTabUiState.DIFFERENT_CARD)
                            viewModel.setPaymentType(PaymentType.CREDIT_CARD_PAYMENT)
                        }
                    } else if (cards.size == 1) {
                        // The single card goes through the same steps as the selected-card path
                        // above: MP_PAYMENT in composition, then one effect that selects, creates
                        // the order code, requests options and loads installments.
                        viewModel.setPaymentType(PaymentType.MP_PAYMENT)
                        LaunchedEffect(Unit) {
                            viewModel.selectMasterPassCard(cards[0] as MasterPassCard)

                            viewModel.generateMasterPassOrderCode()
                            viewModel.getMasterPassInstallmentOptions(arrayListOf((cards[0] as MasterPassCard).maskedCardNumber), arrayListOf((cards[0] as MasterPassCard).name))
                            viewModel.loadMasterPassInstallments()
                        }

                        // Identical to the selected-card component, except the card passed is the
                        // list's only element.
                        MasterPassOnlySavedCardComponent(cards[0] as MasterPassCard,
                            cards.size,
                            mpInstallmentOptionsUiState.masterPassCardsInstallmentModel,
                            isInstallmentAvailable,
                            {
                                navController.navigate(AddNewCardRoute(viewModel.paymentUiState.value.masterPassConfigResponse, false))
                            }, { navController.navigate(SavedCardsRoute(viewModel.paymentUiState.value.masterPassConfigResponse, viewModel.deliveryInfo?.isPickUp, viewModel.deliveryInfo?.isBeymenProductsGetTogether, viewModel.deliveryInfo?.packetType == PacketType.Separately)) }) {
                            viewModel.installmentCountState.value = it
                            viewModel.selectedPaymentMethod = PaymentMethodTypes.MASTERPASS_PAYMENT
                            viewModel.submitMasterPassPayment(false)
                        }

                        DifferentCardComponent {
                            viewModel.setCreditAndDebitTab(CreditAndDebitCardTabUiState.DIFFERENT_CARD)
                            viewModel.setPaymentType(PaymentType.CREDIT_CARD_PAYMENT)
                        }
                    }
                }
            }

        }

        // Linked without cards, or no MasterPass account: the card payment type is set on each
        // recomposition. Logged-in users get the save option with their cell phones, and a valid
        // save only registers the card.
        MasterpassUserStatusV2.LINKED_NO_CARDS,
        MasterpassUserStatusV2.NO_ACCOUNT -> {
            viewModel.setPaymentType(PaymentType.CREDIT_CARD_PAYMENT)
            if (BeymenApplication.getClientPreferences().getUser() != null) {
                MasterpassComponent(MasterPassType.SAVE, BeymenApplication.getClientPreferences().getUser().getCellPhones(), {
                    viewModel.isRegisterCardChecked.value = it
                }, {

                }, { cardName ->
                    viewModel.validateCardFields()

                    if (viewModel.isValidation) {
                        viewModel.registerMasterPassCard(
                            viewModel.getCardNumberEditText() ?: MasterPassEditText(context), month ?: 0, year ?: 0,
                            cardName, viewModel.getCvcEditText() ?: MasterPassEditText(context), cb
                        )
                    }
                })
            }
        }

        else -> {}

    }
}
