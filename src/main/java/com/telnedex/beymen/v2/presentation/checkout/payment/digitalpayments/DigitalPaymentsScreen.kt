/*
 * Renders the digital payment step of checkout in Compose. It collects three state flows from
 * PaymentOptionsViewModel and lists bank digital payments and shopping credit offers from the
 * digital-payments state, storing the chosen option back through setSelectedDigitalPayment. Below
 * those it shows One Card points, the address block, the ordered products and the contract links,
 * all in one column. Two effects navigate to OrderCompleteRoute when an order code appears in
 * either the payment state or the Garanti Pay state.
 */
package com.telnedex.beymen.v2.presentation.checkout.payment.digitalpayments

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import com.telnedex.beymen.BeymenApplication
import com.telnedex.beymen.R
import com.telnedex.beymen.model.DeliveryToPaymentModel
import com.telnedex.beymen.utils.AgreementType
import com.telnedex.beymen.v2.presentation.basket.components.SectionTitle
import com.telnedex.beymen.v2.presentation.checkout.components.OrderProductsCollection
import com.telnedex.beymen.v2.presentation.checkout.payment.DigitalPayments
import com.telnedex.beymen.v2.presentation.checkout.payment.PaymentOptionsViewModel
import com.telnedex.beymen.v2.presentation.checkout.payment.components.AddressComponent
import com.telnedex.beymen.v2.presentation.checkout.payment.components.AddressComponentType
import com.telnedex.beymen.v2.presentation.checkout.payment.components.ContractComponent
import com.telnedex.beymen.v2.presentation.checkout.screens.deliveryinformation.CheckOutAllBeymenProductsType
import com.telnedex.beymen.v2.presentation.checkout.screens.deliveryinformation.sections.OrderProductsSection
import com.telnedex.beymen.v2.presentation.checkout.payment.digitalpayments.BulletTextListComponent
import com.telnedex.beymen.v2.presentation.checkout.payment.digitalpayments.DigitalPaymentItemComponent
import com.telnedex.beymen.v2.presentation.checkout.payment.digitalpayments.ShoppingCreditItemComponent
import com.telnedex.beymen.v2.presentation.productdetail.components.OneCardSection
import com.telnedex.beymen.v2.presentation.ui.components.BeymenLoadingDialog
import com.telnedex.beymen.v2.presentation.ui.components.Divider
import com.telnedex.beymen.v2.presentation.utils.openPaymentWebView
import com.telnedex.beymen.v2.presentation.utils.navigation.checkout.LocalHeights
import com.telnedex.beymen.v2.presentation.utils.navigation.checkout.OrderCompleteRoute

/**
 * The caller supplies the shared view model and the delivery model carried over from the delivery
 * step. The navController is used both for order-complete navigation and by AddressComponent.
 */
@Composable
fun DigitalPaymentsScreen(
    viewModel: PaymentOptionsViewModel,
    deliveryToPaymentModel: DeliveryToPaymentModel,
    navController: NavController
) {
    val context = LocalContext.current
    val heights = LocalHeights.current
    // collectAsStateWithLifecycle only collects while the lifecycle is at least STARTED. Each read
    // of .value below therefore reflects the latest emission while the screen is visible.
    val uiState = viewModel.paymentUiState.collectAsStateWithLifecycle()
    val digitalPaymentsUIState = viewModel.digitalPaymentsState.collectAsStateWithLifecycle()
    val garantiUIState = viewModel.garantiPayState.collectAsStateWithLifecycle()

    // The dialog is drawn on top of the column rather than replacing it, so the options stay
    // composed while either the payment state or the digital-payments state reports loading.
    if (uiState.value.isLoading || digitalPaymentsUIState.value.isLoading) {
        BeymenLoadingDialog()
    }
    // Keying on Unit runs the reset once each time this screen enters composition, not on every
    // recomposition.
    LaunchedEffect(Unit) {
        viewModel.resetCreditCardForm()
    }

    // Navigate to order completion when payment is successful
    LaunchedEffect(uiState.value.orderCode) {
        // The effect reruns only when orderCode changes, so the same code emitted again does not
        // navigate twice. A null show3dWebView counts as "not shown", so navigation proceeds; only
        // an explicit true holds it back.
        val orderCode = uiState.value.orderCode
        if (!orderCode.isNullOrBlank() && uiState.value.show3dWebView != true) {
            navController.navigate(
                OrderCompleteRoute(
                    orderId = orderCode
                )
            )
        }
    }
    // Garanti Pay results come from a separate state, and this path navigates as soon as a
    // non-blank code appears, with no 3D web view check.
    LaunchedEffect(garantiUIState.value.orderCode) {
        val orderCode = garantiUIState.value.orderCode
        if (!orderCode.isNullOrBlank()) {
            navController.navigate(
                OrderCompleteRoute(
                    orderId = orderCode
                )
            )
        }
    }

    // This is null when the response list is null, and true if any non-credit item has Garanti Pay
    // or WorldPay digital payment active. For example, a list holding one credit item and one
    // active garanti item gives true. A null item passes the name check but fails the settings
    // check, so it never counts.
    val hasDigitalPayment = digitalPaymentsUIState.value.digitalPaymentsResponseModel?.any {
        (it?.content?.name != "credit") && (it?.settings?.isGarantiPayActive == true || it?.settings?.isWorldPayDigitalPaymentActive == true)
    }

    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The section title appears only for true; a null or false result hides it.
        hasDigitalPayment?.let {
            if (it) {
                SectionTitle(
                    modifier = Modifier.fillMaxWidth(1f).background(Color.White, RectangleShape),
                    title = stringResource(id = R.string.text_digital_bank_payments),
                )
            }
        }

        // This uses the same filter as hasDigitalPayment, so the title above appears exactly when
        // at least one row is rendered here.
        digitalPaymentsUIState.value.digitalPaymentsResponseModel?.forEach { item ->
            if (item?.content?.name != "credit") {
                if (item?.settings?.isGarantiPayActive == true || item?.settings?.isWorldPayDigitalPaymentActive == true) {
                    // The == true check on item?.settings proves item is non-null, which allows
                    // the plain item accesses below.
                    DigitalPaymentItemComponent(imgUrl = item.content?.logoUrl,
                        text = item.content?.description,
                        checked = run {
                            // A garanti_pay row is checked only when GARANTI_PAY is selected, and
                            // a world_pay row only when WORLD_PAY is selected. A row with any
                            // other paymentMethod is never checked.
                            if (item.paymentMethod == "garanti_pay") {
                                viewModel.getSelectedDigitalPayment() == DigitalPayments.GARANTI_PAY
                            } else {
                                item.paymentMethod == "world_pay" && viewModel.getSelectedDigitalPayment() == DigitalPayments.WORLD_PAY
                            }
                        },
                        onCheckedChange = {
                            if (item.paymentMethod == "garanti_pay") {
                                // A click on a row whose paymentMethod is neither garanti_pay nor
                                // world_pay changes nothing.
                                viewModel.setSelectedDigitalPayment(DigitalPayments.GARANTI_PAY)
                            } else if (item.paymentMethod == "world_pay") {
                                viewModel.setSelectedDigitalPayment(DigitalPayments.WORLD_PAY)
                            }
                        },
                        content = {
                            BulletTextListComponent(
                                item.content?.title ?: "",
                                item.content?.paragraphs
                            )
                            Divider()
                        })
                }
            }
        }

        // A second pass over the same list places credit offers after every digital row, whatever
        // their order in the response. Each active credit item gets its own section title.
        digitalPaymentsUIState.value.digitalPaymentsResponseModel?.forEach { item ->
            if (item?.content?.name == "credit") {
                if (item.settings?.isWorldPayShoppingCreditActive == true) {
                    // The gap is added only when the digital section is shown above it. When the
                    // credit section is the first content, it starts with no gap.
                    if (hasDigitalPayment == true) {
                        Spacer(modifier = Modifier.height(16.dp))
                    }
                    SectionTitle(
                        modifier = Modifier.fillMaxWidth(1f).background(Color.White, RectangleShape),
                        title = stringResource(id = R.string.text_shopping_credit),
                    )

                    // name == "credit" proves item and item.content are non-null, so content is
                    // accessed without safe calls here.
                    ShoppingCreditItemComponent(imgUrl = item.content.logoUrl,
                        text = item.content.description,
                        checked = viewModel.getSelectedDigitalPayment() == DigitalPayments.SHOPPING_CREDIT,
                        onCheckedChange = {
                            viewModel.setSelectedDigitalPayment(DigitalPayments.SHOPPING_CREDIT)
                        },
                        content = {
                            BulletTextListComponent(
                                item.content.title ?: "",
                                item.content.paragraphs
                            )
                            Divider()
                        })
                }
            }
        }

        // One Card points are shown only when both point values are present and non-zero
        if (uiState.value.oneCardPointInfo?.InstallmentPoints != 0.0
            && uiState.value.oneCardPointInfo?.NonInstallmentPoints != 0.0
            && uiState.value.oneCardPointInfo?.InstallmentPoints != null
            && uiState.value.oneCardPointInfo?.NonInstallmentPoints != null
        ) {
            // The white background is applied to the inner column only, so the 17dp spacer above
            // keeps the parent's background.
            Spacer(modifier = Modifier.height(17.dp))
            Column(
                modifier = Modifier
                    .background(Color.White, RectangleShape),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                uiState.value.apply {
                    // The enclosing check already guarantees both point values are present and
                    // non-zero. Only the segment name can still be null here, and it falls back to
                    // "".
                    oneCardPointInfo.let {
                        OneCardSection(
                            customerSegment = it?.CustomerSegmentName ?: "",
                            nonInstallmentPointText = it?.NonInstallmentPointsText,
                            installmentPointText = it?.InstallmentPointsText,
                            nonInstallmentPoint = it?.NonInstallmentPoints,
                            installmentPoint = it?.InstallmentPoints,
                            isFromProductDetail = false)
                    }
                }
            }
        }

        // Both branches pass the same three callbacks and differ only in the component type. The
        // first and third callbacks both write shippingAddress, and the second writes
        // billingAddress. The contract links below read these fields.
        if (deliveryToPaymentModel.isBillingSameAsShipping) {
            AddressComponent(
                navController,
                AddressComponentType.SAME_BILLING_AND_SHIPPING_ADDRESS,
                deliveryToPaymentModel,
                { viewModel.shippingAddress = it },
                { viewModel.billingAddress = it },
                { viewModel.shippingAddress = it }
            )
        } else {
            AddressComponent(
                navController,
                AddressComponentType.DIFFERENT_BILLING_AND_SHIPPING_ADDRESS,
                deliveryToPaymentModel,
                { viewModel.shippingAddress = it },
                { viewModel.billingAddress = it },
                { viewModel.shippingAddress = it }
            )
        }

        Column(
            modifier = Modifier.padding(top = 16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // When the order items or cart are missing, productCount falls back to 0. A missing
            // allBeymenProductsType is treated as DIFFERENT_DELIVERY.
            OrderProductsSection(
                collection = OrderProductsCollection(
                    productCount = uiState.value.orderItems?.cart?.totalCount ?: 0,
                    promotionProducts = uiState.value.orderItems?.cart?.groupedPromotionProducts,
                    orderProducts = uiState.value.orderItems?.cart?.groupProducts
                ),
                packetType = deliveryToPaymentModel.packetType,
                allBeymenProductsType = uiState.value.allBeymenProductsType ?: CheckOutAllBeymenProductsType.DIFFERENT_DELIVERY,
                isBeymenProductsGetTogether = deliveryToPaymentModel.isBeymenProductsGetTogether,
                properties = deliveryToPaymentModel.checkoutProductsProperties,
                ordersDescription = stringResource(
                    R.string.all_products_fast_delivery_message,
                    BeymenApplication.getClientPreferences().getSettings()?.twentyFourHoursCargoDisplayName
                        ?: stringResource(R.string.fast_delivery)
                ))
        }

        Column(
            modifier = Modifier.padding(top = 16.dp, bottom = 16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // stringResource can only be called during composition, so the title is resolved here
            // and captured by the click lambdas. All three agreement types share this one title.
            val title = stringResource(id = R.string.text_contract)
            // Each handler reads viewModel.deliveryInfo rather than the deliveryToPaymentModel
            // parameter. When deliveryInfo is null, the handler returns early and opens nothing.
            // The card number is always passed as an empty string, and the addresses are whatever
            // the AddressComponent callbacks last stored.
            ContractComponent(
                onPreClick = {
                    openPaymentWebView(
                        context = context,
                        title = title,
                        cardNo = "",
                        deliveryToPaymentModel = viewModel.deliveryInfo ?: return@ContractComponent,
                        shippingAddress = viewModel.shippingAddress,
                        billingAddress = viewModel.billingAddress,
                        agreementType = AgreementType.PRE_INFO
                    )
                },
                onDistanceClick = {
                    openPaymentWebView(
                        context = context,
                        title = title,
                        cardNo = "",
                        deliveryToPaymentModel = viewModel.deliveryInfo ?: return@ContractComponent,
                        shippingAddress = viewModel.shippingAddress,
                        billingAddress = viewModel.billingAddress,
                        agreementType = AgreementType.SALES_AGREEMENT
                    )
                },
                onNoticeClick = {
                    openPaymentWebView(
                        context = context,
                        title = title,
                        cardNo = "",
                        deliveryToPaymentModel = viewModel.deliveryInfo ?: return@ContractComponent,
                        shippingAddress = viewModel.shippingAddress,
                        billingAddress = viewModel.billingAddress,
                        agreementType = AgreementType.PRIVACY_NOTICE
                    )
                })
        }

        // Reserves bottom space equal to priceSummaryHeight from LocalHeights, so the contract
        // section ends above that height.
        Spacer(modifier = Modifier.height(heights.priceSummaryHeight))
    }
}
