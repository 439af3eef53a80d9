/*
 * Builds the GarantiPay tab of the checkout payment step as a Compose screen driven by two
 * view-model flows. paymentUiState supplies loading, points, order items and a pending GarantiPay
 * result. garantiPayState supplies a second loading flag and an order code. A pending result makes
 * the tab try to open the first Android deep link in an external app and then clear that result. A
 * non-blank order code navigates to order completion. Address callbacks store the chosen addresses
 * in the view model, and the contract links later read those addresses back when they open
 * agreement web views.
 */
package com.telnedex.beymen.v2.presentation.checkout.payment.garantipay

import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.painterResource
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
import com.telnedex.beymen.v2.presentation.checkout.components.PacketType
import com.telnedex.beymen.v2.presentation.checkout.payment.PaymentOptionsViewModel
import com.telnedex.beymen.v2.presentation.checkout.payment.components.AddressComponent
import com.telnedex.beymen.v2.presentation.checkout.payment.components.AddressComponentType
import com.telnedex.beymen.v2.presentation.checkout.payment.components.ContractComponent
import com.telnedex.beymen.v2.presentation.checkout.screens.deliveryinformation.sections.OrderProductsSection
import com.telnedex.beymen.v2.presentation.productdetail.components.OneCardSection
import com.telnedex.beymen.v2.presentation.ui.components.InfoDescription
import com.telnedex.beymen.v2.presentation.ui.components.BeymenLoadingDialog
import com.telnedex.beymen.v2.presentation.ui.components.popup.BeymenPopupData
import com.telnedex.beymen.v2.presentation.ui.components.popup.BeymenPopupTypes
import com.telnedex.beymen.v2.presentation.ui.theme.InfoDescriptionTextColor
import com.telnedex.beymen.v2.presentation.ui.theme.InfoIconTint
import com.telnedex.beymen.v2.presentation.utils.openPaymentWebView
import com.telnedex.beymen.v2.presentation.utils.showPopup
import com.telnedex.beymen.v2.presentation.utils.navigation.checkout.LocalHeights
import com.telnedex.beymen.v2.presentation.utils.navigation.checkout.OrderCompleteRoute
import kotlinx.coroutines.flow.update

/**
 * viewModel owns both state flows and the stored addresses. deliveryToPaymentModel shapes the
 * address and product sections, while the contract links read viewModel.deliveryInfo instead.
 */
@Composable
fun GarantiPayTab(
    viewModel: PaymentOptionsViewModel,
    deliveryToPaymentModel: DeliveryToPaymentModel,
    navController: NavController,
) {
    val context = LocalContext.current
    val view = LocalView.current
    // collectAsStateWithLifecycle collects only while the lifecycle is at least STARTED, and every
    // emission triggers a recomposition.
    val paymentUiState by viewModel.paymentUiState.collectAsStateWithLifecycle()
    val viewState by viewModel.garantiPayState.collectAsStateWithLifecycle()
    // A null or blank orderCode means the effect below does nothing.
    val paymentId = viewState.orderCode

    // The effect is keyed on paymentId, so it reruns only when the code changes. Going from null
    // to "A1" navigates once, and re-emitting "A1" does not navigate again.
    LaunchedEffect(paymentId) {
        if(paymentId!=null && paymentId.isNotBlank()){
            // Reads viewState.orderCode again instead of the captured paymentId; both hold the same
            // value for the lifetime of this effect because the effect restarts whenever the id
            // changes.
            viewState.orderCode?.let {
                // No popUpTo is given, so this tab stays on the back stack beneath the
                // order-complete destination.
                navController.navigate(
                    OrderCompleteRoute(
                        it
                    )
                )
            }
        }
    }

    // This block runs directly in composition, so it runs on every recomposition while
    // garantiPayResult is non-null.
    val garantiInfo = paymentUiState.garantiPayResult
        garantiInfo?.let {
            // Only the first map in the returned list is consulted. A null list, an empty list, or
            // a first entry without the "AndroidDeepLink" key all leave link null.
            val appLinks = it.getAppLinks()
            var link:String? = null
            if(appLinks!=null && appLinks.isNotEmpty()){
                link = appLinks[0]["AndroidDeepLink"]
            }
            // A missing link fails here as well and shows the same error popup
            try {
                val uri = Uri.parse(link!!)
                // startActivity throws ActivityNotFoundException when no installed app handles the
                // URI, and the catch turns that into the error popup.
                context.startActivity(Intent(Intent.ACTION_VIEW, uri))
            } catch (e: Exception) {
                // The popup is attached to the current view, and its message is a literal string
                // rather than a string resource.
                context.showPopup(
                    view,
                    BeymenPopupData(
                        type = BeymenPopupTypes.ERROR,
                        message = "Linki açabilecek bir uygulama bulunamadı."
                    )
                )
            }
            // Clearing garantiPayResult right after the launch attempt is what stops the deep link
            // from opening again on every recomposition; this block runs in composition, not in an
            // effect, so removing the reset would relaunch the external app repeatedly.
            viewModel.apply {
                // MutableStateFlow.update retries its copy until it applies atomically, so only
                // garantiPayResult is reset and other fields written concurrently are kept.
                mutablePaymentState.update { paymentUiState -> paymentUiState.copy(garantiPayResult = null) }
            }
        }

    // Either flow's loading flag is enough to show the dialog. It sits outside the Column, so it
    // overlays the whole tab.
    if(paymentUiState.isLoading || viewState.isLoading){
        BeymenLoadingDialog()
    }

    // With a Unit key this runs once each time the tab enters composition. Leaving the tab and
    // coming back calls onGarantiPayTabOpened again.
    LaunchedEffect(Unit) {
        viewModel.onGarantiPayTabOpened()
    }

    // Sections stack top to bottom in this order: title, info block, points, addresses, products,
    // contracts, then bottom spacer.
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {

        SectionTitle(
            modifier = Modifier
                .fillMaxWidth()
                .background(Color.White, shape = RectangleShape),
            title = stringResource(id = R.string.title_garanti_pay)
        )

        // spacedBy puts 16dp between each child, on top of the 16dp inner padding.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(Color.White, shape = RectangleShape)
                .padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp),
            horizontalAlignment = Alignment.Start
        ) {
            InfoDescription(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(Color.White, shape = RectangleShape),
                icon = R.drawable.ic_info_treasure_gift_card,
                iconTintColor = InfoIconTint,
                textColor = InfoDescriptionTextColor,
                text = stringResource(id = R.string.text_garanti_pay_1)
            )

            BulletPointsComponent(
                modifier = Modifier
                    .padding(top = 8.dp)
            )

            Image(
                painter = painterResource(id = R.drawable.garanti_pay_logo),
                contentDescription = null,
                modifier = Modifier
                    .padding(top = 8.dp)
                    .size(140.dp, 34.dp)
            )

            // This Spacer has zero size, but spacedBy still inserts 16dp before it. That leaves a
            // 16dp gap under the logo in addition to the 16dp padding.
            Spacer(modifier = Modifier)
        }

        // The section appears only when both point values are non-null. If InstallmentPoints is
        // present but NonInstallmentPoints is null, the whole block is hidden, including the 17dp
        // spacer.
        val days = paymentUiState.oneCardPointInfo
        if(days?.InstallmentPoints != null && days?.NonInstallmentPoints != null){
            Spacer(modifier = Modifier.height(17.dp))
            Column(modifier = Modifier
                .background(Color.White, shape = RectangleShape),
                horizontalAlignment = Alignment.Start
            ) {
                // A missing segment name becomes an empty string. The text and point fields are
                // passed on still nullable.
                OneCardSection(
                    customerSegment = paymentUiState.oneCardPointInfo?.CustomerSegmentName ?: "",
                    nonInstallmentPointText = paymentUiState.oneCardPointInfo?.NonInstallmentPointsText,
                    installmentPointText = paymentUiState.oneCardPointInfo?.InstallmentPointsText,
                    nonInstallmentPoint = paymentUiState.oneCardPointInfo?.NonInstallmentPoints,
                    installmentPoint = paymentUiState.oneCardPointInfo?.InstallmentPoints,
                    isFromProductDetail = false,
                )
            }
        }

        // isBillingSameAsShipping picks between a single combined address layout and separate
        // billing and shipping layouts.
        val addressComponentType =
            if (deliveryToPaymentModel.isBillingSameAsShipping) AddressComponentType.SAME_BILLING_AND_SHIPPING_ADDRESS
            else AddressComponentType.DIFFERENT_BILLING_AND_SHIPPING_ADDRESS

        // onBillingAddress and onTogetherAddress both write billingAddress. shippingAddress
        // changes only through onShippingAddress, and the contract web views read both values.
        AddressComponent(
            addressComponentType = addressComponentType,
            navController = navController,
            deliveryToPaymentModel = deliveryToPaymentModel,
            onBillingAddress = { addressModel -> viewModel.billingAddress = addressModel },
            onShippingAddress = { addressModel -> viewModel.shippingAddress = addressModel },
            onTogetherAddress = { addressModel -> viewModel.billingAddress = addressModel }
        )

        // LocalHeights is read here in composition because its value sizes the trailing spacer.
        val heights = LocalHeights.current

        Column(
            modifier = Modifier.padding(top = 16.dp),
            horizontalAlignment = Alignment.Start
        ) {

            // productCount falls back to 0 when orderItems or cart is null. The product lists are
            // passed through as nullable.
            OrderProductsSection(
                collection = OrderProductsCollection(
                    productCount = paymentUiState.orderItems?.cart?.totalCount ?: 0,
                    promotionProducts =paymentUiState.orderItems?.cart?.groupedPromotionProducts ,
                    orderProducts =paymentUiState.orderItems?.cart?.groupProducts
                ),
                packetType = deliveryToPaymentModel.packetType,
                isBeymenProductsGetTogether = deliveryToPaymentModel.isBeymenProductsGetTogether,
                properties = deliveryToPaymentModel.checkoutProductsProperties,
                ordersDescription =  stringResource(
                    R.string.all_products_fast_delivery_message, BeymenApplication.getClientPreferences().getSettings()?.twentyFourHoursCargoDisplayName ?: stringResource(R.string.fast_delivery)
                ),
                isPaymentScreen = true)
        }

        // stringResource is composable and cannot be called inside the click lambdas, so the title
        // is resolved here and captured by all three callbacks.
        val text = stringResource(R.string.text_contract)
        Column(
            modifier = Modifier.padding(top = 16.dp, bottom = 16.dp),
            horizontalAlignment = Alignment.Start
        ) {
            // The three callbacks differ only in agreementType, and each one does nothing while
            // viewModel.deliveryInfo is null. cardNo is always passed as an empty string.
            ContractComponent(
                onPreClick = {
                    viewModel.deliveryInfo?.let {
                        openPaymentWebView(
                            context = context,
                            title = text,
                            cardNo = "",
                            deliveryToPaymentModel = it,
                            billingAddress = viewModel.billingAddress,
                            shippingAddress = viewModel.shippingAddress,
                            agreementType = AgreementType.PRE_INFO,
                            isSinglePackage = it.isBeymenProductsGetTogether,
                            isMultipleGiftPackage = viewModel.deliveryInfo?.packetType == PacketType.Separately
                        )
                    }
                },
                onDistanceClick = {
                    viewModel.deliveryInfo?.let {
                        // This is the same call as the pre-info link, except that it opens the
                        // sales agreement.
                        openPaymentWebView(
                            context = context,
                            title = text,
                            cardNo = "",
                            deliveryToPaymentModel = it,
                            billingAddress = viewModel.billingAddress,
                            shippingAddress = viewModel.shippingAddress,
                            agreementType = AgreementType.SALES_AGREEMENT,
                            isSinglePackage = it.isBeymenProductsGetTogether,
                            isMultipleGiftPackage = viewModel.deliveryInfo?.packetType == PacketType.Separately
                        )
                    }
                },
                onNoticeClick = {
                    viewModel.deliveryInfo?.let {
                        // This is the same call again, except that it opens the privacy notice.
                        openPaymentWebView(
                            context = context,
                            title = text,
                            cardNo = "",
                            deliveryToPaymentModel = it,
                            billingAddress = viewModel.billingAddress,
                            shippingAddress = viewModel.shippingAddress,
                            agreementType = AgreementType.PRIVACY_NOTICE,
                            isSinglePackage = it.isBeymenProductsGetTogether,
                            isMultipleGiftPackage = viewModel.deliveryInfo?.packetType == PacketType.Separately
                        )
                    }
                }
            )
        }

        // Reserves empty space equal to priceSummaryHeight at the end of the column, so the
        // column's scroll height grows by that amount.
        Spacer(modifier = Modifier.height(heights.priceSummaryHeight))
    }
}
