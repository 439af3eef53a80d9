/*
 * Builds the content of the favourites edit list for a LazyColumn: a top spacer, an optional info
 * bar with a clear link, one selectable product card per entry in favoriteItems, and a bottom
 * spacer. The info bar is shown only when at least one filter option is checked or the view
 * model's search query is not blank, and isFilterOnly chooses between filter and search wording.
 * Each card's checkbox copies the product at its index in viewModel.favourites with the new
 * checked value, then pushes that list into uiState through update, so the state flow carries the
 * change back to the screen. Each card shows the first product image, passed through
 * replaceSizePlaceholders.
 */
package com.telnedex.beymen.v2.presentation.basket.myfavourite.edit

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.telnedex.beymen.R
import com.telnedex.beymen.extensions.replaceSizePlaceholders
import com.telnedex.beymen.model.TwentyFourHoursCargoInformation
import com.telnedex.beymen.v2.data.model.response.favorite.FavProduct
import com.telnedex.beymen.v2.presentation.basket.myfavourite.FavouriteViewModel
import com.telnedex.beymen.v2.presentation.checkout.productcard.CheckoutProductSelectableCard
import com.telnedex.beymen.v2.presentation.ui.components.Divider
import com.telnedex.beymen.v2.presentation.ui.components.Normal450Text
import com.telnedex.beymen.v2.presentation.ui.components.Medium500Text
import com.telnedex.beymen.v2.presentation.ui.theme.InfoBarBackground
import com.telnedex.beymen.v2.presentation.ui.theme.InfoBarText
import com.telnedex.beymen.v2.presentation.utils.manager.PriceTypeAndPropertiesManager

import kotlinx.coroutines.flow.update

/**
 * Implements (LazyListScope) -> Unit, so an instance can be passed directly as LazyColumn content;
 * the view model, item list and flag are captured once and read on every invoke.
 */
internal class EditScreenEditScreenClosure6x2(
    private val viewModel: FavouriteViewModel,
    private val favoriteItems: List<FavProduct>,
    private val isFilterOnly: Boolean,
) : (LazyListScope) -> Unit {
    /**
     * The parameter named LazyColumn is the list scope receiver, and items are added strictly in
     * the order they appear below.
     */
    override fun invoke(
        LazyColumn: LazyListScope,
    ) {
        // The top and bottom spacers are their own list items, so they scroll with the cards
        // instead of padding the whole list.
        LazyColumn.item { Spacer(Modifier.height(8.dp)) }

        // Number of filter options currently selected
        var checkedOptionCount = 0
        if (viewModel.filterList.isNotEmpty()) {
            for (filter in viewModel.filterList) {
                // attributeOptionList is nullable and skipped when null, and isChecked is a
                // nullable Boolean, so only an explicit true is counted; options [true, null] and
                // [false] across two filters give a count of 1.
                filter.attributeOptionList?.forEach { option ->
                    if (option.isChecked == true) {
                        // The count is only compared against 1, so any single checked option in
                        // any filter is enough to show the info bar.
                        checkedOptionCount++
                    }
                }
            }
        }

        // Either condition is enough: with zero checked options and a query of only spaces,
        // isNotBlank is false and no bar is emitted.
        if (checkedOptionCount >= 1 || viewModel.searchQuery().isNotBlank()) {
            // The info bar and its trailing divider are one lazy item, so they appear and
            // disappear together.
            LazyColumn.item {
                Row(
                    modifier =
                    Modifier
                        .background(InfoBarBackground, shape = RectangleShape)
                        .padding(horizontal = 18.dp, vertical = 12.dp),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.Start,
                ) {
                    // weight(1f) lets the info text take the row width left over after the clear
                    // link, which keeps its own natural width at the end of the row.
                    Normal450Text(
                        text =
                            if (isFilterOnly) {
                                // The wording follows isFilterOnly, not which condition opened the
                                // bar, so a bar shown for a search query uses filter text when
                                // isFilterOnly is true.
                                stringResource(R.string.favorite_clear_filter_info_text)
                            } else {
                                stringResource(R.string.favorite_clear_search_info_text)
                            },
                        modifier = Modifier.weight(1f),
                        color = InfoBarText,
                        fontSize = 14.sp,
                        letterSpacing = 0.sp,
                    )
                    Medium500Text(
                        text =
                            if (isFilterOnly) {
                                stringResource(R.string.favorite_clear_filter_text)
                            } else {
                                stringResource(R.string.favorite_clear_search_text)
                            },
                        modifier =
                        Modifier.clickable(onClick = EditScreenEditScreenClosure6x2x2x1x1(isFilterOnly, viewModel)),
                        fontSize = 14.sp,
                        textDecoration = TextDecoration.Underline,
                        textAlign = TextAlign.Center,
                        lineHeight = 20.sp,
                    )
                }
                // This divider separates the info bar from the first product card, and each card
                // adds its own divider below it.
                Divider()
            }
        }

        // Each row's checkbox writes into viewModel.favourites at the same index it reads from
        // favoriteItems, so the two lists are assumed to share order and length; a filtered or
        // reordered favoriteItems would update the wrong product.
        LazyColumn.itemsIndexed(
            items = favoriteItems,
            itemContent = { index, favorite ->
                CheckoutProductSelectableCard(
                    modifier = Modifier.padding(horizontal = 18.dp, vertical = 12.dp),
                    productId = favorite.productId.toString(),
                    productImage =
                        favorite.images
                            ?.firstOrNull()
                            ?.replaceSizePlaceholders("900", "1254"),
                    brandName = favorite.brandName,
                    displayName = favorite.displayName,
                    attributes = favorite.toFavoriteItemAttributeModel(),
                    quantity = null,
                    priceType =
                        PriceTypeAndPropertiesManager.fromProductModelWithSecondPrice(
                            productModel = favorite.toProductPriceTypeAndPropertiesModel(),
                        ),
                    isGift = false,
                    deliveryDate = null,
                    variantStockNotEnoughText = null,
                    twentyFourCargoInformation =
                        favorite.isTwentyFourCargo?.let { TwentyFourHoursCargoInformation(it, 1) },
                    isOutOfStock = favorite.isOutOfStock,
                    availableStock = favorite.stock,
                    newDiscountRateText = favorite.newDiscountRateText.orEmpty(),
                    isEditFavorite = true,
                    imageBottomBadgeVisibility = true,
                    onCheckValue = favoriteItems[index].isChecked,
                    onCheckedChange = { checked ->
                        val products = viewModel.favourites
                        products[index] = products[index].copy(isChecked = checked)
                        viewModel.uiState.update { currentState ->
                            currentState.copy(favouriteList = viewModel.favourites)
                        }
                    },
                )
                Divider()
            },
        )

        // The bottom spacer is 14.dp against 8.dp at the top, which leaves extra space after the
        // last card's divider.
        LazyColumn.item { Spacer(Modifier.height(14.dp)) }
    }
}
