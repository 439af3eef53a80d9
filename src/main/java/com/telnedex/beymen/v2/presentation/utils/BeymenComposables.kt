/*
 * Builds the Compose pieces for product sheets and bottom bars: a dimming scrim, a watcher for
 * whether a list item is on screen, the buy bar with its price summary, favorite-screen buttons, a
 * product snapshot row, permission and leave-page prompts, a size-selection sheet, and the
 * add-to-basket result sheet. OverlayContentContainer places BeymenScrim before BuyButtonField,
 * and both read one summary-visible flag, so a tap on the scrim closes what the bar opened.
 * SelectSizeSheet keeps the selected size and the saved favorite variant as remembered state. It
 * fetches that variant through FavoriteManager whenever productId changes and compares the two to
 * choose the heart icon. AddToBasketSheetContent switches on AddToBasketStatus between a skeleton,
 * a success view and an error view, and both result views reuse ProductSnapshotComponent.
 */
package com.telnedex.beymen.v2.presentation.utils

import android.content.Context
import android.view.View
import androidx.compose.animation.core.TweenSpec
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.ParagraphStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.sp
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import com.telnedex.beymen.R
import com.telnedex.beymen.activity.NavigationHelper
import com.telnedex.beymen.model.CartSummaryModel
import com.telnedex.beymen.utils.FavoriteManager
import com.telnedex.beymen.v2.data.model.response.productdetail.NewSize
import com.telnedex.beymen.v2.data.model.response.productdetail.TopBadgeModel
import com.telnedex.beymen.v2.presentation.basket.mybasket.BuyButtonField
import com.telnedex.beymen.v2.presentation.basket.mybasket.ContractType
import com.telnedex.beymen.v2.presentation.checkout.screens.deliveryinformation.CheckOutAllBeymenProductsType
import com.telnedex.beymen.v2.presentation.productdetail.EstimatedSupplyDateComponent
import com.telnedex.beymen.v2.presentation.productdetail.TopBadgeComponent
import com.telnedex.beymen.v2.presentation.productdetail.filterSizesByVariantIds
import com.telnedex.beymen.v2.presentation.productdetail.components.ProductDetailPricesSection
import com.telnedex.beymen.v2.presentation.productdetail.components.ProductDetailProductEvaluationComponent
import com.telnedex.beymen.v2.presentation.productdetail.components.ProductDetailTitleAndInfoSection
import com.telnedex.beymen.v2.presentation.productdetail.components.ProductSelectSizeSection
import com.telnedex.beymen.v2.presentation.productdetail.components.buildAttributedText
import com.telnedex.beymen.v2.presentation.productdetail.screens.shopthelook.components.GoToProductDetailSection
import com.telnedex.beymen.v2.presentation.productdetail.util.AddToBasketStatus
import com.telnedex.beymen.v2.presentation.ui.components.BeymenButton
import com.telnedex.beymen.v2.presentation.ui.components.BorderedBeymenButton
import com.telnedex.beymen.v2.presentation.ui.components.Divider
import com.telnedex.beymen.v2.presentation.ui.components.Medium500Text
import com.telnedex.beymen.v2.presentation.ui.components.Regular400Text
import com.telnedex.beymen.v2.presentation.ui.components.popup.BeymenPopupData
import com.telnedex.beymen.v2.presentation.ui.components.popup.BeymenPopupTypes
import com.telnedex.beymen.v2.presentation.ui.theme.PrimaryDark
import com.telnedex.beymen.v2.presentation.ui.theme.SkeletonColor
import com.telnedex.beymen.v2.presentation.ui.theme.TextPrimary
import com.telnedex.beymen.v2.presentation.ui.theme.TextSecondary
import com.telnedex.beymen.v2.presentation.utils.manager.PriceType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.take

/**
 * Fades a full-screen rectangle in and out as visible changes, and calls onDismiss on a tap only
 * while it is visible. Tap detection is attached only in the visible case, so the transparent
 * canvas that stays laid out after fading out does not catch taps meant for content beneath it.
 */
@Composable
fun BeymenScrim(
    color: Color = PrimaryDark.copy(alpha = 0.6f),
    onDismiss: () -> Unit,
    visible: Boolean,
) {
    // Passing Color.Unspecified opts out entirely: nothing is composed and no animation state is
    // created.
    if (color != Color.Unspecified) {
        // This alpha multiplies the colour's own alpha in drawRect, so with the default colour the
        // scrim peaks at 0.6 × 1 = 0.6 opacity and fades to 0.
        val alpha by animateFloatAsState(
            targetValue = if (visible) 1f else 0f,
            animationSpec = TweenSpec(),
        )

        val dismissModifier = if (visible) {
            // The Unit key keeps the gesture block running for as long as visible stays true, so
            // it calls the onDismiss captured when the block started; toggling visible off and on
            // again attaches a fresh block.
            Modifier.pointerInput(Unit) { detectTapGestures { onDismiss() } }
        } else {
            Modifier
        }

        Canvas(
            Modifier
                .fillMaxSize()
                .then(dismissModifier),
        ) {
            drawRect(color = color, alpha = alpha)
        }
    }
}

/**
 * Reports whether the lazy-list item keyed contentKey is currently laid out on screen, by calling
 * onAction with that flag. The call runs inside a LaunchedEffect, so a new call cancels the
 * previous one whenever the flag flips or the tracked subList changes.
 */
@Composable
fun LazyContentVisibleInPage(
    state: LazyListState,
    subList: ArrayList<*> = arrayListOf<Any>(),
    contentKey: String,
    onAction: suspend CoroutineScope.(isVisible: Boolean) -> Unit,
) {
    // derivedStateOf recomposes this function only when the Boolean result changes, not on every
    // scroll frame. Because remember has no keys, the state and contentKey captured on first
    // composition stay in use even if the caller later passes others.
    val isContentVisibleInPage by remember {
        derivedStateOf {
            // Item keys are compared by equals, so only items whose key is a String equal to
            // contentKey match; an item keyed with an Int 5 never matches the string "5".
            state.layoutInfo.visibleItemsInfo.any {
                it.key == contentKey
            }
        }
    }

    // Example: scrolling the item into view changes the key from [false] to [true], which cancels
    // the running onAction and starts a new one with true. A non-empty subList joins the key, so a
    // new list contents also restarts the effect even when visibility is unchanged.
    LaunchedEffect(
        if (subList.isNotEmpty()) {
            listOf(isContentVisibleInPage, subList)
        } else {
            listOf(isContentVisibleInPage)
        },
    ) {
        // onAction runs as an extension on the effect's CoroutineScope, so any coroutines it
        // launches are cancelled together with the effect when the key changes or the function
        // leaves composition.
        onAction.invoke(this, isContentVisibleInPage)
    }
}

/**
 * Wraps BuyButtonField with a scrim and owns the summary-visible flag that both share. The bar's
 * toggle callback flips the flag, a scrim tap clears it, and the measured bar height is passed to
 * the caller through onBottomPaddingProvider.
 */
@Composable
fun OverlayContentContainer(
    modifier: Modifier = Modifier,
    buttonText: String,
    basketCount: Int,
    isApprovalVisible: Boolean = false,
    priceSummary: List<CartSummaryModel>?,
    approvalChecked: Boolean = false,
    approvalColor: Color = TextPrimary,
    linkTextColor: Color = TextPrimary,
    fullTextColor: Color = TextPrimary,
    onApprovalChanged: (check: Boolean) -> Unit = {},
    onClickBuy: () -> Unit,
    onClickContract: (ContractType) -> Unit,
    onBottomPaddingProvider: (Int) -> Unit,
) {
    // Local to this composable. Callers cannot read or set it; they see only the single height
    // report.
    var isSummaryVisible by remember { mutableStateOf(false) }

    // Stays null until the first layout pass, then holds that first measured height in pixels.
    var heightState: Int? by remember { mutableStateOf(null) }

    // Reports the bar height to the caller only once, and only after the summary has been opened
    // for the first time. The flow emits when either the height or isSummaryVisible changes, and take(1)
    // ends the collection after the first report. If the height was never measured, 0 is reported.
    LaunchedEffect(Unit) {
        snapshotFlow { isSummaryVisible to heightState }
            .filter { it.first }
            .take(1)
            .collect {
                onBottomPaddingProvider.invoke(it.second ?: 0)
            }
    }

    // Emitted before the bar, so a parent that stacks its children draws the bar above the scrim
    // and keeps it tappable while the scrim is shown.
    BeymenScrim(
        onDismiss = { isSummaryVisible = false },
        visible = isSummaryVisible,
    )

    BuyButtonField(
        buttonText,
        modifier
            .onGloballyPositioned {
                // Only the first measurement is stored. Later size changes of the bar, such as the
                // summary expanding, never update heightState.
                if (heightState == null) {
                    heightState = it.size.height
                }
            },
        isSummaryVisible,
        isApprovalVisible,
        priceSummary,
        basketCount,
        approvalChecked,
        approvalColor,
        linkTextColor,
        fullTextColor,
        onApprovalChanged,
        {
            // Opening the summary both shows the scrim and, the first time only, triggers the
            // height report in the effect above.
            isSummaryVisible = !isSummaryVisible
        },
        onClickBuy,
        onClickContract,
    )
}

/**
 * Draws a divider and then two stacked full-width 48 dp buttons: the filled one calls
 * onClickAddToBasket and the bordered one calls onClickDelete. Both texts are declared nullable
 * but are asserted non-null, so a null text throws when the function composes.
 */
@Composable
fun OverlayContentFavoriteContainer(
    firstButtonText: String?,
    secondButtonText: String?,
    onClickAddToBasket: () -> Unit,
    onClickDelete: () -> Unit,
) {
    Divider()
    Column {
        BeymenButton(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 16.dp, end = 16.dp, top = 16.dp, bottom = 8.dp)
                .height(48.dp),
            text = firstButtonText!!,
            enabled = true,
            weight = 600,
            onClick = onClickAddToBasket,
        )

        BorderedBeymenButton(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 16.dp, end = 16.dp, top = 8.dp, bottom = 16.dp)
                .height(48.dp),
            text = secondButtonText!!,
            enabled = true,
            onClick = onClickDelete,
        )
    }
}

/**
 * Draws a full-width 50 dp button. Its default text is a string resource uppercased with
 * toUpperCaseTurkish, and its default action opens the home tab through NavigationHelper. Kotlin
 * lets a default value refer to an earlier parameter, which is how the default onClick captures
 * context.
 */
@Composable
fun StartToShoppingButton(
    context: Context,
    text: String = stringResource(R.string.buttonShopBeymen).toUpperCaseTurkish(),
    onClick: () -> Unit = {
        NavigationHelper.openHomeTab(context)
    },
) {
    Column(
        modifier = Modifier
            .drawBehind {
            },
    ) {
        BeymenButton(
            modifier = Modifier
                .padding(16.dp)
                .fillMaxWidth()
                .height(50.dp),
            text = text,
            textStyle = TextStyle(
                fontSize = 15.sp,
                letterSpacing = 1.5.sp,
                lineHeight = 19.sp,
            ),
            fontFamily = FontFamily(Font(R.font.ttnorms_demibold)),
            enabled = true,
            onClick = onClick,
        )
    }
}

/**
 * Shows a 68 × 91 dp product image beside the brand and name section and the price section. The
 * same placeholder drawable is used while loading and on error. ContentScale.FillBounds stretches
 * the image to exactly that box and ignores its aspect ratio.
 */
@Composable
fun ProductSnapshotComponent(image: String?, brandName: String?, displayName: String?, priceType: PriceType) {
    val context = LocalContext.current
    Row {
        AsyncImage(
            model = image,
            contentDescription = "",
            imageLoader = initPlatformTrustImageLoader(context),
            modifier = Modifier
                .width(68.dp).height(91.dp),
            contentScale = ContentScale.FillBounds,
            placeholder = painterResource(id = R.drawable.beymen_home_placeholder),
            error = painterResource(id = R.drawable.beymen_home_placeholder),
        )
        Spacer(modifier = Modifier.width(8.dp))
        Column {
            ProductDetailTitleAndInfoSection(
                brandName = brandName,
                displayName = displayName,
            )
            Spacer(modifier = Modifier.height(8.dp))
            ProductDetailPricesSection(
                priceType = priceType,
                brandName = brandName,
            )
        }
    }
}

/**
 * Shows a prompt with an icon, a fixed title, a fixed explanation and two full-width 56 dp
 * buttons. The approve button calls onAllowClick and the bordered button calls onDenyClick; the
 * sheet does not request any permission itself.
 */
@Composable
fun NotificationPermissionBottomSheet(
    onDenyClick: () -> Unit,
    onAllowClick: () -> Unit,
) {
    Column(
        modifier =
        Modifier.background(Color.White, shape = RectangleShape).fillMaxWidth().padding(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // size is applied before padding, so the 16 dp top padding sits inside the 64 dp box and
        // the icon is drawn in the remaining 64 × 48 dp.
        Image(
            painter = painterResource(R.drawable.ic_notification),
            contentDescription = "Successfully added icon",
            modifier = Modifier.size(64.dp).padding(top = 16.dp),
        )

        Medium500Text(
            text = "Sorunuz Yanıtlandığında Haber Verelim",
            modifier = Modifier.padding(16.dp),
            style = TextStyle(
                color = TextPrimary,
                fontSize = 15.sp,
                fontWeight = FontWeight(500),
                fontFamily = FontFamily(Font(R.font.ttnorms_regular)),
            ),
            textAlign = TextAlign.Center,
        )

        Regular400Text(
            text = "Sorunuz yanıtlandığında bildirim almak için onay vermeniz gerekmektedir. Bildirim iznini açabilmek için uygulama ayarlarından izin verilmesi gerekmektedir.",
            modifier = Modifier.padding(16.dp),
            style = TextStyle(
                color = TextPrimary,
                fontSize = 13.sp,
                fontWeight = FontWeight(400),
                fontFamily = FontFamily(Font(R.font.ttnorms_regular)),
            ),
            textAlign = TextAlign.Center,
        )

        BeymenButton(
            modifier =
            Modifier
                .fillMaxWidth()
                .padding(top = 16.dp)
                .height(56.dp),
            text = stringResource(R.string.general_approve_title).toUpperCaseTurkish(),
            enabled = true,
            onClick = onAllowClick,
        )

        BorderedBeymenButton(
            modifier =
            Modifier
                .fillMaxWidth()
                .padding(top = 16.dp)
                .height(56.dp),
            text = stringResource(R.string.continue_shopping_success),
            enabled = true,
            onClick = onDenyClick,
        )
    }
}

/**
 * Lets the user choose a size, then add it to the basket or toggle it as a favorite. The selected
 * size starts from the cosmetic product or a preselected size that is in stock, and the size
 * section writes later choices back to it. The delivery badge shown depends on that choice. Every
 * action first checks that a size is chosen whenever sizes are listed, and otherwise shows an
 * error popup on the current view.
 */
@Composable
fun SelectSizeSheet(
    modifier: Modifier = Modifier,
    view: View = LocalView.current,
    productId: Int? = null,
    image: String? = null,
    brandName: String? = null,
    displayName: String? = null,
    priceType: PriceType,
    actualPrice: Int?,
    colorName: String? = null,
    attributeText: String? = null,
    sizeConstant: String? = null,
    stockSizeList: List<NewSize> = listOf(),
    cosmeticProduct: NewSize? = null,
    sizeSystem: String? = null,
    deliveryDate: String? = null,
    topBadge: List<TopBadgeModel>? = null,
    goToProductDetail: Boolean = false,
    isHasAddFavoriteAction: Boolean = true,
    showBackInStockFeatureWhenStockOut: Boolean = false,
    isOutOfStock: Boolean? = null,
    recommendationMessage: String? = null,
    productReviewSizeIcon: String? = null,
    onAddBasket: (Int) -> Unit = {},
    onAddFavorite: () -> Unit = {},
    onRemoveFavorite: () -> Unit = {},
    onAddOrRemoveFavorite: (String) -> Unit = {},
) {
    val context = LocalContext.current
    val currentView = LocalView.current

    // Initial pick: in the product-detail mode with a cosmeticProduct, that product; otherwise the
    // first size flagged isSelected with stock above 0, where a null stock counts as 0. remember
    // has no keys, so a later stockSizeList or cosmeticProduct does not reset the choice.
    var selectedProductSize by remember {
        mutableStateOf<NewSize?>(
            if (goToProductDetail && cosmeticProduct != null) cosmeticProduct
            else stockSizeList.firstOrNull { it.isSelected && (it.stockQuantity ?: 0) > 0 }
        )
    }

    // Seeded only in the cosmetic path when that product is flagged selected. Otherwise it is null
    // until the fetch below answers.
    var selectedFavoriteVariant: String? by remember {
        mutableStateOf(
            if (goToProductDetail && cosmeticProduct != null && cosmeticProduct.isSelected) {
                cosmeticProduct.variantId.toString()
            } else {
                null
            }
        )
    }

    val colorText = buildAttributedText("Renk: ", colorName, font = brandName)

    // Compares the two as strings. With size variantId 42 and favorite "42" the result is true.
    // With nothing selected the left side is the string "null", which never equals a null
    // favorite, so the result is false.
    val isFavoriteItem by remember {
        derivedStateOf {
            selectedProductSize?.variantId.toString() == selectedFavoriteVariant
        }
    }

    // Keyed on productId, so the saved favorite variant is fetched again when the product changes.
    // A null productId is sent as the string "null". Only the callback's second argument, the
    // variant, is used.
    LaunchedEffect(productId) {
        FavoriteManager.instance.fetchFavoriteVariant(
            productId.toString()
        ) { _, variant, _ ->
            selectedFavoriteVariant = variant
        }
    }

    Column(
        modifier = modifier
            .background(Color.White)
            .padding(16.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        Spacer(modifier = Modifier.height(8.dp))

        ProductSnapshotComponent(image, brandName, displayName, priceType)

        Spacer(modifier = Modifier.height(16.dp))

        // The colour line appears only when colorName has text; colorText is still built on every
        // recomposition.
        if (!colorName.isNullOrEmpty()) {
            Text(text = colorText)
        }

        Spacer(modifier = Modifier.height(16.dp))

        // The size picker appears only when there are sizes. Its out-of-stock flag is true only
        // when the selected size's stock is exactly 0, since a null stock compares unequal. Its
        // callback replaces the selection.
        if (stockSizeList.isNotEmpty()) {
            ProductSelectSizeSection(
                Modifier.padding(bottom = 8.dp),
                stockSizeList,
                selectedProductSize,
                sizeConstant,
                selectedProductSize?.stockQuantity == 0,
                null,
                sizeSystem,
                attributeText,
                brandName,
                true,
                showBackInStockFeatureWhenStockOut,
            ) { selectedProductSize = it }
        }

        // The size-evaluation hint appears only when recommendationMessage is non-blank.
        if (!recommendationMessage.isNullOrBlank()) {
            ProductDetailProductEvaluationComponent(
                Modifier.padding(bottom = 16.dp),
                recommendationMessage,
                productReviewSizeIcon,
            )
        }

        // Pick the delivery badge that matches the selected size, otherwise show the delivery date
        if (!topBadge.isNullOrEmpty()) {
            // With two or more badges, only indexes 0 and 1 are checked. With nothing selected the
            // first badge is shown; otherwise the FAST_DELIVERY badge, else the QUICK_DELIVERY one,
            // that lists the selected variant.
            if (topBadge.size > 1) {
                // Example with badges [QUICK listing 5, FAST listing 7]: selecting 7 fails the
                // first test and passes the third, so fastBadge becomes topBadge[1]. Selecting 5
                // falls to the QUICK branch and picks topBadge[0]. Selecting 9 reaches the
                // delivery-date fallback. With no selection topBadge[0] is shown whatever its
                // type.
                if ((topBadge[0].badgeType == CheckOutAllBeymenProductsType.FAST_DELIVERY.value &&
                        topBadge[0].variantIds?.contains(selectedProductSize?.variantId) == true) ||
                    selectedProductSize == null ||
                    (topBadge[1].badgeType == CheckOutAllBeymenProductsType.FAST_DELIVERY.value &&
                        topBadge[1].variantIds?.contains(selectedProductSize?.variantId) == true)
                ) {
                    // topBadge[1] is used only when a size is selected and topBadge[0] is not a
                    // FAST badge that lists it. Reaching this line means topBadge[1] then passed
                    // the third test.
                    val fastBadge = if (selectedProductSize != null &&
                        !(topBadge[0].badgeType == CheckOutAllBeymenProductsType.FAST_DELIVERY.value &&
                            topBadge[0].variantIds?.contains(selectedProductSize?.variantId) == true)
                    ) topBadge[1] else topBadge[0]
                    // The badge receives only the sizes whose variant ids it lists.
                    TopBadgeComponent(
                        Modifier.fillMaxWidth(),
                        fastBadge,
                        fastBadge.badgeDisplayName.toString(),
                        filterSizesByVariantIds(stockSizeList, fastBadge.variantIds),
                    )
                } else if ((topBadge[1].badgeType == CheckOutAllBeymenProductsType.QUICK_DELIVERY.value &&
                        topBadge[1].variantIds?.contains(selectedProductSize?.variantId) == true) ||
                    (topBadge[0].badgeType == CheckOutAllBeymenProductsType.QUICK_DELIVERY.value &&
                        topBadge[0].variantIds?.contains(selectedProductSize?.variantId) == true)
                ) {
                    // topBadge[1] is preferred when both badges are QUICK and list the selected
                    // variant.
                    val quickBadge = if (topBadge[1].badgeType == CheckOutAllBeymenProductsType.QUICK_DELIVERY.value &&
                        topBadge[1].variantIds?.contains(selectedProductSize?.variantId) == true
                    ) topBadge[1] else topBadge[0]
                    TopBadgeComponent(
                        Modifier.fillMaxWidth(),
                        quickBadge,
                        quickBadge.badgeDisplayName.toString(),
                        filterSizesByVariantIds(stockSizeList, quickBadge.variantIds),
                    )
                } else {
                    // When no badge matches, the estimated date is shown if present. Without a
                    // deliveryDate nothing is shown in this spot.
                    deliveryDate?.let {
                        EstimatedSupplyDateComponent(Modifier, it)
                    }
                }
            } else {
                // Single-badge path. A badge with variant ids is shown unless the selected size is
                // missing from its list, in which case the date is shown. A badge with a null or
                // empty id list always falls back to the date.
                val firstBadgeVariantIds = topBadge.firstOrNull()?.variantIds
                if (!firstBadgeVariantIds.isNullOrEmpty()) {
                    // topBadge.firstOrNull()?.variantIds is the same list just checked non-empty
                    // above, so the non-null assertion here does not throw.
                    if (selectedProductSize != null &&
                        !topBadge.firstOrNull()?.variantIds!!.contains(selectedProductSize?.variantId)
                    ) {
                        deliveryDate?.let {
                            EstimatedSupplyDateComponent(Modifier, it)
                        }
                    } else {
                        TopBadgeComponent(
                            Modifier.fillMaxWidth(),
                            topBadge.firstOrNull(),
                            topBadge.firstOrNull()?.badgeDisplayName.toString(),
                            filterSizesByVariantIds(stockSizeList, topBadge.firstOrNull()?.variantIds),
                        )
                    }
                } else {
                    deliveryDate?.let {
                        EstimatedSupplyDateComponent(Modifier, it)
                    }
                }
            }
        }

        Row(
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The back-in-stock button replaces the add button when the feature is on and either
            // the whole product or the selected size has no stock. Both buttons report through
            // onAddBasket with the same variant id, so the caller decides what the id means. With
            // no sizes listed and none selected, a tap does nothing.
            if (showBackInStockFeatureWhenStockOut &&
                (isOutOfStock == true || selectedProductSize?.stockQuantity == 0)
            ) {
                BorderedBeymenButton(
                    modifier = Modifier
                        .background(Color.White, RectangleShape)
                        .weight(1f)
                        .padding(vertical = 24.dp)
                        .height(56.dp),
                    text = stringResource(R.string.show_back_in_stock_feature_when_stock_out),
                    contentPadding = PaddingValues(vertical = 8.dp),
                    textStyle = TextStyle(
                        fontSize = 16.sp,
                        fontWeight = FontWeight(500),
                        lineHeight = 20.sp,
                    ),
                    enabled = true,
                    colors = primaryButtonColors(),
                    borderColor = PrimaryDark,
                    onClick = {
                        if (selectedProductSize == null && stockSizeList.isNotEmpty()) {
                            // Shown on the view taken from LocalView inside this function; the
                            // view parameter is not what receives it.
                            currentView.showBeymenPopup(
                                BeymenPopupData(BeymenPopupTypes.ERROR, "Lütfen $attributeText Seçiniz")
                            )
                        } else {
                            selectedProductSize?.variantId?.let {
                                onAddBasket(it)
                            }
                        }
                    },
                )
            } else {
                // Normal add-to-basket button. It uses the same selection check and the same
                // onAddBasket path as the back-in-stock button.
                BeymenButton(
                    modifier = Modifier
                        .background(Color.White, RectangleShape)
                        .weight(1f)
                        .padding(vertical = 24.dp)
                        .height(56.dp),
                    text = "SEPETE EKLE",
                    brandName = brandName,
                    contentPadding = PaddingValues(vertical = 8.dp),
                    textStyle = TextStyle(
                        fontSize = 16.sp,
                        fontWeight = FontWeight(500),
                        lineHeight = 20.sp,
                    ),
                    enabled = true,
                    onClick = {
                        if (selectedProductSize == null && stockSizeList.isNotEmpty()) {
                            currentView.showBeymenPopup(
                                BeymenPopupData(BeymenPopupTypes.ERROR, "Lütfen $attributeText Seçiniz")
                            )
                        } else {
                            selectedProductSize?.variantId?.let {
                                onAddBasket(it)
                            }
                        }
                    },
                )
            }

            Spacer(modifier = Modifier.width(8.dp))

            // Three cases: no size chosen while sizes exist shows the popup; a current favorite is
            // removed; otherwise the selected size is added. The add branch asserts
            // selectedProductSize non-null, so it expects a selection; with an empty size list and
            // nothing selected the assertion throws.
            IconButton(onClick = {
                if (selectedProductSize == null && stockSizeList.isNotEmpty()) {
                    currentView.showBeymenPopup(
                        BeymenPopupData(BeymenPopupTypes.ERROR, "Lütfen $attributeText Seçiniz")
                    )
                } else if (isFavoriteItem) {
                    // productId must be non-null here. A missing actualPrice is sent as 1. The
                    // callback clears the local favorite so isFavoriteItem turns false and the
                    // icon switches back to not-added.
                    FavoriteManager.instance.removeFavorite(productId!!, actualPrice ?: 1) { _, _, _ ->
                        selectedFavoriteVariant = null
                        onRemoveFavorite()
                        onAddOrRemoveFavorite(productId.toString())
                    }
                } else {
                    // Once added, the local favorite variant is set to the selected size, so
                    // the icon switches to added.
                    FavoriteManager.instance.addFavorite(
                        productId.toString(),
                        selectedProductSize!!.variantId.toString(),
                        actualPrice ?: 1
                    ) { _, _, added ->
                        if (added) selectedFavoriteVariant = selectedProductSize?.variantId.toString()
                        // onAddFavorite runs only when isHasAddFavoriteAction is true, and it runs
                        // even if added is false.
                        if (isHasAddFavoriteAction) {
                            onAddFavorite()
                        }
                        // Called after every add attempt, whether or not it succeeded.
                        onAddOrRemoveFavorite(productId.toString())
                    }
                }
            }) {
                Icon(
                    painter = painterResource(
                        id = if (isFavoriteItem) {
                            // One brand, matched case-insensitively, gets its own added-state
                            // drawable; all other brands share the default added icon.
                            if (brandName.equals("Chanel", ignoreCase = true)) R.drawable.ic_favourite_added_new
                            else R.drawable.ic_favourite_added
                        } else R.drawable.ic_favourite_not_added
                    ),
                    contentDescription = "",
                    tint = Color.Unspecified
                )
            }
        }

        // The link to the full product page appears only in the product-detail mode.
        if (goToProductDetail) {
            GoToProductDetailSection(
                productId.toString()
            )
        }
    }
}

/**
 * Grey skeleton that follows the success view's layout: a status-icon circle and a text bar, a 60
 * × 82 dp image block with three text bars of falling width, and a full-width button block.
 */
@Composable
fun AddToBasketLoadingContent(modifier: Modifier = Modifier) {
    Column(
        modifier = modifier,
    ) {
        Row(
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Status icon placeholder
            Surface(
                modifier = Modifier.size(23.dp),
                shape = CircleShape,
                color = SkeletonColor,
            ) {}

            Spacer(modifier = Modifier.width(4.dp))

            // 0.9f takes 90% of the width left after the 23 dp circle and the 4 dp spacer, not of
            // the whole row.
            Surface(
                modifier = Modifier.fillMaxWidth(0.9f).height(15.dp),
                shape = RoundedCornerShape(3.dp),
                color = SkeletonColor,
            ) {
                Text("")
            }
        }

        Spacer(modifier = Modifier.height(12.dp))

        Row() {
            Surface(
                modifier = Modifier.width(60.dp).height(82.dp),
                shape = RoundedCornerShape(3.dp),
                color = SkeletonColor,
            ) {
                Text("")
            }

            Spacer(modifier = Modifier.width(8.dp))

            Column() {
                Surface(
                    modifier = Modifier.fillMaxWidth().height(15.dp),
                    shape = RoundedCornerShape(3.dp),
                    color = SkeletonColor,
                ) {
                    Text("")
                }
                Spacer(modifier = Modifier.height(4.dp))
                Surface(
                    modifier = Modifier.fillMaxWidth(0.6f).height(12.dp),
                    shape = RoundedCornerShape(3.dp),
                    color = SkeletonColor,
                ) {
                    Text("")
                }
                Spacer(modifier = Modifier.height(8.dp))
                Surface(
                    modifier = Modifier.fillMaxWidth(0.2f).height(35.dp),
                    shape = RoundedCornerShape(3.dp),
                    color = SkeletonColor,
                ) {
                    Text("")
                }
            }
        }

        Spacer(modifier = Modifier.height(16.dp))

        Surface(
            modifier = Modifier.fillMaxWidth().height(35.dp),
            shape = RoundedCornerShape(3.dp),
            color = SkeletonColor,
        ) {
            Text("")
        }
    }
}

/**
 * Confirms a basket add with a check icon, a fixed message, the product snapshot and a button. The
 * button's onCloseSheet is the action AddToBasketSheetContent passes in as onGoToBasket.
 */
@Composable
fun AddToBasketSuccessContent(
    image: String?,
    brandName: String?,
    displayName: String?,
    onCloseSheet: () -> Unit = {},
    priceType: PriceType,
) {
    // The scope is tied to this composition. If the content leaves composition before the launched
    // coroutine runs, it is cancelled and onCloseSheet is not called.
    val scope = rememberCoroutineScope()

    Column {
        Row(
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Icon(
                painter = painterResource(R.drawable.ic_popup_check),
                contentDescription = "",
                modifier = Modifier.align(Alignment.CenterVertically),
                tint = Color.Unspecified,
            )
            Spacer(Modifier.width(6.dp))
            Medium500Text(
                text = "Ürün sepetinize eklendi",
                style = TextStyle(
                    color = TextPrimary,
                    fontSize = 14.sp,
                ),
            )
        }

        Spacer(Modifier.height(16.dp))

        ProductSnapshotComponent(image, brandName, displayName, priceType)

        Spacer(Modifier.height(16.dp))

        // The button calls onCloseSheet from a coroutine in that scope rather than directly from
        // the click handler.
        BeymenButton(
            modifier = Modifier.background(Color.White, RectangleShape).fillMaxWidth().height(48.dp),
            text = "SEPETE GİT",
            contentPadding = PaddingValues(vertical = 8.dp),
            textStyle = TextStyle(
                fontSize = 16.sp,
                fontFamily = FontFamily(Font(R.font.ttnorms_medium)),
                lineHeight = 20.sp,
            ),
            enabled = true,
            onClick = {
                scope.launch {
                    onCloseSheet()
                }
            },
        )
    }
}

/**
 * Same layout as the success view but with an error icon and a failure message. Its back button
 * calls onCloseSheet directly, with no coroutine.
 */
@Composable
fun AddToBasketErrorContent(
    image: String?,
    brandName: String?,
    displayName: String?,
    onCloseSheet: () -> Unit = {},
    priceType: PriceType,
) {
    Column {
        Row(
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Icon(
                painter = painterResource(R.drawable.ic_popup_error),
                contentDescription = "",
                modifier = Modifier.align(Alignment.CenterVertically),
                tint = Color.Unspecified,
            )
            Spacer(Modifier.width(6.dp))
            Medium500Text(
                text = stringResource(R.string.cart_failed_message),
                style = TextStyle(
                    color = TextPrimary,
                    fontSize = 14.sp,
                ),
            )
        }

        Spacer(Modifier.height(16.dp))

        ProductSnapshotComponent(image, brandName, displayName, priceType)

        Spacer(Modifier.height(16.dp))

        BeymenButton(
            modifier = Modifier.background(Color.White, RectangleShape).fillMaxWidth().height(48.dp),
            text = "GERİ DÖN",
            contentPadding = PaddingValues(vertical = 8.dp),
            textStyle = TextStyle(
                fontSize = 16.sp,
                fontFamily = FontFamily(Font(R.font.ttnorms_medium)),
                lineHeight = 20.sp,
            ),
            enabled = true,
            onClick = onCloseSheet,
        )
    }
}

/**
 * Picks the sheet body from status: skeleton while loading, success or error view once settled,
 * and a fixed fallback text for null. Success gets onGoToBasket as its button action and error
 * gets onCloseSheet.
 */
@Composable
fun AddToBasketSheetContent(
    modifier: Modifier = Modifier,
    status: AddToBasketStatus?,
    image: String?,
    brandName: String?,
    displayName: String?,
    priceType: PriceType,
    onGoToBasket: () -> Unit,
    onCloseSheet: () -> Unit,
    onAddToBasketSuccess: () -> Unit = {},
) {
    Column(
        modifier = modifier.background(Color.White, RectangleShape).padding(16.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        Spacer(Modifier.height(8.dp))
        when (status) {
            AddToBasketStatus.LOADING -> {
                AddToBasketLoadingContent()
            }
            AddToBasketStatus.SUCCESS -> {
                // Keyed on Unit inside the SUCCESS branch, so it fires once each time that branch
                // enters composition. A SUCCESS → LOADING → SUCCESS sequence fires it twice;
                // recompositions that stay on SUCCESS do not.
                LaunchedEffect(Unit) {
                    onAddToBasketSuccess()
                }
                AddToBasketSuccessContent(image, brandName, displayName, onGoToBasket, priceType)
            }
            AddToBasketStatus.ERROR -> {
                AddToBasketErrorContent(image, brandName, displayName, onCloseSheet, priceType)
            }
            else -> Text("Beklenmedik bir hata oluştu")
        }
    }
}

/**
 * Asks before leaving a page: caller-supplied title and description, a filled leave button that
 * calls onAllowClick, and an underlined text link that calls onDenyClick.
 */
@Composable
fun WarningLeavePageBottomSheet(
    title: String,
    description: String,
    onDenyClick: () -> Unit,
    onAllowClick: () -> Unit,
) {
    Column(
        modifier =
        Modifier.background(Color.White, shape = RectangleShape).fillMaxWidth().padding(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Medium500Text(
            text = title,
            modifier = Modifier.padding(16.dp),
            style = TextStyle(
                color = TextPrimary,
                fontSize = 15.sp,
                fontWeight = FontWeight(500),
                fontFamily = FontFamily(Font(R.font.ttnorms_regular)),
            ),
            textAlign = TextAlign.Center,
        )

        Regular400Text(
            text = description,
            modifier = Modifier.padding(16.dp),
            style = TextStyle(
                color = TextPrimary,
                fontSize = 13.sp,
                fontWeight = FontWeight(400),
                fontFamily = FontFamily(Font(R.font.ttnorms_regular)),
            ),
            textAlign = TextAlign.Center,
        )
        BeymenButton(
            modifier =
            Modifier
                .fillMaxWidth()
                .padding(top = 16.dp)
                .height(56.dp),
            text = stringResource(R.string.leave_the_page),
            enabled = true,
            onClick = onAllowClick,
        )
        // The link is a full-width clickable text rather than a button, so the whole row including
        // its 16 dp vertical padding is the tap area.
        Regular400Text(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 16.dp, bottom = 16.dp)
                .clickable {
                    onDenyClick()
                },
            text = stringResource(R.string.btn_turn_back),
            color = colorResource(R.color.black),
            fontSize = 13.sp,
            fontFamily = FontFamily(Font(R.font.ttnorms_demibold)),
            textDecoration = TextDecoration.Underline,
            textAlign = TextAlign.Center,
        )
    }
}

/**
 * Builds one paragraph with a 22 sp line height: the title in the primary style, a line break,
 * then the description in the smaller secondary style. Null parts become empty text, so ("A", "B")
 * gives "A\nB" and (null, null) gives just "\n".
 */
fun buildTitleWithDescription(title: String?, description: String?): AnnotatedString {
    return buildAnnotatedString {
        withStyle(
            style = ParagraphStyle(
                lineHeight = 22.sp,
            ),
        ) {
            // Başlık
            withStyle(
                style = SpanStyle(
                    color = TextPrimary,
                    fontSize = 17.sp,
                    fontFamily = FontFamily(Font(R.font.ttnorms_medium)),
                ),
            ) {
                append(title ?: "")
                // The line break is appended inside the title span, so it carries the title's 17
                // sp style.
                append("\n")
            }

            // Açıklama
            withStyle(
                style = SpanStyle(
                    color = TextSecondary,
                    fontSize = 12.sp,
                    fontFamily = FontFamily(Font(R.font.ttnorms_regular)),
                ),
            ) {
                append(description ?: "")
            }
        }
    }
}
