/*
 * Builds the basket screen as one scrolling column when the cart has product groups, shows
 * EmptyBasketLayout when the group list is empty, and draws nothing while the cart or its group
 * list is null. Data comes from two sources: the uiState and priceSummary the caller passes in,
 * and StateFlows on BasketViewModel collected with lifecycle awareness. User actions reach child
 * sections as closure objects built from the view model, ui state, activity or nav controller, so
 * the screen defines no handler bodies of its own. Side effects are a lifecycle observer tied to
 * the composition, a one-time basket view tracking call, an ad visibility update keyed on the item
 * count, and banner link handling keyed on openBannerLink. Sections stack in a fixed order
 * separated by 16dp spacers and end with a spacer sized by LocalHeights.
 */
package com.telnedex.beymen.v2.presentation.basket.mybasket

import android.app.Activity
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowColumn
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavHostController
import com.telnedex.beymen.BeymenApplication
import com.telnedex.beymen.R
import com.telnedex.beymen.model.CartSummaryModel
import com.telnedex.beymen.utils.Utils
import com.telnedex.beymen.v2.presentation.basket.BasketUiState
import com.telnedex.beymen.v2.presentation.basket.findCartSummary
import com.telnedex.beymen.v2.presentation.basket.components.SectionTitle
import com.telnedex.beymen.v2.presentation.basket.components.ShareBasketComponent
import com.telnedex.beymen.v2.presentation.basket.mybasket.productcard.BasketProductCardSection
import com.telnedex.beymen.v2.presentation.basket.mybasket.productcard.PromotionProductsSection
import com.telnedex.beymen.v2.presentation.basket.sections.CouponCodeSection
import com.telnedex.beymen.v2.presentation.basket.sections.HopiSection
import com.telnedex.beymen.v2.presentation.basket.sections.OneCardUsageSection
import com.telnedex.beymen.v2.presentation.basket.sections.PreviouslyAddedItemsSection
import com.telnedex.beymen.v2.presentation.homepage.components.fast.BeymenFastComponent
import com.telnedex.beymen.v2.presentation.productdetail.components.OneCardSection
import com.telnedex.beymen.v2.presentation.ui.components.ActionCard
import com.telnedex.beymen.v2.presentation.ui.components.Medium500Text
import com.telnedex.beymen.v2.presentation.ui.components.Text
import com.telnedex.beymen.v2.presentation.ui.composeviews.RebateGiftCardSection
import com.telnedex.beymen.v2.presentation.ui.theme.PreferenceBoxColor
import com.telnedex.beymen.v2.presentation.ui.theme.PreferenceButtonTextColor
import com.telnedex.beymen.v2.presentation.ui.theme.PreferenceInfoTextColor
import com.telnedex.beymen.v2.presentation.utils.navigation.checkout.LocalHeights
import java.math.BigDecimal
import java.math.RoundingMode

/**
 * The opt-in is required because FlowColumn belongs to the experimental layout API.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun MyBasketScreen(
    viewModel: BasketViewModel = hiltViewModel(),
    navController: NavHostController,
    uiState: BasketUiState,
    priceSummary: List<CartSummaryModel>?
) {
    // The cast throws if the composition's context is not an Activity, so this screen must be
    // hosted directly in an Activity context; the activity is then handed to several action
    // closures.
    val activity = LocalContext.current as Activity
    val lifecycleOwner = LocalLifecycleOwner.current
    // The heights are read only by the bottom spacer, which takes priceSummaryHeight in every
    // sharing branch.
    val heights = LocalHeights.current

    // The history feeds both the previously-added section of the filled basket and the empty
    // basket layout.
    val basketHistoryItems by viewModel.basketHistory.collectAsStateWithLifecycle()
    // Each step below is null-safe, so a missing response or cart makes groupedProducts null, and
    // neither branch at the end renders.
    val cartResponse = uiState.cartResponse
    val cart = cartResponse?.cart
    val groupedProducts = cart?.groupProducts
    val groupedPromotionProducts = cart?.groupedPromotionProducts

    // Collect lifecycle-aware StateFlows from the ViewModel.
    val oneCardCheckInfoState = viewModel.oneCardCheck.collectAsStateWithLifecycle()
    // The State object is kept alongside the delegated value because the One card closures receive
    // the State itself and can read its current value when invoked, not the value from this
    // composition.
    val oneCardCheckInfo by oneCardCheckInfoState
    val oneCardPointsInfo by viewModel.pointInfo.collectAsStateWithLifecycle()
    val rebateAndGiftCardData by viewModel.rebateAndGiftCard.collectAsStateWithLifecycle()

    // Ad banner visibility, handed to the item count effect below.
    val shouldShowAdState = remember { mutableStateOf(false) }
    val shouldShowAd by shouldShowAdState
    val scrollState = rememberScrollState()

    // Register a lifecycle observer while this screen is composed.
    DisposableEffect(lifecycleOwner) {
        // A new observer is built for each lifecycle owner; the returned
        // LifecycleObserverDisposable is the object Compose disposes when the owner key changes or
        // this screen leaves composition.
        val observer = BasketLifecycleObserver(viewModel)
        lifecycleOwner.lifecycle.addObserver(observer)
        LifecycleObserverDisposable(lifecycleOwner, observer)
    }

    // Top-level branch based on whether groupedProducts exist.
    if (groupedProducts != null && groupedProducts.isNotEmpty()) {
        // verticalScroll gives the FlowColumn an unbounded height, so its children never wrap into
        // a second column and stack like a plain Column.
        FlowColumn(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(scrollState)
        ) {
            Column {
                // Keyed on Unit, the tracking runs once each time this branch enters composition,
                // using the products, state and summary from that first composition;
                // recompositions do not repeat it.
                LaunchedEffect(Unit) { trackBasketView(groupedProducts, uiState, priceSummary) }

                // Fast component.
                if (uiState.isSameDayDeliveryEnabled) {
                    BeymenFastComponent(
                        checked = uiState.basketFlag,
                        onClick = NavigateToFastSelectCity(navController),
                        onCheckedChange = FastDeliveryToggleListener(viewModel, uiState, activity)
                    )
                }

                // Render each product card.
                groupedProducts.forEach { product ->
                    BasketProductCardSection(
                        groupedProducts = product,
                        basketCount = viewModel.counterState.intValue,
                        onUpdateQuantityAndGift = MyBasketScreenMyBasketScreenClosure2x1x4x1(viewModel, uiState, activity),
                        onRemoveBasketItem = MyBasketScreenMyBasketScreenClosure2x1x4x2(uiState, viewModel),
                        onOpenSellerInformationSheet = MyBasketScreenMyBasketScreenClosure2x1x4x3(activity)
                    )
                }
            }

            // Render promotion products if available.
            if (!groupedPromotionProducts.isNullOrEmpty()) {
                // The spacer sits inside the check, so no gap is added when there are no promotion
                // products.
                Spacer(modifier = Modifier.height(16.dp))
                PromotionProductsSection(promotionProducts = groupedPromotionProducts)
            }

            // Ad banner display logic.
            // Launch effect to update shouldShowAd whenever itemCount changes.
            LaunchedEffect(viewModel.counterState.intValue, MyBasketScreenMyBasketScreenClosure2x2(viewModel, shouldShowAdState))
            // Runs whenever uiState.openBannerLink changes.
            LaunchedEffect(uiState.openBannerLink, MyBasketScreenMyBasketScreenClosure2x3(uiState, activity, viewModel))
            // The banner needs both the flag set by the count effect and a non-null bannerAd; the
            // content closure is invoked with the AnimatedVisibilityScope receiver.
            AnimatedVisibility(
                visible = shouldShowAd && uiState.bannerAd != null,
                content = { MyBasketScreenMyBasketScreenClosure2x4(uiState, scrollState, viewModel).invoke(this) }
            )


            // Installment/Non-installment option card.

            Spacer(modifier = Modifier.height(16.dp))
            val installmentCardTitle = stringResource(id = R.string.installment_option_card_section_title)
            // With installmentOnly true the card has no description and uses the installment
            // navigation title; with false it gets the description and the non-installment title.
            val installmentCardDescription = if (uiState.installmentOnly) null else stringResource(id = R.string.installment_option_card_section_description)
            val installmentCardNavTitle = if (uiState.installmentOnly)
                                                stringResource(id = R.string.installment_option_card_section_navigatipn_title)
                                            else stringResource(id = R.string.non_installment_option_card_section_navigatipn_title)
            ActionCard(
                title = installmentCardTitle,
                description = installmentCardDescription,
                navigateDescription = installmentCardNavTitle,
                icon = R.drawable.ic_installment_card,
                onClick = MyBasketScreenMyBasketScreenClosure2x5(uiState, navController)
            )


            Spacer(modifier = Modifier.height(16.dp))

            // Coupon code section.
            CouponCodeSection(
                title = cart?.couponCode,
                isCouponApplied = cart?.isCouponApplied ?: false,
                noMatchWarningNote = cart?.noMatchWarningNote,
                price = priceSummary?.let { findCartSummary("CouponDiscount", it) },
                onCheckCouponClick = MyBasketScreenMyBasketScreenClosure2x6(navController),
            )

            Spacer(modifier = Modifier.height(16.dp))

            // A null discount is treated as 0.0, so the applied-discount view shows only for a
            // non-zero total; for example, 25.0 takes this branch, while null or 0.0 falls to the
            // else branch.
            if (!((cart?.totalOneCardDiscount ?: 0.0) == 0.0)) {
                Column(modifier = Modifier.background(Color.White, RectangleShape)) {
                    OneCardUsageSection(
                        balance = Utils.formatPrice(cart?.totalOneCardDiscount),
                        oneCardUse = true,
                        onCLick = MyBasketScreenMyBasketScreenClosure2x7x1(oneCardCheckInfoState, navController),
                        onEditClick = MyBasketScreenMyBasketScreenClosure2x7x2(oneCardCheckInfoState, navController),
                        onRemoveClick = MyBasketScreenMyBasketScreenClosure2x7x3(viewModel),
                    )
                }
                Spacer(modifier = Modifier.height(16.dp))
            } else {
                // The unapplied variant, with its trailing spacer, appears only when the check
                // info carries a loyalty amount; otherwise this slot stays empty.
                val loyaltyAmount = oneCardCheckInfo?.cardList?.loyaltyAmount
                if (loyaltyAmount != null) {
                    Column(modifier = Modifier.background(Color.White, RectangleShape)) {
                        // The title is a fixed literal here, unlike the installment card texts,
                        // which come from string resources.
                        SectionTitle(title = "The One’ınızı Kullanın")
                        // Both amounts are rounded to two decimals with banker's rounding before
                        // adding, so the shown sum matches what formatPrice would print for
                        // each part, e.g. 10.005 becomes 10.00 and 10.015 becomes 10.02.
                        val imfDecimal = oneCardCheckInfo?.cardList?.imfAmount?.let {
                            BigDecimal(it.toDouble()).setScale(2, RoundingMode.HALF_EVEN)
                        }
                        val loyaltyDecimal = BigDecimal(loyaltyAmount.toDouble()).setScale(2, RoundingMode.HALF_EVEN)
                        // Falls back to the loyalty amount alone when there is no IMF amount.
                        val loyaltySum = imfDecimal?.add(loyaltyDecimal) ?: loyaltyDecimal
                        OneCardUsageSection(
                            balance = Utils.formatPrice(loyaltySum?.toDouble()),
                            isGiftImfLoyaltySuitable = uiState.cartResponse?.IsGiftImfLoyaltySuitable,
                            oneCardUse = false,
                            onCLick = MyBasketScreenMyBasketScreenClosure2x8x1x1(oneCardCheckInfoState, navController),
                        )
                    }

                    Spacer(modifier = Modifier.height(16.dp))
                }
            }

            // All three conditions must hold, and a null isHopiEnabled counts as disabled, since
            // only an exact true passes.
            val isHopiAccount = BeymenApplication.analytics != null && BeymenApplication.clientPreferences.globalSettings != null && BeymenApplication.clientPreferences.globalSettings.isHopiEnabled == true
            // The total to be paid falls back to 0.0 when the cart is missing.
            if(isHopiAccount) {
                HopiSection(
                    bonusKey = cart?.bonusKey,
                    totalHopiEarnings = uiState.cartResponse?.totalHopiEarnings,
                    customerInformationNote = cart?.customerInformationNote,
                    noMatchWarningNote = cart?.noMatchWarningNote,
                    totalAmountToBePaid = cart?.totalAmountToBePaid ?: 0.0,
                    onRemoveHopi = MyBasketScreenMyBasketScreenClosure2x9(viewModel)
                )
                Spacer(modifier = Modifier.height(16.dp))
            }

            // The whole block, including its trailing spacer, appears only when a segment name
            // exists; that name is passed to OneCardSection as `it`.
            oneCardPointsInfo?.CustomerSegmentName?.let {
                Column(
                    modifier = Modifier
                        .background(Color.White, RectangleShape),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // The whole One card block is skipped only when both point values fail the
                    // missing-or-zero check and the campaign preference is not requested; any one of
                    // the three keeps it visible.
                    if (!(((oneCardPointsInfo?.NonInstallmentPoints ?: 0.0) == 0.0) && ((oneCardPointsInfo?.InstallmentPoints ?: 0.0) == 0.0) && uiState.cartResponse?.showPreferenceToUseCampaign != true)) {
                        Spacer(modifier = Modifier.height(16.dp))
                        OneCardSection(
                            it,
                            oneCardPointsInfo?.NonInstallmentPointsText,
                            oneCardPointsInfo?.InstallmentPointsText,
                            oneCardPointsInfo?.NonInstallmentPoints,
                            oneCardPointsInfo?.InstallmentPoints,
                            false,
                        )
                        // The preference box needs an exact true; a null response or flag hides
                        // it.
                        if (uiState.cartResponse?.showPreferenceToUseCampaign == true) {
                            // For example, NonInstallmentPoints null, InstallmentPoints 0.0 and
                            // the preference requested: the outer check passes only through the
                            // preference, and this extra 16dp gap is added above the box.
                            if (((oneCardPointsInfo?.NonInstallmentPoints ?: 0.0) == 0.0) && ((oneCardPointsInfo?.InstallmentPoints ?: 0.0) == 0.0)) {
                                Spacer(modifier = Modifier.height(16.dp))
                            }
                            Column(
                                modifier = Modifier.padding(start = 16.dp, end = 16.dp, bottom = 16.dp, top = 0.dp),
                                verticalArrangement = Arrangement.Top,
                                horizontalAlignment = Alignment.Start
                            ) {
                                Row(
                                    horizontalArrangement = Arrangement.Start,
                                    verticalAlignment = Alignment.Top,
                                    modifier = Modifier
                                        .background(PreferenceBoxColor, RectangleShape)
                                        .padding(16.dp),
                                ) {
                                    Column {
                                        Row {
                                            Icon(
                                                painter = painterResource(id = R.drawable.ic_info_basket),
                                                contentDescription = "",
                                                modifier = Modifier
                                                    .padding(4.dp)
                                                    .size(14.dp)
                                                    .clickable { },
                                            )
                                            Column {
                                                Row {
                                                    // A missing info text becomes an empty string; the
                                                    // text takes the row's weighted width and is cut
                                                    // with an ellipsis after three lines.
                                                    val infoText = uiState.cartResponse?.campaignUsagePreferenceInfoText ?: ""
                                                    Text(
                                                        text = infoText,
                                                        modifier = Modifier
                                                            .weight(2.5f, true)
                                                            .padding(top = 2.dp),
                                                        overflow = TextOverflow.Ellipsis,
                                                        maxLines = 3,
                                                        style = TextStyle(color = PreferenceInfoTextColor, fontSize = 12.sp),
                                                    )
                                                }
                                                Spacer(modifier = Modifier.height(5.dp))
                                                // The whole row, not only the label, is the click
                                                // target, and its closure receives the current
                                                // uiState and view model.
                                                Row(modifier = Modifier.clickable(
                                                    onClick = MyBasketScreenMyBasketScreenClosure2x10x1x1x1x1x1x2x2(uiState, viewModel)
                                                )) {
                                                    // A fixed fallback label is used when the response
                                                    // carries no button text.
                                                    val preferenceText = uiState.cartResponse?.campaignUsagePreferenceButtonText
                                                        ?: "Kampanyaları Devre Dışı Bırak"
                                                    Medium500Text(
                                                        text = preferenceText,
                                                        modifier = Modifier.drawBehind { },
                                                        style = TextStyle(color = PreferenceButtonTextColor, fontSize = 14.sp),
                                                    )
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // This spacer belongs to the segment-name block, so it is still added when the
                // inner check hides everything; for example, both points at 0.0 and no preference
                // leave an empty white column followed by this 16dp gap.
                Spacer(modifier = Modifier.height(16.dp))
            }

            // Arguments are positional: gift card data, rebate card data, applicability (false
            // without a cart), the view model's computed total, re-evaluated on every
            // recomposition, suitability, amount to be paid (0.0 without a cart), then two
            // closures built from the view model.
            RebateGiftCardSection(rebateAndGiftCardData.giftCardData, rebateAndGiftCardData.rebateCardData, cart?.isImfAndGiftApplicable ?: false, viewModel.computeTotalAmount(), uiState.cartResponse?.IsGiftImfLoyaltySuitable, cart?.totalAmountToBePaid ?: 0.0, MyBasketScreenMyBasketScreenClosure2x11(viewModel), MyBasketScreenMyBasketScreenClosure2x12(viewModel))

            Spacer(modifier = Modifier.height(16.dp))

            // A null history, null items or an empty list all hide the section.
            if(basketHistoryItems?.items?.isNotEmpty() == true) {
                PreviouslyAddedItemsSection(navController = navController, basketHistoryItems = basketHistoryItems?.items!!)
            }
            Spacer(modifier = Modifier.height(16.dp))

            // The setting is nullable; only an exact true adds the share button, and every branch
            // ends with the same spacer of priceSummaryHeight.
            val isSharingAllowed = BeymenApplication.clientPreferences.globalSettings?.isCartShareEnabled
            if(isSharingAllowed != null) {
                if(isSharingAllowed) {
                    ShareBasketComponent(onClick = MyBasketScreenMyBasketScreenClosure2x13x1(viewModel, activity))
                    Spacer(modifier = Modifier.height(heights.priceSummaryHeight))
                }else{
                    Spacer(modifier = Modifier.height(heights.priceSummaryHeight))
                }
            }else{
                Spacer(modifier = Modifier.height(heights.priceSummaryHeight))
            }
        }
    }else if (groupedProducts != null && groupedProducts.isEmpty()){
        // The history items are passed as they are and may be null here.
        EmptyBasketLayout(navController = navController, basketHistoryItems = basketHistoryItems?.items)
    }
}
