/*
 * Shows the shop-the-look grid for a product and reacts to what its ViewModel reports. UI state
 * and favorite ids are collected with lifecycle awareness, and one-shot ViewModel events become
 * popups on the host view. The grid body is built by a separate closure object, which receives the
 * State holders, the shared row-height map, the density, the ViewModel and the context. While
 * isLoading is set, a loading dialog is composed over the content. A two-column grid appears when
 * combineProducts has entries, and an empty-state section appears once the list process has
 * completed with nothing to show.
 */
package com.telnedex.beymen.v2.presentation.productdetail.screens.shopthelook

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.telnedex.beymen.R
import com.telnedex.beymen.activity.NavigationHelper
import com.telnedex.beymen.v2.presentation.productdetail.components.BackgroundCircleIcon
import com.telnedex.beymen.v2.presentation.productdetail.screens.shopthelook.components.ProductsNotAvailableSection
import com.telnedex.beymen.v2.presentation.ui.components.BeymenContent
import com.telnedex.beymen.v2.presentation.ui.components.BeymenLoadingDialog
import com.telnedex.beymen.v2.presentation.ui.components.popup.BeymenPopupData
import com.telnedex.beymen.v2.presentation.ui.components.popup.BeymenPopupTypes
import com.telnedex.beymen.v2.presentation.ui.components.popup.showProductAddedToBasketPopup
import com.telnedex.beymen.v2.presentation.ui.components.popup.productHasBeenAddedToFavoritePopup
import com.telnedex.beymen.v2.presentation.ui.components.popup.showProductRemovedFromFavoritesPopup
import com.telnedex.beymen.v2.presentation.ui.theme.AccentColor
import com.telnedex.beymen.v2.presentation.ui.theme.ContentBackgroundColor
import com.telnedex.beymen.v2.presentation.utils.manager.PriceTypeAndPropertiesManager
import com.telnedex.beymen.v2.presentation.utils.showPopupOnView

/**
 * onBackClick serves both the toolbar's back icon and the empty-state section's back action, and
 * it defaults to doing nothing.
 */
@Composable
fun ShopTheLookScreen(
    viewModel: ShopTheLookViewModel = hiltViewModel(),
    bigImage: String,
    onBackClick: () -> Unit = {},
) {
    val context               = LocalContext.current
    val configuration         = LocalConfiguration.current
    val density               = LocalDensity.current
    val view                  = LocalView.current
    // The State holder is kept as well as the delegated value, so the grid closure can read the
    // current state itself instead of a value captured when this function ran.
    val uiStateDelegate       = viewModel.uiState.collectAsStateWithLifecycle()
    val uiState               by uiStateDelegate
    // Only the State holder is taken here. The screen never reads the favorite ids, and the grid
    // closure reads them through this holder.
    val favoriteIdsDelegate   = viewModel.favoriteIds.collectAsStateWithLifecycle()
    // Row heights are keyed by row index and remembered, so they survive recomposition. Because it
    // is a snapshot map, any writes cause readers to recompose.
    val measuredHeights       = remember { mutableStateMapOf<Int, Dp>() }
    val priceTypeAndProperies = PriceTypeAndPropertiesManager()

    // The dialog is composed alongside BeymenContent, not instead of it, so the content stays in
    // place underneath while loading.
    if (uiState.isLoading) BeymenLoadingDialog()

    // Keyed on Unit, the collector starts once when the screen enters composition and is cancelled
    // when it leaves, not on every recomposition.
    LaunchedEffect(Unit) {
        // Each event maps to exactly one popup. Error shows the error popup with a null message,
        // while CartFailed fills in the cart_failed_message string.
        viewModel.events.collect { event ->
            when (event) {
                is Event.Error       -> view.showPopupOnView(BeymenPopupData(
                    type          = BeymenPopupTypes.ERROR,
                    message       = null
                ))
                is Event.CartAdded   -> view.showProductAddedToBasketPopup()
                is Event.CartFailed  -> view.showPopupOnView(BeymenPopupData(
                    type          = BeymenPopupTypes.ERROR,
                    message       = view.context.getString(R.string.cart_failed_message)
                ))
                is Event.FavoriteAdded   -> view.productHasBeenAddedToFavoritePopup()
                is Event.FavoriteRemoved -> view.showProductRemovedFromFavoritesPopup()
            }
        }
    }

    // The badge reads basketItemCount.intValue during composition, so the toolbar recomposes when
    // the ViewModel updates the count.
    BeymenContent(
        title               = stringResource(R.string.shop_the_look),
        backgroundColor     = ContentBackgroundColor,
        navigationIcon      = R.drawable.icon_back,
        onNavigationClick   = onBackClick,
        actions             = {
            BackgroundCircleIcon(
                R.drawable.ic_basket_product_detail,
                tint = AccentColor,
                badgeCount = viewModel.basketItemCount.intValue,
                onClick = { NavigationHelper.openBasket(context) }
            )
        },
        content             = {
            val combineProducts = uiState.combineProducts
            if (!combineProducts.isNullOrEmpty()) {
                // The grid has two fixed columns, 8dp padding above and below, 8dp between rows,
                // 5dp between columns and no horizontal padding.
                LazyVerticalGrid(
                    columns               = GridCells.Fixed(2),
                    modifier              = Modifier.fillMaxSize(),
                    contentPadding        = PaddingValues(horizontal = 0.dp, vertical = 8.dp),
                    verticalArrangement   = Arrangement.spacedBy(8.dp),
                    horizontalArrangement = Arrangement.spacedBy(5.dp),
                    content = ShopTheLookScreenShopTheLookScreenClosure3x1(
                        uiStateDelegate,
                        measuredHeights,
                        density,
                        priceTypeAndProperies,
                        favoriteIdsDelegate,
                        viewModel,
                        context
                    )
                )
            }

            if ((combineProducts.isNullOrEmpty()) && !uiState.isLoading && uiState.isListProcessCompleted) {
                // The check requires a completed list process and no loading in progress, so the
                // empty section does not flash before the first load finishes.
                ProductsNotAvailableSection(onBackClick = onBackClick)
            }
        }
    )
}
