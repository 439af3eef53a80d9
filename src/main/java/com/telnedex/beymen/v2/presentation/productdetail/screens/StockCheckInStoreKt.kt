/*
 * Renders a Compose screen that shows which stores hold a product, backed by a Hilt-provided view
 * model. Data moves in one direction: an initial variant barcode is built from the stock and the
 * selected size, sent once to getBarcodeStock, and returned as uiState.storeData. A filter effect
 * then writes viewModel.filteredList, which becomes one card per store. The screen has two modes
 * chosen by matchedVariantBarcode. With a matched barcode the store list is filtered by location
 * only; without one it depends on the sizes picked in the grid. The firstCall flag, productBarcode
 * and the view model's sizes list are shared with the grid and search-panel content.
 */
package com.telnedex.beymen.v2.presentation.productdetail.screens

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Card
import androidx.compose.material.Icon
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.util.fastForEach
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavHostController
import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi
import com.bumptech.glide.integration.compose.GlideImage
import com.telnedex.beymen.v2.data.model.response.productdetail.NewProductDetailStockResponseModel
import com.telnedex.beymen.v2.data.model.response.productdetail.NewSize
import com.telnedex.beymen.v2.data.model.response.productdetail.ProductDetailSellerModel
import com.telnedex.beymen.v2.presentation.productdetail.components.calculateGridHeight
import com.telnedex.beymen.v2.presentation.ui.components.BeymenLoadingDialog
import com.telnedex.beymen.v2.presentation.ui.components.Content
import com.telnedex.beymen.v2.presentation.ui.components.Medium500Text
import com.telnedex.beymen.v2.presentation.ui.components.Normal450Text
import com.telnedex.beymen.v2.presentation.ui.components.Regular400Text
import com.telnedex.beymen.v2.presentation.ui.components.popup.BeymenPopupData
import com.telnedex.beymen.v2.presentation.ui.components.popup.BeymenPopupTypes
import com.telnedex.beymen.v2.presentation.ui.theme.BorderColor
import com.telnedex.beymen.v2.presentation.ui.theme.PanelBackgroundColor
import com.telnedex.beymen.v2.presentation.ui.theme.PrimaryTextColor
import com.telnedex.beymen.v2.presentation.ui.theme.SecondaryTextColor
import com.telnedex.beymen.v2.presentation.ui.theme.SectionBackgroundColor
import com.telnedex.beymen.v2.presentation.utils.showPopupInSnackbar
import java.util.Locale

/**
 * Takes the product header fields, stock and seller as plain arguments, and the store list from
 * the view model. A null stock hides the size grid and both store sections, leaving only the
 * header.
 */
@OptIn(ExperimentalGlideComposeApi::class)
@Composable
fun StockCheckInStore(
    viewModel: StockCheckInStoreViewModel = hiltViewModel(),
    navController: NavHostController,
    image: String?,
    brandName: String?,
    displayName: String?,
    stock: NewProductDetailStockResponseModel?,
    selectedSize: NewSize?,
    seller: ProductDetailSellerModel?
) {
    // Keeps the State holder itself so the search panels can be handed the holder, while the
    // delegated uiState below gives the unwrapped value to this function.
    val uiStateHolder = viewModel.uiState.collectAsStateWithLifecycle()
    val uiState by uiStateHolder
    val context = LocalContext.current
    val view = LocalView.current
    val filteredList by viewModel.filteredList.collectAsStateWithLifecycle()
    // Stays true until the first barcode request is sent. The empty-store notices test it so they
    // do not appear before any data has been asked for.
    val firstCall = remember { mutableStateOf(true) }
    // A non-empty matched barcode wins. An empty one falls back to the selected size's barcode,
    // and so does a null one. For example, matched "" with size barcode "X" gives "X"; matched
    // null with no selected size gives null, and no request is made.
    val productBarcode = remember {
        mutableStateOf(
            stock?.matchedVariantBarcode?.ifEmpty { selectedSize?.variantBarcode }
                ?: selectedSize?.variantBarcode,
        )
    }
    val searchText = viewModel.searchQuery.value

    // Loads the stock of the initial barcode only once
    LaunchedEffect(productBarcode.value) {
        // After the request, firstCall is cleared and the key is set to null. The effect then
        // restarts with a null key and does nothing. These two states are also handed to the grid
        // content.
        if (firstCall.value && productBarcode.value != null) {
            viewModel.getBarcodeStock(
                productBarcode.value,
                seller?.sellerTitle?.let {
                    // An empty seller title is sent as the literal text "null". Any other title is
                    // lowercased with Turkish locale rules, so "I" becomes the dotless "ı" rather
                    // than "i".
                    if (it.isEmpty()) "null"
                    else
                        it.lowercase(Locale("tr"))
                },
            )
            firstCall.value = false
            productBarcode.value = null
        }
    }

    // The size selection lives in the view model, not in composition. It is filled here from
    // selectedSize and changed further by the grid and search-panel content it is passed to.
    val selectedProductSizes = viewModel.sizes
    LaunchedEffect(Unit) {
        if (selectedSize != null) {
            selectedProductSizes.add(selectedSize)
        }
    }

    val spanCount = 4
    val spacing = 10
    val horizontalPadding = 42
    // With no stock or size list the count is 0. The grid that uses this height is only shown when
    // the list is non-empty.
    val numberItem = stock?.sizeList?.size ?: 0

    val gridHeight = calculateGridHeight(
        horizontalPadding,
        numberItem,
        spacing,
    )
    // Runs again only when the number of selected sizes changes or new store data arrives.
    // Swapping one size for another without changing the count does not restart it. searchText is
    // read as it was at launch.
    LaunchedEffect(selectedProductSizes.size, uiState.storeData) {
        // This test uses isNullOrBlank, so a whitespace-only matched barcode still counts as no
        // match here.
        if (!stock?.matchedVariantBarcode.isNullOrBlank()) {
            viewModel.filterByLocation(searchText, uiState.storeData)
        } else {
            viewModel.filterStores(selectedProductSizes, uiState.storeData, searchText)
        }
    }

    if (uiState.isLoading) {
        BeymenLoadingDialog()
    }

    // Keyed on the message, so each distinct error shows one snackbar. Recomposing with the same
    // message does not show it again.
    uiState.errorMessage?.let { message ->
        LaunchedEffect(message) {
            context.showPopupInSnackbar(
                view,
                BeymenPopupData(
                    BeymenPopupTypes.ERROR,
                    message,
                ),
            )
        }
    }

    // The back action pops the navigation stack, leaving this screen.
    Content(
        title = stringResource(com.telnedex.beymen.R.string.product_detail_which_shop_have_it),
        navigationIcon = com.telnedex.beymen.R.drawable.back,
        onBackClick = { navController.popBackStack() },
        backgroundColor = colorResource(com.telnedex.beymen.R.color.white_smoke),
    ) {
        // The padding comes after verticalScroll, so it is applied inside the scrolling area and
        // scrolls with the content.
        Column(
            modifier = Modifier
                .drawBehind {
                }
                .verticalScroll(rememberScrollState())
                .padding(horizontal = 16.dp, vertical = 12.dp),
        ) {
            Row(
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // PRODUCT
                GlideImage(
                    model = image,
                    contentDescription = "",
                    modifier = Modifier
                        .width(33.dp)
                        .height(48.dp),
                    contentScale = ContentScale.FillBounds,
                    requestBuilderTransform = remember(image) {
                        // Rebuilt only when the image changes, because it is wrapped in
                        // remember(image).
                        StockCheckInStoreStockCheckInStoreClosure6x2x1x1x1(image)
                    },
                )
                Spacer(modifier = Modifier.width(8.dp))
                Column {
                    Medium500Text(
                        text = brandName ?: "",
                        color = PrimaryTextColor,
                        fontSize = 13.sp,
                        lineHeight = 16.sp,
                    )
                    Spacer(modifier = Modifier.height(4.dp))
                    Regular400Text(
                        text = displayName ?: "",
                        color = SecondaryTextColor,
                        fontSize = 11.sp,
                        lineHeight = 16.sp,
                    )
                }
            }
            Spacer(modifier = Modifier.height(16.dp))
            val sizeList = stock?.sizeList
            // The size section appears only when the stock has at least one size.
            if (!sizeList.isNullOrEmpty()) {
                // SIZE LIST
                Surface(
                    color = SectionBackgroundColor,
                ) {
                    Spacer(modifier = Modifier.height(8.dp))
                }
                Spacer(modifier = Modifier.height(8.dp))
                // A lazy grid placed inside a verticalScroll column must have a bounded height.
                // Given unbounded height, Compose throws for nested scrolling in the same
                // direction, so the height comes from calculateGridHeight.
                LazyVerticalGrid(
                    columns = GridCells.Fixed(spanCount),
                    modifier = Modifier.height(gridHeight.dp),
                    horizontalArrangement = Arrangement.spacedBy(spacing.dp),
                    verticalArrangement = Arrangement.spacedBy(spacing.dp),
                    content = StockCheckInStoreStockCheckInStoreClosure6x2x2(
                        stock,
                        selectedProductSizes,
                        firstCall,
                        productBarcode,
                    ),
                )
                Spacer(modifier = Modifier.height(16.dp))
            }

            // With a matched variant barcode, the store list does not depend on
            // size selection, so only the search panel and store cards are shown.
            if (!stock?.matchedVariantBarcode.isNullOrEmpty()
            ) {
                // Shown only once the first request has gone out and no store came back. A server
                // error message is preferred over the fixed fallback text.
                if (!firstCall.value && uiState.storeData.isNullOrEmpty()) {
                    StockCheckInStoreNotice(
                        uiState.errorMessage
                            ?: "Bu ürün hiçbir mağazamızda mevcut değil. Sadece internet satışı vardır.",
                    )
                } else {
                    Column(
                        verticalArrangement = Arrangement.spacedBy(16.dp),
                    ) {
                        // Receives the State holder uiStateHolder rather than a snapshot of
                        // uiState.
                        Surface(
                            modifier = Modifier.fillMaxWidth(),
                            shape = RoundedCornerShape(5.dp),
                            color = PanelBackgroundColor,
                            border = BorderStroke(1.dp, BorderColor),
                            content = StockCheckInStoreStockCheckInStoreClosure6x2x3x1(
                                searchText,
                                viewModel,
                                stock,
                                selectedProductSizes,
                                uiStateHolder,
                            ),
                        )
                        // Draws one card per filtered store. A null filteredList draws no cards.
                        filteredList?.fastForEach { item ->
                            Card(
                                modifier = Modifier.fillMaxWidth(),
                                backgroundColor = colorResource(com.telnedex.beymen.R.color.white_five),
                                border = BorderStroke(2.dp, BorderColor),
                                elevation = 0.dp,
                                content = StockCheckInStoreStockCheckInStoreClosure6x2x3x2x1(item, stock, context),
                            )
                        }
                    }
                }
            } else if (stock?.matchedVariantBarcode.isNullOrEmpty() && !sizeList.isNullOrEmpty()
            ) {
                // The branches are checked in order, and the first match wins. An empty size
                // selection always shows the prompt to pick a size, whatever store data is loaded.
                when {
                    selectedProductSizes.isEmpty() -> {
                        StockCheckInStoreNotice("Mağazaları görüntülemek için lütfen beden seçiniz.")
                    }

                    // No store carries the selected sizes and no search is active
                    selectedProductSizes.isNotEmpty() && filteredList.isNullOrEmpty() && !firstCall.value &&
                        !uiState.storeData.isNullOrEmpty() &&
                        viewModel.searchQuery.value.isBlank() -> {
                        // A server error message is preferred over the fixed text saying the
                        // chosen sizes are in no store.
                        StockCheckInStoreNotice(
                            uiState.errorMessage
                                ?: "Seçtiğiniz bedenler hiçbir mağazamızda mevcut değil.",
                        )
                    }

                    // Reached when sizes are selected but the first load returned no store data at
                    // all. In that case the product is treated as sold online only.
                    !firstCall.value && uiState.storeData.isNullOrEmpty() -> {
                        StockCheckInStoreNotice(
                            uiState.errorMessage
                                ?: "Bu ürün hiçbir mağazamızda mevcut değil. Sadece internet satışı vardır.",
                        )
                    }

                    else -> {
                        // Also covers two other cases: the first request has not been sent yet,
                        // and a non-blank search matches nothing. The search panel stays visible
                        // so the query can be changed, with no cards below it.
                        Column(
                            verticalArrangement = Arrangement.spacedBy(16.dp),
                        ) {
                            Surface(
                                modifier = Modifier.fillMaxWidth(),
                                shape = RoundedCornerShape(5.dp),
                                color = PanelBackgroundColor,
                                border = BorderStroke(1.dp, BorderColor),
                                content = { StockCheckInStoreStockCheckInStoreClosure6x2x4x1(
                                    searchText,
                                    viewModel,
                                    selectedProductSizes,
                                    uiStateHolder,
                                ).invoke() },
                            )
                            // Same per-store card as in the matched-barcode mode. The content is
                            // wrapped in a lambda that invokes the closure.
                            filteredList?.fastForEach { item ->
                                Card(
                                    modifier = Modifier.fillMaxWidth(),
                                    backgroundColor = colorResource(com.telnedex.beymen.R.color.white_five),
                                    border = BorderStroke(2.dp, BorderColor),
                                    elevation = 0.dp,
                                    content = { StockCheckInStoreStockCheckInStoreClosure6x2x4x2x1(item, stock, context).invoke() },
                                )
                            }
                        }
                    }
                }
            }
        }
    }
}

/**
 * Shows a centered stock icon with one message under it. It is used for every empty or prompt
 * state on the stock screen.
 */
@Composable
fun StockCheckInStoreNotice(text: String) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Spacer(modifier = Modifier.height(16.dp))
        // The empty content description gives the icon no spoken label.
        Icon(
            painterResource(id = com.telnedex.beymen.R.drawable.ic_stock_check),
            "",
        )
        Spacer(modifier = Modifier.height(16.dp))
        // The text is centered and given horizontal padding so long messages wrap inside the
        // column.
        Normal450Text(
            text,
            modifier = Modifier.padding(horizontal = 8.dp),
            color = SecondaryTextColor,
            fontSize = 13.sp,
            textAlign = TextAlign.Center,
        )
    }
}
