/*
 * Shows a product summary bottom sheet in Compose. It first loads the summary through the view
 * model, passing the fast-select city and district when that preference is on, and feeds the view
 * model's one-off UI events to a handler object. Once the state has finished loading and holds a
 * summary, it draws the product snapshot, a color title, other-color thumbnails, a size picker, a
 * favorite notice, review text, a delivery badge or supply date, and a basket or back-in-stock
 * button next to a favorite toggle. The selected size, selected color and strip scroll offset are
 * local remembered state. Picking a color or size writes that state and reloads the summary for
 * the chosen product id, and basket and favorite actions need a selected size first.
 */
package com.telnedex.beymen.v2.presentation.ui.sheets.productsummary

import android.view.View
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.telnedex.beymen.BeymenApplication
import com.telnedex.beymen.R
import com.telnedex.beymen.v2.analytics.FacebookManagerV2
import com.telnedex.beymen.v2.data.model.response.productdetail.NewSize
import com.telnedex.beymen.v2.data.model.response.productsummary.ColorOption
import com.telnedex.beymen.v2.data.model.response.productsummary.Sizes
import com.telnedex.beymen.v2.data.model.response.productsummary.toNewSize
import com.telnedex.beymen.v2.data.model.response.productsummary.toNewSizeList
import com.telnedex.beymen.v2.presentation.checkout.screens.deliveryinformation.CheckOutAllBeymenProductsType
import com.telnedex.beymen.v2.presentation.productdetail.EstimatedSupplyDateComponent
import com.telnedex.beymen.v2.presentation.productdetail.TopBadgeComponent
import com.telnedex.beymen.v2.presentation.productdetail.components.ProductDetailProductEvaluationComponent
import com.telnedex.beymen.v2.presentation.productdetail.components.buildAttributedText
import com.telnedex.beymen.v2.presentation.productdetail.filterSizesByVariantIds
import com.telnedex.beymen.v2.presentation.ui.components.BeymenButton
import com.telnedex.beymen.v2.presentation.ui.components.BorderedBeymenButton
import com.telnedex.beymen.v2.presentation.ui.components.HyperlinkData
import com.telnedex.beymen.v2.presentation.ui.components.InfoDescription
import com.telnedex.beymen.v2.presentation.ui.components.popup.showPleaseSelectSizePopup
import com.telnedex.beymen.v2.presentation.ui.sheets.productsummary.sections.GoToProductDetailSection
import com.telnedex.beymen.v2.presentation.ui.sheets.productsummary.sections.OtherColorsImagesSection
import com.telnedex.beymen.v2.presentation.ui.sheets.productsummary.sections.ProductSummarySelectSizeSection
import com.telnedex.beymen.v2.presentation.ui.theme.ButtonContentColor
import com.telnedex.beymen.v2.presentation.ui.theme.InfoBackgroundColor
import com.telnedex.beymen.v2.presentation.ui.theme.InfoLinkColor
import com.telnedex.beymen.v2.presentation.ui.theme.InfoTextColor
import com.telnedex.beymen.v2.presentation.utils.applyImageSizePlaceholders
import com.telnedex.beymen.v2.presentation.utils.primaryButtonColors
import com.telnedex.beymen.v2.presentation.utils.manager.PriceTypeAndPropertiesManager
import com.telnedex.beymen.v2.presentation.utils.ProductSnapshotComponent
import com.telnedex.beymen.v2.presentation.utils.toUpperCaseTurkish
import kotlinx.coroutines.flow.collectLatest
import java.util.Locale

/**
 * productId and includeOtherColorList are used only by the first load. The favorite and basket
 * callbacks default to no-ops and are only handed on inside result objects given to view model
 * calls. onShowBackInStockFeatureWhenStockOut is the only callback invoked directly here.
 */
@Composable
fun ProductSummarySheet(
    viewModel: ProductSummaryViewModel = hiltViewModel(),
    parentView: View,
    productId: Int?,
    isFromFavorite: Boolean = false,
    includeOtherColorList: Boolean?,
    isGoToProductDetailVisible: Boolean = false,
    onAddFavorite: (_: String) -> Unit = {},
    onRemoveFavorite: (_: String) -> Unit = {},
    onUpdateFavorite: (_: String) -> Unit = {},
    onAddBasket: (_: String) -> Unit = {},
    onShowBackInStockFeatureWhenStockOut: (newSize: NewSize?, colorOption: ColorOption?, variant: String?) -> Unit = { _: NewSize?, _: ColorOption?, _: String? -> },
) {

    // The context is used only for the add-to-cart and add-to-wishlist analytics calls.
    val context = LocalContext.current
    // The host view shows the please-select-size popups and is given to the UI event handler.
    val view = LocalView.current

    // This horizontal scroll state is shared with the color strip, so the offset effect below can
    // scroll that strip.
    val horizontalScrollState = rememberScrollState()
    // The State holder is kept next to the delegated value because result objects receive it and
    // can read the current uiState when they run later, not a value captured at click time.
    val uiStateHolder = viewModel.uiState.collectAsStateWithLifecycle()
    val uiState by uiStateHolder

    // Keyed on Unit, so it runs once while the sheet stays in composition. collectLatest cancels
    // an unfinished event handling when a newer event arrives.
    LaunchedEffect(Unit) {
        viewModel.uiEvents.collectLatest(
            ProductSummarySheetProductSummarySheetClosure6x1(view, parentView, uiStateHolder)
        )
    }

    // When this text is null or empty, the attributed title row is skipped.
    val productNameString = viewModel.getProductNameText(uiState.productSummary?.productId)
    val colorString = stringResource(R.string.color_title)
    val title = buildAttributedText(colorString, productNameString, font = uiState.productSummary?.brandName)

    // With no summary loaded yet, the manager receives null.
    val priceType = PriceTypeAndPropertiesManager.fromProductModel(uiState.productSummary?.toProductPriceTypeAndPropertiesModel())

    // The city is used only when fastSelectCityOn is exactly true; false or null gives null. It is
    // recomputed on each recomposition and captured by the color and size click handlers.
    val fastSelectCity = if (BeymenApplication.clientPreferences.fastSelectCityOn == true) {
        BeymenApplication.clientPreferences.fastSelectedCity?.value
    } else null

    val fastSelectDistrict = if (BeymenApplication.clientPreferences.fastSelectCityOn == true) {
        BeymenApplication.clientPreferences.fastSelectedDistrict?.value
    } else null

    // Keyed on Unit, so a later change to the productId argument does not trigger a new load. Only
    // color and size clicks reload.
    LaunchedEffect(Unit) {
        viewModel.loadProductSummary(productId, includeOtherColorList, fastSelectCity, fastSelectDistrict, false)
    }

    val sizes = uiState.productSummary?.sizes

    // Tek beden varsa o secilir, yoksa favorideki varyanta ait beden aranir.
    val selectedProductSize = remember(sizes, viewModel.favoriteItem.value) {
        // When sizes or the favorite item change, remember rebuilds this state from the rule, and
        // any earlier pick is dropped. Example: one size gives that size. Three sizes with a
        // favorite variantId of 42 give the size whose variantId is 42, or null when none matches.
        mutableStateOf(
            when {
                // With null sizes the comparison is false, and the else branch also yields null.
                sizes?.size == 1 -> sizes.firstOrNull()
                else -> sizes?.firstOrNull { that: Sizes ->
                    that.variantId == viewModel.favoriteItem.value?.variantId
                }
            }
        )
    }

    // The selected color is the other-color entry whose productId equals the loaded summary's. It
    // is null when the list is null or has no match, and it is rebuilt when either key changes.
    val selectedProductColor = remember(viewModel.otherColorList, uiState.productSummary?.productId) { mutableStateOf(viewModel.otherColorList?.firstOrNull { it.productId == uiState.productSummary?.productId }) }

    // The color strip reports this offset. The effect below scrolls to it.
    val selectedProductColorOffset = remember { mutableIntStateOf(0) }

    // True only when the summary has sizes, a size is selected, and that size's variantId equals
    // the favorite's. derivedStateOf re-evaluates when snapshot state read inside changes.
    // remember recreates it when the selected size changes.
    val isFavoriteItem = remember(selectedProductSize.value) {
        derivedStateOf {
            if (uiState.productSummary?.sizes != null && selectedProductSize.value != null) {
                selectedProductSize.value!!.variantId == viewModel.favoriteItem.value?.variantId
            } else {
                false
            }
        }
    }
    val topBadges = uiState.productSummary?.topBadges

    // Restarts on each new offset value, and that cancels any scroll animation still running.
    LaunchedEffect(selectedProductColorOffset.intValue) {
        horizontalScrollState.animateScrollTo(selectedProductColorOffset.intValue)
    }

    // Keyed by productId, so switching color reloads the favorite for the new product.
    // getFavoriteItem is used when a user is stored in client preferences, otherwise
    // getLocalFavoriteItem.
    if (uiState.productSummary?.productId != null) {
        LaunchedEffect(key1 = uiState.productSummary?.productId, block = {
            BeymenApplication.clientPreferences.user?.let {
                viewModel.getFavoriteItem(uiState.productSummary?.productId!!)
            } ?: run {
                viewModel.getLocalFavoriteItem(uiState.productSummary?.productId!!)
            }
        })
    }

    // Nothing is drawn while loading or without a summary, so every access below runs against a
    // non-null summary at composition time.
    if (!uiState.isLoading && uiState.productSummary != null) {

        Column(
            modifier = Modifier
                .background(Color.White, RectangleShape)
                .padding(16.dp)
        ) {

            Spacer(modifier = Modifier.height(8.dp))

            // The image URL has its size placeholders filled before display.
            ProductSnapshotComponent(
                image = uiState.productSummary?.image?.applyImageSizePlaceholders(),
                brandName = uiState.productSummary?.brandName,
                displayName = uiState.productSummary?.displayName,
                priceType = priceType
            )

            Spacer(modifier = Modifier.height(16.dp))

            // The title and its spacer appear only with a non-empty product name.
            if (!productNameString.isNullOrEmpty()) {
                Text(
                    text = title,
                )
                Spacer(modifier = Modifier.height(16.dp))
            }

            // Urunun diger renk secenekleri
            if ((viewModel.otherColorList?.size ?: 0) > 1) {
                // The strip appears only with two or more colors, and a null list counts as zero.
                // A color click stores the color and reloads the summary for its productId,
                // passing false and true as the last flags, where the first load passed
                // includeOtherColorList and false.
                OtherColorsImagesSection(
                    uiState.productSummary?.productId,
                    viewModel.otherColorList,
                    horizontalScrollState,
                    onSelectedColorPositionProvider = {
                        selectedProductColorOffset.intValue = it
                    },
                    onColorClick = {
                        selectedProductColor.value = it
                        viewModel.loadProductSummary(selectedProductColor.value?.productId, false, fastSelectCity, fastSelectDistrict, true)
                    },
                )
                Spacer(modifier = Modifier.height(16.dp))
            }

            // Only this inner column scrolls vertically. The snapshot, title and color strip above
            // it stay in place, and so does the button row below it.
            Column(
                modifier = Modifier
                    .verticalScroll(rememberScrollState())
            ) {
                // The size picker needs both showSizeVariantArea set to true and a non-empty size
                // list.
                if (uiState.productSummary?.showSizeVariantArea == true) {
                    if (!uiState.productSummary?.sizes.isNullOrEmpty()) {
                        uiState.productSummary?.sizes?.let {
                            // isOutOfStock reflects only the selected size's inStock being false.
                            // With no selection it is false.
                            ProductSummarySelectSizeSection(
                                modifier = Modifier.padding(bottom = 8.dp),
                                stockSizeList = it,
                                selectedProductSize = selectedProductSize.value,
                                sizeConstant = stringResource(R.string.select_display_name, uiState.productSummary?.variant.toString()),
                                isOutOfStock = selectedProductSize.value?.inStock == false,
                                sizeChartUrl = null,
                                sizeSystem = "",
                                variantDisplayName = uiState.productSummary?.variant,
                                brandName = uiState.productSummary?.brandName,
                                showBackInStockFeatureWhenStockOut = uiState.showBackInStockWhenOutOfStock,
                                isFromBottomSheet = true
                            ) {
                                // A size click stores the size and reloads the summary by that
                                // size's own productId with the same flags as a color click.
                                selectedProductSize.value = it
                                viewModel.loadProductSummary(selectedProductSize.value?.productId, false, fastSelectCity, fastSelectDistrict, true)
                            }
                        }
                    }
                }

                // The favorite notice exists only when the sheet was opened from favorites.
                if (isFromFavorite) {
                    val selectedFavoriteVariant = viewModel.getSelectedFavoriteVariant()
                    // Shown only when the favorite variant text is non-empty, a size is selected,
                    // and that size is not the favorited one. Example: favorite variant 42 with
                    // selected variant 43 shows the notice, and selecting 42 hides it.
                    AnimatedVisibility(
                        visible = !selectedFavoriteVariant.isNullOrEmpty() && !isFavoriteItem.value && selectedProductSize.value != null,
                        modifier = Modifier
                            .padding(bottom = 8.dp)
                    ) {
                        val variantText = uiState.productSummary?.variant.let {
                            if (!it.isNullOrEmpty()) it.lowercase(Locale("tr")) else "null"
                        }
                        // The format arguments are the favorite variant, the lowercased variant
                        // label, and the variant label or "Beden" when it is absent. The !!
                        // depends on the visibility check above having seen a non-empty value.
                        val favoriteAddedText = stringResource(
                            R.string.product_favorite_added,
                            viewModel.getSelectedFavoriteVariant()!!,
                            variantText,
                            uiState.productSummary?.variant ?: "Beden"
                        )
                        // There are two links: the favorite variant text, and a fixed link word
                        // whose action object gets the view model, the state holder, the selected
                        // size state and onUpdateFavorite.
                        InfoDescription(
                            backgroundColor = InfoBackgroundColor,
                            textColor = InfoTextColor,
                            linkColor = InfoLinkColor,
                            hyperlinks = listOf(
                                HyperlinkData(viewModel.getSelectedFavoriteVariant()),
                                HyperlinkData(
                                    "tıklayınız",
                                    action = ProductSummarySheetProductSummarySheetClosure10x3x2x2(
                                        viewModel,
                                        uiStateHolder,
                                        selectedProductSize,
                                        onUpdateFavorite
                                    )
                                )
                            ),
                            text = favoriteAddedText
                        )
                    }
                }

                // The review choice text is shown only when it is not null or blank.
                if (!uiState.productSummary?.selectedReviewChoiceText.isNullOrBlank()) {
                    ProductDetailProductEvaluationComponent(
                        Modifier,
                        uiState.productSummary?.selectedReviewChoiceText,
                        uiState.productSummary?.productReviewSizeIcon
                    )
                }

                // Secili bedene uyan hizli/cabuk teslimat rozeti, yoksa tahmini tedarik tarihi gosterilir.
                if (!uiState.isCargoLoading) {
                    // With two or more badges, only the first two are checked. A fast badge wins
                    // if either one lists the selected variant or if no size is selected.
                    // Otherwise a quick badge that lists the variant wins, and otherwise the
                    // supply date shows. Example: badge 0 is fast for {1,2} and badge 1 is quick
                    // for {3}. Variant 1 shows badge 0, variant 3 shows badge 1, and variant 5
                    // shows the supply date.
                    if (topBadges != null && topBadges.size > 1) {
                        val fastDelivery = CheckOutAllBeymenProductsType.FAST_DELIVERY
                        val quickDelivery = CheckOutAllBeymenProductsType.QUICK_DELIVERY
                        if ((topBadges[0].badgeType == fastDelivery.value &&
                                    topBadges[0].variantIds?.contains(selectedProductSize.value?.variantId) == true) ||
                            selectedProductSize.value == null ||
                            (topBadges[1].badgeType == fastDelivery.value &&
                                    topBadges[1].variantIds?.contains(selectedProductSize.value?.variantId) == true)
                        ) {
                            // Index 1 is taken only when a size is selected and badge 0 is not
                            // fast for it. With no selection, badge 0 is shown whatever its type.
                            val fastBadge = if (selectedProductSize.value != null &&
                                !(topBadges[0].badgeType == fastDelivery.value &&
                                        topBadges[0].variantIds?.contains(selectedProductSize.value?.variantId) == true)
                            ) topBadges[1] else topBadges[0]
                            Spacer(modifier = Modifier.height(8.dp))
                            TopBadgeComponent(
                                Modifier.fillMaxWidth(),
                                fastBadge,
                                fastBadge.badgeDisplayName.toString(),
                                filterSizesByVariantIds(
                                    uiState.productSummary?.sizes?.toNewSizeList(),
                                    fastBadge.variantIds
                                )
                            )
                        } else if ((topBadges[1].badgeType == quickDelivery.value &&
                                    topBadges[1].variantIds?.contains(selectedProductSize.value?.variantId) == true) ||
                            (topBadges[0].badgeType == quickDelivery.value &&
                                    topBadges[0].variantIds?.contains(selectedProductSize.value?.variantId) == true)
                        ) {
                            // Badge 1 is preferred when it is quick for the selected variant.
                            // Otherwise the outer condition guarantees badge 0 is.
                            val quickBadge = if (topBadges[1].badgeType == quickDelivery.value &&
                                topBadges[1].variantIds?.contains(selectedProductSize.value?.variantId) == true
                            ) topBadges[1] else topBadges[0]
                            Spacer(modifier = Modifier.height(8.dp))
                            TopBadgeComponent(
                                Modifier.fillMaxWidth(),
                                quickBadge,
                                quickBadge.badgeDisplayName.toString(),
                                filterSizesByVariantIds(
                                    uiState.productSummary?.sizes?.toNewSizeList(),
                                    quickBadge.variantIds
                                )
                            )
                        } else {
                            // The supply date row appears only when the summary has a non-null
                            // date.
                            uiState.productSummary?.estimatedSupplyDate?.let {
                                Spacer(modifier = Modifier.height(8.dp))
                                EstimatedSupplyDateComponent(Modifier, it)
                            }
                        }
                    } else {
                        // With at most one badge: if its variant ids are non-empty, the badge
                        // shows unless a selected size is missing from them. Example: ids {7}, no
                        // selection shows the badge, selection 7 shows the badge, and selection 8
                        // shows the supply date.
                        if (!topBadges?.firstOrNull()?.variantIds.isNullOrEmpty()) {
                            if (selectedProductSize.value != null &&
                                topBadges?.firstOrNull()?.variantIds?.contains(selectedProductSize.value?.variantId) != true
                            ) {
                                uiState.productSummary?.estimatedSupplyDate?.let {
                                    Spacer(modifier = Modifier.height(8.dp))
                                    EstimatedSupplyDateComponent(Modifier, it)
                                }
                            } else {
                                Spacer(modifier = Modifier.height(8.dp))
                                TopBadgeComponent(
                                    Modifier.fillMaxWidth(),
                                    topBadges?.firstOrNull(),
                                    topBadges?.firstOrNull()?.badgeDisplayName.toString(),
                                    filterSizesByVariantIds(
                                        uiState.productSummary?.sizes?.toNewSizeList(),
                                        topBadges?.firstOrNull()?.variantIds
                                    )
                                )
                            }
                        } else {
                            // No badge, or a badge without variant ids, falls back to the supply
                            // date.
                            uiState.productSummary?.estimatedSupplyDate?.let {
                                Spacer(modifier = Modifier.height(8.dp))
                                EstimatedSupplyDateComponent(Modifier, it)
                            }
                        }
                    }
                }
            }

            // Weight makes the action button fill the width left beside the fixed favorite icon.
            Row(verticalAlignment = Alignment.CenterVertically) {
                // The back-in-stock button replaces add-to-basket when the state enables that
                // feature and either the summary is out of stock or the selected size has a stock
                // quantity of 0.
                if (uiState.showBackInStockWhenOutOfStock &&
                    (uiState.productSummary?.isOutOfStock == true || selectedProductSize.value?.stockQuantity == 0)
                ) {
                    BeymenButton(
                        modifier = Modifier
                            .background(Color.White)
                            .weight(1f)
                            .padding(vertical = 16.dp)
                            .height(56.dp),
                        text = stringResource(id = R.string.show_back_in_stock_feature_when_stock_out),
                        contentPadding = PaddingValues(vertical = 8.dp),
                        textStyle = TextStyle(
                            fontSize = 15.sp,
                            fontFamily = FontFamily(Font(R.font.ttnorms_demibold)),
                            lineHeight = 20.sp
                        ),
                        fontFamily = FontFamily(Font(R.font.ttnorms_demibold)),
                        enabled = true,
                        colors = primaryButtonColors(),
                        onClick = {
                            selectedProductSize.value?.let {
                                // With a size selected, the callback gets it as a NewSize together
                                // with the selected color and the variant label. Without one, a
                                // popup asks for a size, labelled by the variant or "Beden".
                                onShowBackInStockFeatureWhenStockOut(
                                    selectedProductSize.value?.toNewSize(),
                                    selectedProductColor.value,
                                    uiState.productSummary?.variant
                                )
                            } ?: view.showPleaseSelectSizePopup(uiState.productSummary?.variant ?: "Beden")
                        }
                    )
                } else {
                    // The button text is uppercased with Turkish rules so that "i" becomes the
                    // dotted capital.
                    BorderedBeymenButton(
                        modifier = Modifier
                            .background(Color.White)
                            .weight(1f)
                            .padding(vertical = 16.dp)
                            .height(56.dp),
                        text = stringResource(id = R.string.add_to_basket).toUpperCaseTurkish(),
                        contentPadding = PaddingValues(vertical = 8.dp),
                        textStyle = TextStyle(fontSize = 16.sp, fontWeight = FontWeight(500), lineHeight = 20.sp),
                        enabled = true,
                        onClick = {
                            if (selectedProductSize.value == null) {
                                // Adding to the basket needs a size. The popup uses the variant
                                // label, or "Beden" when it is missing.
                                view.showPleaseSelectSizePopup(uiState.productSummary?.variant ?: "Beden")
                            } else {
                                // The analytics event is logged before the request, with product
                                // id 0 when the id is missing.
                                FacebookManagerV2.logAddToCart(context, uiState.productSummary?.productId ?: 0, uiState.productSummary?.actualPrice)
                                // The summary is read from the state as it is at click time.
                                val productSummary = uiState.productSummary!!
                                // The ids are sent as strings, with a fixed quantity of "1" and an
                                // empty beymenClub. The result object carries the selected size
                                // state and onAddBasket.
                                viewModel.addToBasket(
                                    productId = uiState.productSummary?.productId.toString(),
                                    variantId = selectedProductSize.value?.variantId.toString(),
                                    beymenClub = "",
                                    quantity = "1",
                                    ProductSummarySheetProductSummarySheetClosure10x4x2x1(selectedProductSize, onAddBasket),
                                    productSummary
                                )
                            }
                        }
                    )
                }

                Spacer(modifier = Modifier.width(8.dp))

                // There are three outcomes once a size is chosen: remove when the selected size is
                // the favorite, update when a favorite exists for another variant, and add
                // otherwise. Example: favorite variant 42 with 42 selected removes it, 43 selected
                // moves it to 43, and no favorite adds 43.
                IconButton(
                    onClick = {
                        if (selectedProductSize.value == null) {
                            view.showPleaseSelectSizePopup(uiState.productSummary?.variant ?: "Beden")
                        } else {
                            if (isFavoriteItem.value) {
                                val productSummary = uiState.productSummary!!
                                val favoriteProductId = uiState.productSummary?.productId!!
                                val variantId = selectedProductSize.value!!.variantId
                                // A missing price is sent as 1.
                                val price = uiState.productSummary?.actualPrice?.toInt() ?: 1
                                viewModel.removeFromFavourite(
                                    productSummary,
                                    favoriteProductId,
                                    variantId,
                                    price,
                                    ProductSummarySheetProductSummarySheetClosure10x4x3x1(viewModel, onRemoveFavorite, selectedProductSize)
                                )
                            } else {
                                // An existing favorite for a different variant is updated rather
                                // than added a second time.
                                if (viewModel.favoriteItem.value != null) {
                                    val productSummary = uiState.productSummary!!
                                    val favoriteProductId = uiState.productSummary?.productId!!
                                    val variantId = selectedProductSize.value!!.variantId
                                    val price = uiState.productSummary?.actualPrice?.toInt() ?: 1
                                    viewModel.updateFavorite(
                                        productSummary,
                                        favoriteProductId,
                                        variantId,
                                        price,
                                        ProductSummarySheetProductSummarySheetClosure10x4x3x2(selectedProductSize, onUpdateFavorite)
                                    )
                                } else {
                                    // Wishlist analytics is logged only on the add path, not for
                                    // update or remove.
                                    FacebookManagerV2.logAddToWishlist(
                                        context,
                                        uiState.productSummary?.productId ?: 0,
                                        uiState.productSummary?.actualPrice
                                    )
                                    val productSummary = uiState.productSummary!!
                                    val favoriteProductId = uiState.productSummary?.productId!!
                                    val variantId = selectedProductSize.value!!.variantId
                                    val price = uiState.productSummary?.actualPrice?.toInt() ?: 1
                                    viewModel.addToFavourite(
                                        productSummary,
                                        favoriteProductId,
                                        variantId,
                                        price,
                                        ProductSummarySheetProductSummarySheetClosure10x4x3x3(selectedProductSize, onAddFavorite)
                                    )
                                }
                            }
                        }
                    }
                ) {
                    // The icon is filled when the selected size is the favorite, and unfilled
                    // otherwise. Unspecified tint keeps the drawable's own colors, and the content
                    // description is empty.
                    Icon(
                        painterResource(
                            if (isFavoriteItem.value) {
                                // One brand name, compared ignoring case, gets its own filled
                                // drawable.
                                if (uiState.productSummary?.brandName.equals("Chanel", true)) R.drawable.ic_favourite_added_new
                                else R.drawable.ic_favourite_added
                            } else R.drawable.ic_favourite_not_added
                        ),
                        "",
                        tint = Color.Unspecified
                    )
                }
            }

            // The product detail link is optional and takes the product id as a string.
            if (isGoToProductDetailVisible) {
                GoToProductDetailSection(productId = uiState.productSummary?.productId.toString())
            }
        }
    }
}
