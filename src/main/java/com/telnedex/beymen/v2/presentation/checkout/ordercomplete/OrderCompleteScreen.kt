/*
 * Shows the order-completed page for orderId, driven by the optionsState flow of
 * PaymentOptionsViewModel. On first composition it asks the view model for the order detail and,
 * for a signed-in user, the customer verification. When the detail arrives, a one-time effect logs
 * a Facebook purchase and sends an "order_created" Big Data event. Errors appear as a snackbar
 * popup and are then cleared in the view model. Every back path resets the checkout toggle
 * preference and opens the home tab, and the scrolling body of cards is drawn only once the detail
 * is present.
 */
package com.telnedex.beymen.v2.presentation.checkout.ordercomplete

import android.os.Bundle
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.facebook.appevents.AppEventsConstants
import com.facebook.appevents.AppEventsLogger
import com.telnedex.beymen.BeymenApplication
import com.telnedex.beymen.R
import com.telnedex.beymen.activity.NavigationHelper
import com.telnedex.beymen.model.FacebookEventsModel
import com.telnedex.beymen.v2.analytics.FacebookManagerV2
import com.telnedex.beymen.v2.analytics.FirebaseManagerV2
import com.telnedex.beymen.v2.data.model.response.account.VerificationType
import com.telnedex.beymen.v2.presentation.accountpage.screens.communicationpreferences.VerifyContactInformationSection
import com.telnedex.beymen.v2.presentation.basket.findCartSummary
import com.telnedex.beymen.v2.presentation.checkout.components.CheckoutProgressBarComponent
import com.telnedex.beymen.v2.presentation.checkout.components.CheckoutProgressBarSteps
import com.telnedex.beymen.v2.presentation.checkout.components.GarantiExtraInstallmentComponent
import com.telnedex.beymen.v2.presentation.checkout.ordercomplete.component.BannerComponent
import com.telnedex.beymen.v2.presentation.checkout.ordercomplete.component.NoteComponent
import com.telnedex.beymen.v2.presentation.checkout.ordercomplete.component.OrderSuccessComponent
import com.telnedex.beymen.v2.presentation.checkout.ordercomplete.component.PaymentInfoComponent
import com.telnedex.beymen.v2.presentation.checkout.ordercomplete.component.ShipmentAddressComponent
import com.telnedex.beymen.v2.presentation.checkout.ordercomplete.component.SummaryComponent
import com.telnedex.beymen.v2.presentation.checkout.payment.PaymentOptionsViewModel
import com.telnedex.beymen.v2.presentation.checkout.screens.deliveryinformation.sections.OrderProductsSectionOrderComplete
import com.telnedex.beymen.v2.presentation.checkout.screens.deliveryinformation.sections.OrderSuccessOneCard
import com.telnedex.beymen.v2.presentation.ui.components.BeymenLoadingDialog
import com.telnedex.beymen.v2.presentation.ui.components.ContentWithLargeTopBarAndBackButton
import com.telnedex.beymen.v2.presentation.ui.components.popup.BeymenPopupData
import com.telnedex.beymen.v2.presentation.ui.components.popup.BeymenPopupTypes
import com.telnedex.beymen.v2.presentation.ui.theme.HeaderColor
import com.telnedex.beymen.v2.presentation.ui.theme.SubHeaderColor
import com.telnedex.beymen.v2.presentation.ui.theme.SubHeaderTextColor
import com.telnedex.beymen.v2.presentation.utils.showPopupInSnackbar
import java.math.BigDecimal
import java.util.ArrayList
import java.util.Currency

@Composable
fun OrderCompleteScreen(
    viewModel: PaymentOptionsViewModel,
    orderId: String
) {
    val context = LocalContext.current
    // The State object is kept apart from the delegated uiState because it is handed to the
    // derivedStateOf block below, which reads it directly.
    val uiStateFlow = viewModel.optionsState.collectAsStateWithLifecycle()
    val uiState by uiStateFlow
    val fragmentView = LocalView.current

    // Keyed on Unit, so the requests run once each time the screen enters composition, not on
    // every recomposition. Verification is requested only when the client preferences hold a user.
    LaunchedEffect(Unit) {
        viewModel.getOrderDetail(orderId)
        if (BeymenApplication.getClientPreferences().getUser() != null)
            viewModel.getCheckCustomerVerification()
    }

    // Because this effect sits inside the null check and is keyed on Unit, it fires once when
    // orderDetail first becomes non-null. Later changes to the detail do not fire it again, but if
    // the detail goes back to null and returns, the branch re-enters composition and the events
    // are sent again.
    if (uiState.orderDetail != null) {
        LaunchedEffect(key1 = Unit) {
            val orderDetails = uiState.orderDetail!!
            // A new logger is built from the current context each time this effect runs, and the
            // purchase is logged only when the logger is non-null.
            val logger = context?.let { AppEventsLogger.newLogger(it) }
            val currency = Currency.getInstance("TRY")
            val facebookEventList = ArrayList<FacebookEventsModel>()

            // Adds one entry per order item across all groups, each with the product id as a
            // string and 1 as its second argument. For example, groups holding 2 and 3 items give
            // 5 entries. Null groups or items add nothing, so the list can be empty.
            orderDetails.groupedOrderItems?.forEach { groupedOrderItem ->
                groupedOrderItem.orderItems?.forEach { orderItem ->
                    val facebookEventsModel = FacebookEventsModel(
                        orderItem.productId?.toString(),
                        1
                    )
                    facebookEventList.add(facebookEventsModel)
                }
            }

            // Null when the order has no total; logPurchase then receives a null amount. A total
            // of 1299.9 becomes BigDecimal.valueOf(1299.9), which is 1299.9.
            val totalAmountToPay = orderDetails.totalAmount?.let { BigDecimal.valueOf(it.toDouble()) }

            val parameters = Bundle().apply {
                // Keep this currency code matching the Currency instance built above, since both
                // describe the same purchase.
                putString(AppEventsConstants.EVENT_PARAM_CURRENCY, "TRY")
                putString(AppEventsConstants.EVENT_PARAM_CONTENT_TYPE, "product")
                putString(AppEventsConstants.EVENT_PARAM_CONTENT, FacebookManagerV2.contentToJson(facebookEventList))
                // Equals the number of entries added above, not a sum of quantities: 5 entries
                // give 5.
                putInt(AppEventsConstants.EVENT_PARAM_NUM_ITEMS, facebookEventList.size)
                // The value-to-sum parameter is added only when a total exists, so a null total
                // leaves it out of the bundle.
                orderDetails.totalAmount?.let {
                    putDouble(AppEventsConstants.EVENT_PARAM_VALUE_TO_SUM, it.toDouble())
                }
            }

            logger?.logPurchase(totalAmountToPay, currency, parameters)


            // Send the order created event to Big Data
            val bigDataManager = FirebaseManagerV2.getBigDataManager()
            // The Big Data event is sourced from the payment state and cart summaries, not from
            // orderDetail. Its amounts can therefore differ from the Facebook purchase values if
            // the payment state has already changed.
            bigDataManager.sendOrderEvent(
                "order_created",
                viewModel.paymentUiState.value.orderItems?.cart?.totalAmountToBePaid,
                viewModel.paymentUiState.value.orderCode,
                viewModel.paymentUiState.value.orderItems?.cart?.totalDiscountToShowOnScreen,
                viewModel.cartSummaries.value?.let {
                    // The shipment total comes from the cart summary whose key is "ShipmentTotal".
                    // Its raw value is converted to Float. It is null when there are no cart
                    // summaries, no matching entry, or no raw value.
                    findCartSummary(
                        "ShipmentTotal",
                        it
                    )?.summaryValue?.summaryValueRaw?.toFloat()
                },
                null
            )
        }
    }
    // The dialog is drawn alongside the page content while isLoading is true. It is not a
    // replacement for the content.
    if (uiState.isLoading) {
        BeymenLoadingDialog()
    }

    // The effect is keyed on the message text, so each distinct message shows once. clearError
    // runs after the popup is shown, which sets the message back to null. That way an identical
    // later message changes the key again and is shown again.
    uiState.errorMessage?.let { errorMessage ->
        LaunchedEffect(errorMessage) {
            showPopupInSnackbar(
                context = context,
                view = fragmentView,
                data = BeymenPopupData(
                    type = BeymenPopupTypes.ERROR,
                    errorMessage
                )
            )

            // Reset error state
            viewModel.clearError()
        }
    }

    // Handles system back with the same two steps used by onBackPressed and onBackIconClick below.
    // The preference is set to the string "null", not a Kotlin null. All three paths must stay in
    // step when this is changed.
    BackHandler {
        BeymenApplication.getClientPreferences().setCheckOutToggleSelectModel("null")
        NavigationHelper.openHomeTab(context)
    }

    ContentWithLargeTopBarAndBackButton(
        header = stringResource(id = R.string.order_completed),
        headerColor = HeaderColor,
        subHeader = stringResource(id = R.string.continue_shopping_success),
        subHeaderColor = SubHeaderColor,
        subHeaderStyle = TextStyle(
            fontSize = 17.5.sp,
            lineHeight = 22.sp,
            color = SubHeaderTextColor
        ),
        icon = R.drawable.ic_back,
        headerHeight = 62,
        onBackPressed = {
            BeymenApplication.getClientPreferences().setCheckOutToggleSelectModel("null")
            NavigationHelper.openHomeTab(context)
        },
        onBackIconClick = {
            BeymenApplication.getClientPreferences().setCheckOutToggleSelectModel("null")
            NavigationHelper.openHomeTab(context)
        },
        content = {
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .verticalScroll(rememberScrollState()),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The progress bar is outside the orderDetail check, so it shows even while the
                // detail is still loading.
                CheckoutProgressBarComponent(
                    steps = CheckoutProgressBarSteps.ORDER_COMPLETED_STEP
                )

                // Everything in this block needs a loaded detail; without one, only the progress
                // bar and the bottom spacer are drawn. The LaunchedEffect with
                // OrderCompleteScreenOrderCompleteScreenClosure7x1x1x1 is keyed on Unit, so it
                // runs once per entry of this block.
                uiState.orderDetail?.let { orderDetail ->
                    LaunchedEffect(Unit, block = OrderCompleteScreenOrderCompleteScreenClosure7x1x1x1(orderDetail))

                    Column {
                        Spacer(modifier = Modifier.height(16.dp))
                        Column(
                            modifier = Modifier
                                .background(Color.White, shape = RectangleShape)
                        ) {
                            // remember is keyed on customerVerification, so a new derived state is
                            // built whenever that field changes. The derived value itself is
                            // computed by
                            // OrderCompleteScreenOrderCompleteScreenVerificationTypeClosure7x1x1x2x1x2x1
                            // from uiStateFlow.
                            val verificationType = remember(uiState.customerVerification) {
                                derivedStateOf(
                                    OrderCompleteScreenOrderCompleteScreenVerificationTypeClosure7x1x1x2x1x2x1(uiStateFlow)
                                )
                            }

                            // The verify section shows only for the three not-verified values; any
                            // other value hides it.
                            if (verificationType.value == VerificationType.BothNotVerified ||
                                verificationType.value == VerificationType.PhoneNotVerified ||
                                verificationType.value == VerificationType.EmailNotVerified
                            ) {
                                // The click callback is built from the current context through
                                // OrderCompleteScreenOrderCompleteScreenClosure7x1x1x2x1x1.
                                VerifyContactInformationSection(
                                    onVerifyClick = OrderCompleteScreenOrderCompleteScreenClosure7x1x1x2x1x1(context)
                                )
                            }
                        }
                        Spacer(modifier = Modifier.height(16.dp))
                        Column(
                            modifier = Modifier
                                .background(Color.White, shape = RectangleShape)
                        ) {
                            OrderSuccessComponent(
                                orderDetail = orderDetail,
                            )
                        }

                        // The banner shows only for a non-null, non-blank image URL. The component
                        // then re-reads both URLs from uiState rather than using bannerUrl.
                        uiState.orderDetail?.orderReceivedInfo?.bannerImageUrl?.let { bannerUrl ->
                            if (bannerUrl.isNotBlank()) {
                                Column(
                                    modifier = Modifier
                                        .padding(top = 16.dp)
                                ) {
                                    BannerComponent(
                                        imageUrl = uiState.orderDetail?.orderReceivedInfo?.bannerImageUrl,
                                        bannerRedirectionUrl = uiState.orderDetail?.orderReceivedInfo?.bannerRedirectionUrl
                                    )
                                }
                            }
                        }

                        // The Garanti block, with its own 16dp spacer, shows only when the link is
                        // non-blank; a null or blank link skips it entirely.
                        orderDetail.garantiAdditionalLink?.takeIf { it.isNotBlank() }?.let {
                            Spacer(modifier = Modifier.height(16.dp))
                            GarantiExtraInstallmentComponent(
                                additionalLink = orderDetail.garantiAdditionalLink!!
                            )
                        }

                        // Points are shown when present and not exactly 0.0, so negative values
                        // still show. The spacer plus the top padding give a 32dp gap above the
                        // card.
                        uiState.orderDetail?.totalRewardedLoyaltyPoint?.let {
                            if (uiState.orderDetail?.totalRewardedLoyaltyPoint != 0.0) {
                                Spacer(modifier = Modifier.height(16.dp))
                                Column(
                                    modifier = Modifier.padding(top = 16.dp)
                                ) {
                                    OrderSuccessOneCard(
                                        uiState.orderDetail?.orderCode,
                                        uiState.orderDetail?.totalRewardedLoyaltyPoint
                                    )
                                }
                            }
                        }

                        // This section has only 8dp of top padding and no spacer, so it sits
                        // closer to the card above than the other sections do.
                        Column(
                            modifier = Modifier
                                .padding(top = 8.dp)
                        ) {
                            OrderProductsSectionOrderComplete(orderDetail = uiState.orderDetail)
                        }
                        // Only null hides the gift note; unlike the banner, no blank check is
                        // made.
                        val giftNote = uiState.orderDetail?.giftNote

                        // Gift Note
                        if (giftNote != null) {
                            Spacer(modifier = Modifier.height(16.dp))
                            Column(
                                modifier = Modifier
                                    .background(Color.White, shape = RectangleShape)
                            ) {
                                NoteComponent(
                                    title = stringResource(R.string.text_gift),
                                    s = giftNote
                                )
                            }
                        }

                        // Order Note
                        val orderNote = uiState.orderDetail?.orderNote
                        // The order note uses the same NoteComponent as the gift note, with the
                        // shipment title, and is likewise hidden only when null.
                        if (orderNote != null) {
                            Spacer(modifier = Modifier.height(16.dp))
                            Column(
                                modifier = Modifier
                                    .background(Color.White, shape = RectangleShape)
                            ) {
                                NoteComponent(
                                    title = stringResource(R.string.text_shipment),
                                    s = orderNote
                                )
                            }
                        }

                        // The address, payment and summary cards always render in this order, each
                        // after a 16dp spacer on a white rectangle, and each takes the detail
                        // straight from uiState.
                        Spacer(modifier = Modifier.height(16.dp))
                        Column(
                            modifier = Modifier
                                .background(Color.White, shape = RectangleShape)
                        ) {
                            ShipmentAddressComponent(orderDetail = uiState.orderDetail)
                        }
                        Spacer(modifier = Modifier.height(16.dp))
                        Column(
                            modifier = Modifier
                                .background(Color.White, shape = RectangleShape)
                        ) {
                            PaymentInfoComponent(model = uiState.orderDetail)
                        }

                        Spacer(modifier = Modifier.height(16.dp))
                        Column(
                            modifier = Modifier
                                .background(Color.White, shape = RectangleShape)
                        ) {
                            SummaryComponent(orderDetail = uiState.orderDetail)
                        }

                    }
                }
                // Sits outside the orderDetail check, so the column always ends with 90dp of empty
                // space below the last card.
                Spacer(modifier = Modifier.height(90.dp))
            }
        }
    )
}
