/*
 * Shows the alternatives of a cosmetic product: a summary card for the product and a scrollable
 * list of its in-stock variants. On first composition it asks the view model to load the
 * alternatives, then redraws from the collected UI state each time that state changes. The loaded
 * model drives the title count, the price layout on the card and the variant rows. Tapping a row
 * opens that variant's product detail.
 */
package com.telnedex.beymen.v2.presentation.productdetail.screens.cosmetic

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.telnedex.beymen.R
import com.telnedex.beymen.activity.NavigationHelper
import com.telnedex.beymen.v2.data.model.response.productdetail.NewProductDetailResponseModel
import com.telnedex.beymen.v2.presentation.ui.components.BeymenDivider
import com.telnedex.beymen.v2.presentation.ui.components.BeymenLoadingDialog
import com.telnedex.beymen.v2.presentation.ui.components.Content
import com.telnedex.beymen.v2.presentation.ui.theme.ListBackgroundColor
import com.telnedex.beymen.v2.presentation.ui.theme.ScreenBackgroundColor
import com.telnedex.beymen.v2.presentation.utils.manager.PriceType
import com.telnedex.beymen.v2.presentation.utils.manager.PriceTypeAndPropertiesManager

/**
 * The value returned by onBackClick is ignored, because the Content callback only invokes it. The
 * view model comes from Hilt unless a caller supplies one.
 */
@Composable
fun CosmeticAlternativesScreen(
    title: String?,
    productModel: NewProductDetailResponseModel?,
    viewModel: CosmeticAlternativesViewModel = hiltViewModel(),
    onBackClick: () -> Boolean
) {

    // Captured here because the row click lambdas run outside composition and need a Context for
    // navigation.
    val context = LocalContext.current
    // Collection pauses while the lifecycle is below STARTED, and each new state emitted while
    // collecting triggers recomposition.
    val cosmeticProductState by viewModel.uiState.collectAsStateWithLifecycle()

    // The Unit key runs this once when the screen enters composition, so a later change to
    // productModel does not reload. With a null model or productId no request is made, and the
    // screen stays without alternatives.
    LaunchedEffect(Unit) {
        productModel?.productId?.let { productId ->
            viewModel.getCosmeticProductAlternatives(
                productId.toInt(),
                listOf("VariantStock", "OtherColorList")
            )
        }
    }

    // The dialog is drawn on top of the content, not instead of it.
    if (cosmeticProductState.isLoading) {
        BeymenLoadingDialog()
    }
    val manager = PriceTypeAndPropertiesManager()

    // The suffix counts only in-stock items. For example, title "Lipstick" with 3 of 5 items in
    // stock gives "Lipstick (3)", and a null title gives " (3)". Null items add no suffix, but a
    // list with no in-stock items adds " (0)".
    Content(
        title = title.orEmpty() + (cosmeticProductState.cosmeticProductAlternatives?.items?.count { it.inStock == true }?.let { " ($it)" } ?: ""),
        navigationIcon = R.drawable.back,
        onBackClick = { onBackClick() },
        backgroundColor = ScreenBackgroundColor,
        content = {

            // A second price takes precedence over the one- and two-price layouts
            val priceType: PriceType =
                when {
                    // Any non-null, non-zero secondPrice, such as 120.0, selects the triple layout
                    // whatever the other fields hold.
                    cosmeticProductState.cosmeticProductAlternatives?.secondPrice != 0.0 &&
                            cosmeticProductState.cosmeticProductAlternatives?.secondPrice != null ->
                        PriceType.TriplePrice(
                            percentageText= cosmeticProductState.cosmeticProductAlternatives?.newDiscountRateText,
                            percentageValue = cosmeticProductState.cosmeticProductAlternatives?.newDiscountRate,
                            strikePriceText = cosmeticProductState.cosmeticProductAlternatives?.strikeThroughPriceText,
                            actualPriceText = cosmeticProductState.cosmeticProductAlternatives?.actualPriceText,
                            secondPriceText = cosmeticProductState.cosmeticProductAlternatives?.secondPriceText,
                            showDefaultDiscountRate = cosmeticProductState.cosmeticProductAlternatives?.showDefaultDiscountRate,
                        )

                    // This requires secondPrice to be exactly 0.0, so a null secondPrice skips
                    // this branch. Strike 200.0, actual 150.0 and a discount text give
                    // DoublePrice. Equal prices fall through.
                    cosmeticProductState.cosmeticProductAlternatives?.secondPrice == 0.0 &&
                            cosmeticProductState.cosmeticProductAlternatives?.strikeThroughPrice != cosmeticProductState.cosmeticProductAlternatives?.actualPrice &&
                            cosmeticProductState.cosmeticProductAlternatives?.newDiscountRateText != null ->
                        PriceType.DoublePrice(
                            percentageText= cosmeticProductState.cosmeticProductAlternatives?.newDiscountRateText,
                            percentageValue = cosmeticProductState.cosmeticProductAlternatives?.newDiscountRate,
                            strikePriceText = cosmeticProductState.cosmeticProductAlternatives?.strikeThroughPriceText,
                            actualPriceText = cosmeticProductState.cosmeticProductAlternatives?.actualPriceText,
                            showDefaultDiscountRate = cosmeticProductState.cosmeticProductAlternatives?.showDefaultDiscountRate,
                        )

                    // When the whole model is null, the first check compares null with false and
                    // fails, so the result is NonPrice. A model with a strike price and a null
                    // secondPrice also ends in NonPrice.
                    cosmeticProductState.cosmeticProductAlternatives?.isStrikeThroughPriceExist == false &&
                            (cosmeticProductState.cosmeticProductAlternatives?.newDiscountRate == 0.0 ||
                                    cosmeticProductState.cosmeticProductAlternatives?.newDiscountRate == null) &&
                            cosmeticProductState.cosmeticProductAlternatives?.newDiscountRateText == null ->
                        PriceType.OnePrice(
                            actualPriceText = cosmeticProductState.cosmeticProductAlternatives?.actualPriceText
                        )

                    else ->
                        PriceType.NonPrice()
                }
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .background(ScreenBackgroundColor, RectangleShape)
                    .padding(top = 8.dp)
                    .verticalScroll(rememberScrollState()),
                verticalArrangement = Arrangement.spacedBy(0.dp)
            ) {
                // Only the first entry of the image size list is used. A missing image or an empty
                // list passes null.
                CosmeticAlternativesProductCard(modifier = Modifier.padding(16.dp),
                    priceType = priceType,
                    productId = cosmeticProductState.cosmeticProductAlternatives?.productId.toString(),
                    productImage = cosmeticProductState.cosmeticProductAlternatives?.image?.sizeList?.getOrNull(0)?.imageUrl,
                    brandName = cosmeticProductState.cosmeticProductAlternatives?.brandName,
                    displayName = cosmeticProductState.cosmeticProductAlternatives?.displayName)
                // The list section is composed only once items is non-null, so nothing below the
                // card appears while loading.
                cosmeticProductState.cosmeticProductAlternatives?.items?.let { alternatives ->
                    val lazyListState = rememberLazyListState()
                    // derivedStateOf lets this read recompose only when the boolean flips, not on
                    // every scroll offset change.
                    val hasScrolled by remember {
                        derivedStateOf {
                            // This is false only at the very top, with index 0 and offset 0. Any
                            // movement, even a pixel into the first item, makes it true.
                            lazyListState.firstVisibleItemIndex > 0 || lazyListState.firstVisibleItemScrollOffset > 0
                        }
                    }
                    // weight(1f) gives the list the Column's height left under the card.
                    Box(
                        modifier = Modifier
                            .fillMaxSize()
                            .weight(1f)
                    ) {
                        // lazyListState is shared with hasScrolled, which is how the divider
                        // reacts to this list's scrolling.
                        LazyColumn(
                            modifier = Modifier
                                .background(ListBackgroundColor, RectangleShape)
                                .fillMaxSize()
                                .padding(bottom = 8.dp),
                            state = lazyListState,
                            verticalArrangement = Arrangement.spacedBy(8.dp)
                        ) {
                            // Out-of-stock items still take an index here but emit no UI.
                            // isSelected marks the variant whose productId matches the product
                            // that opened this screen.
                            itemsIndexed(alternatives) { _, item ->
                                if (item.inStock == true) ProductCardItem(
                                    colorUrl = item.colorUrl,
                                    optionDisplayName = item.optionDisplayName,
                                    aboutToRunOutOfStock = item.isAboutToRunOutOfStock,
                                    isSelected = productModel?.productId == item.productId,
                                    actualPriceText = item.actualPriceText,
                                    onItemClick = {
                                        NavigationHelper.openProductDetail(context, item.productId.toString())
                                    }
                                )
                            }
                        }
                        // Declared after the LazyColumn inside the Box, so the divider draws over
                        // the list's top edge once the user has scrolled.
                        if (hasScrolled)
                            BeymenDivider()
                    }
                }

            }
        }
    )
}
