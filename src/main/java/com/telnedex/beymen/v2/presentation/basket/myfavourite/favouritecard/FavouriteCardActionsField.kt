/*
 * Renders the action row of a favourite-list product card: either a disabled sold-out button, or a
 * size selector card next to a main action button. FavouriteCardActionsField picks one of the two
 * from the stock flag and the back-in-stock feature flag, and hands every callback unchanged to
 * InStockField. InStockField takes the shown size from the isSelected flag in stockSizeList. That
 * size's stockQuantity then decides the selector label and what the button does: add to basket,
 * pass content to ComposableDialogManager.show, or fire the back-in-stock callback.
 */
package com.telnedex.beymen.v2.presentation.basket.myfavourite.favouritecard

import android.content.Context
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Card
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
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
import com.telnedex.beymen.R
import com.telnedex.beymen.v2.data.model.response.productdetail.NewSize
import com.telnedex.beymen.v2.data.model.response.productsummary.ColorOption
import com.telnedex.beymen.v2.presentation.ui.components.BeymenButton
import com.telnedex.beymen.v2.presentation.ui.components.BorderedBeymenButton
import com.telnedex.beymen.v2.presentation.ui.components.Medium500Text
import com.telnedex.beymen.v2.presentation.ui.components.Normal450Text
import com.telnedex.beymen.v2.presentation.ui.theme.AppBlack
import com.telnedex.beymen.v2.presentation.ui.theme.AppBorder
import com.telnedex.beymen.v2.presentation.ui.theme.AppButtonBorder
import com.telnedex.beymen.v2.presentation.utils.bottomsheet.ComposableDialogManager
import com.telnedex.beymen.v2.presentation.utils.primaryButtonColors

/**
 * Entry point for the card's actions. Every parameter has a default, and the default isOutOfStock
 * is true, so a bare call shows the sold-out button.
 */
@Composable
fun FavouriteCardActionsField(
    productId: Int? = null,
    sizeConstant: String? = null,
    stockSizeList: List<NewSize> = listOf(),
    isOutOfStock: Boolean = true,
    context: Context = LocalContext.current,
    showBackInStockFeatureWhenStockOut: Boolean = false,
    onAddToBasket: (Int?) -> Unit = {},
    onAddToBasketSheet: (String?) -> Unit = {},
    onAddFavorite: (String?) -> Unit = {},
    onRemoveFavorite: (String?) -> Unit = {},
    onUpdateFavorite: (String?) -> Unit = {},
    onShowBackInStockFeatureWhenStockOut: (NewSize?, ColorOption?, String?) -> Unit = { _, _, _ -> },
) {
    // Three cases. In stock: InStockField. Out of stock with the back-in-stock feature on: still
    // InStockField, so the user can pick a size and subscribe. Out of stock with the feature off:
    // the sold-out button.
    if (isOutOfStock && !showBackInStockFeatureWhenStockOut) {
        // A plain Modifier is passed, so StockOutField's then(modifier) adds nothing beyond its
        // own width and height.
        StockOutField(modifier = Modifier)
    } else {
        // Only isOutOfStock is not forwarded; InStockField reads stock from each size's
        // stockQuantity instead.
        InStockField(
            productId = productId,
            sizeConstant = sizeConstant,
            stockSizeList = stockSizeList,
            showBackInStockFeatureWhenStockOut = showBackInStockFeatureWhenStockOut,
            context = context,
            onAddToBasket = onAddToBasket,
            onAddToBasketSheet = onAddToBasketSheet,
            onAddFavorite = onAddFavorite,
            onRemoveFavorite = onRemoveFavorite,
            onUpdateFavorite = onUpdateFavorite,
            onShowBackInStockFeatureWhenStockOut = onShowBackInStockFeatureWhenStockOut,
        )
    }
}

/**
 * Size selector on the left and one action button on the right, sharing a single Row. The button's
 * behaviour depends on the selected size's stockQuantity and on
 * showBackInStockFeatureWhenStockOut.
 */
@Composable
fun InStockField(
    productId: Int? = null,
    sizeConstant: String? = null,
    stockSizeList: List<NewSize> = listOf(),
    showBackInStockFeatureWhenStockOut: Boolean = false,
    context: Context = LocalContext.current,
    onAddToBasket: (Int?) -> Unit = {},
    onAddToBasketSheet: (String?) -> Unit = {},
    onAddFavorite: (String?) -> Unit = {},
    onRemoveFavorite: (String?) -> Unit = {},
    onUpdateFavorite: (String?) -> Unit = {},
    onShowBackInStockFeatureWhenStockOut: (NewSize?, ColorOption?, String?) -> Unit = { _, _, _ -> },
) {
    // The current View is captured here so it can be handed to the dialog content built in both
    // click handlers.
    val view = LocalView.current
    // remember is keyed on stockSizeList, so a new list arriving on recomposition picks again
    // (first size with isSelected set, or null); nothing here ever writes selectedSize, so a
    // choice made in the size sheet is not reflected here.
    val selectedSize = remember(stockSizeList) { mutableStateOf(stockSizeList.find { it.isSelected }) }

    // The selector card and the action button sit side by side, separated by a fixed 17dp spacer.
    Row(modifier = Modifier.fillMaxWidth()) {
        // The card is clickable only when there are at least two sizes. With zero or one size,
        // tapping does nothing, since there is nothing to choose. The dialog content gets
        // onShowBackInStockFeatureWhenStockOut and onAddToBasketSheet, but not onAddToBasket.
        Card(
            modifier = Modifier
                .height(46.dp)
                .clickable(
                    enabled = stockSizeList.size > 1,
                    onClick = {
                        ComposableDialogManager.show(
                            context = context,
                            content = { FavouriteCardActionsFieldInStockFieldClosure7x1x1(
                                view,
                                productId,
                                onAddFavorite,
                                onRemoveFavorite,
                                onUpdateFavorite,
                                onAddToBasketSheet,
                                onShowBackInStockFeatureWhenStockOut
                            ).invoke() }
                        )
                    }
                ),
            shape = RectangleShape,
            border = BorderStroke(1.dp, AppBorder),
            elevation = 0.dp
        ) {
            // The inner row fills 36% of the available width. The weighted spacer inside it pushes
            // the arrow icon to the row's right end.
            Row(
                Modifier
                    .padding(12.dp)
                    .fillMaxWidth(0.36f),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // A label is shown only when a size is selected and its stockQuantity is non-null.
                // Otherwise the selector shows just the arrow.
                if (selectedSize.value?.stockQuantity != null) {
                    // Example: stockQuantity 0 with the feature off shows the prompt built from
                    // sizeConstant. With the feature on, the same size shows its valueText, so the
                    // chosen sold-out size stays visible.
                    if (selectedSize.value?.stockQuantity == 0 && !showBackInStockFeatureWhenStockOut) {
                        Normal450Text(
                            text = "$sizeConstant Seçiniz",
                            style = TextStyle(color = AppBlack, fontSize = 14.sp)
                        )
                    } else {
                        // Shows the size's valueText, or "Standart" when valueText is null. The
                        // -1dp offset nudges the text left.
                        Medium500Text(
                            modifier = Modifier.offset(x = (-1).dp),
                            text = selectedSize.value?.valueText ?: "Standart",
                            style = TextStyle(
                                color = AppBlack,
                                fontSize = 14.sp,
                                letterSpacing = 0.2.sp,
                            ),
                        )
                    }
                }
                // The weighted spacer takes whatever width the label leaves, so the arrow stays at
                // the right whatever the label's length.
                Spacer(modifier = Modifier.weight(1f))
                Icon(
                    painter = painterResource(id = R.drawable.ic_bottom_arrow),
                    "",
                    modifier = Modifier.size(14.dp),
                    tint = AppBlack
                )
            }
        }

        Spacer(modifier = Modifier.width(17.dp))

        // The back-in-stock button appears only when the feature is on and the selected size has
        // exactly 0 stock. A missing selection compares as not equal to 0 and falls through to the
        // basket button.
        if (showBackInStockFeatureWhenStockOut && selectedSize.value?.stockQuantity == 0) {
            // On click, the selected size is passed with null for the ColorOption and String
            // arguments.
            BorderedBeymenButton(
                modifier = Modifier
                    .background(color = Color.White, shape = RectangleShape)
                    .fillMaxWidth()
                    .height(45.dp),
                text = stringResource(R.string.show_back_in_stock_feature_when_stock_out),
                textStyle = TextStyle(
                    fontSize = 15.sp,
                    fontWeight = FontWeight(600),
                    fontFamily = FontFamily(Font(R.font.ttnorms_demibold)),
                    lineHeight = 20.sp
                ),
                contentPadding = PaddingValues(vertical = 8.dp),
                enabled = true,
                colors = primaryButtonColors(),
                borderColor = AppButtonBorder,
                onClick = {
                    onShowBackInStockFeatureWhenStockOut(selectedSize.value, null, null)
                }
            )
        } else {
            // This branch covers every other case: feature off, stock above 0, null stock, or no
            // selected size.
            BeymenButton(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(45.dp),
                text = "SEPETE EKLE",
                textStyle = TextStyle(
                    fontSize = 16.sp,
                    fontFamily = FontFamily(Font(R.font.ttnorms_demibold)),
                    letterSpacing = 1.5.sp,
                    lineHeight = 20.sp
                ),
                enabled = true,
                onClick = {
                    if (selectedSize.value?.stockQuantity == 0) {
                        // With the feature off, a zero-stock size still reaches here. Instead of
                        // adding to the basket, the click passes size-sheet content to
                        // ComposableDialogManager.show. Unlike the card's dialog, this content is
                        // not given the back-in-stock callback.
                        ComposableDialogManager.show(
                            context = context,
                            content = { FavouriteCardActionsFieldInStockFieldClosure7x4x1(
                                view,
                                productId,
                                onAddFavorite,
                                onRemoveFavorite,
                                onUpdateFavorite,
                                onAddToBasketSheet
                            ).invoke() }
                        )
                    } else {
                        // The variantId is null when no size has isSelected set, and onAddToBasket
                        // receives that null as is.
                        onAddToBasket(selectedSize.value?.variantId)
                    }
                }
            )
        }
    }
}

/**
 * Sold-out state: a disabled button whose click handler is empty.
 */
@Composable
fun StockOutField(
    modifier: Modifier = Modifier,
) {
    // The caller's modifier is chained after the fixed full width and 46dp height, so it adds to
    // those settings rather than replacing them.
    BeymenButton(
        modifier = Modifier
            .fillMaxWidth()
            .height(46.dp)
            .then(modifier),
        text = "TÜKENDİ",
        textStyle = TextStyle(
            fontSize = 16.sp,
            fontFamily = FontFamily(Font(R.font.ttnorms_demibold)),
            letterSpacing = 1.5.sp,
            lineHeight = 20.sp
        ),
        enabled = false,
        onClick = {}
    )
}
