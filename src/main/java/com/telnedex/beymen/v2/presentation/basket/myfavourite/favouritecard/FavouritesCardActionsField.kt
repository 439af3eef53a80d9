/*
 * Renders the action row under a favourite product card by first checking the size list's stock
 * and then choosing between an in-stock row and a disabled sold-out button. The in-stock row pairs
 * a size selector card with an add-to-basket button. Either can open a dialog through
 * ComposableDialogManager, forwarding all product fields and the three callbacks. A direct add
 * sends the selected size's variantId to onAddToBasket. The selected size is local Compose state
 * that is set again whenever a new stockSizeList arrives.
 */
package com.telnedex.beymen.v2.presentation.basket.myfavourite.favouritecard

import android.content.Context
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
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
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.telnedex.beymen.v2.data.model.response.productdetail.NewSize
import com.telnedex.beymen.v2.presentation.ui.components.BeymenButton
import com.telnedex.beymen.v2.presentation.ui.components.Normal450Text
import com.telnedex.beymen.v2.presentation.ui.components.Medium500Text
import com.telnedex.beymen.v2.presentation.ui.theme.BorderColor
import com.telnedex.beymen.v2.presentation.ui.theme.PlaceholderTextColor
import com.telnedex.beymen.v2.presentation.ui.theme.PrimaryTextColor
import com.telnedex.beymen.v2.presentation.utils.bottomsheet.ComposableDialogManager
import com.telnedex.beymen.v2.presentation.utils.manager.PriceType

/**
 * Entry point that only decides sold-out versus in-stock and forwards every other parameter
 * unchanged to InStockField. For example, stock quantities [0, 3] give isSoldOut false and the
 * full row, while [0, 0] give true and only the disabled button.
 */
@Composable
fun FavouritesCardActionsField(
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
    sizeSystem: String? = null,
    deliveryDate: String? = null,
    context: Context = LocalContext.current,
    onAddToBasket: ((selectedVariant: Int?) -> Unit) = {},
    onAddFavorite: (() -> Unit) = {},
    onRemoveFavorite: (() -> Unit) = {}
) {
    // The empty-list case counts as sold out, because all() on an empty list is true. The remember
    // is keyed on stockSizeList, so a new list passed on recomposition is computed again.
    val isSoldOut by remember(stockSizeList) {
        derivedStateOf {
            stockSizeList.all { it.stockQuantity == 0 }
        }
    }
    if (isSoldOut.not()) {
        InStockField(
            productId,
            image,
            brandName,
            displayName,
            priceType,
            actualPrice,
            colorName,
            attributeText,
            sizeConstant,
            stockSizeList,
            sizeSystem,
            deliveryDate,
            context = context,
            onAddToBasket = onAddToBasket,
            onAddFavorite = onAddFavorite,
            onRemoveFavorite = onRemoveFavorite,
        )
    } else {
        // An empty Modifier is passed, so the sold-out button keeps just the full width and 46 dp
        // height set inside StockOutField2.
        StockOutField2(Modifier)
    }

}

/**
 * selectedSize drives both the selector's label and the basket button's choice between opening a
 * dialog and adding directly. Unlike the caller, actualPrice defaults to null here.
 */
@Composable
fun InStockField(
    productId: Int? = null,
    image: String? = null,
    brandName: String? = null,
    displayName: String? = null,
    priceType: PriceType,
    actualPrice: Int? = null,
    colorName: String? = null,
    attributeText: String? = null,
    sizeConstant: String? = null,
    stockSizeList: List<NewSize> = listOf(),
    sizeSystem: String? = null,
    deliveryDate: String? = null,
    context: Context = LocalContext.current,
    onAddToBasket: ((selectedVariant: Int?) -> Unit) = {},
    onAddFavorite: (() -> Unit) = {},
    onRemoveFavorite: (() -> Unit) = {}
) {
    // The view is read during composition, where LocalView is available, and then handed to both
    // dialog builders that run later from click handlers.
    val rootView = LocalView.current
    // The initial selection is the first size whose isSelected() is true, or null when none is.
    // Like isSoldOut, this is keyed on stockSizeList, so a changed list picks it again.
    var selectedSize by remember(stockSizeList) {
        mutableStateOf(stockSizeList.find { it.isSelected })
    }
    Row(modifier = Modifier.fillMaxWidth()) {
        // The card is clickable only when more than one size exists. With a single size, for
        // example, size > 1 is false and tapping the selector does nothing.
        Card(
            modifier = Modifier
                .height(46.dp)
                .clickable(
                    enabled = stockSizeList.size > 1
                ) {
                    ComposableDialogManager.show(context = context) {
                        // Unlike the dialog opened from the basket button below, this one also
                        // receives attributeText.
                        FavouritesCardActionsFieldInStockFieldClosure4x1x1(
                            rootView,
                            productId,
                            image,
                            brandName,
                            displayName,
                            priceType,
                            actualPrice,
                            colorName,
                            attributeText,
                            sizeConstant,
                            stockSizeList,
                            sizeSystem,
                            deliveryDate,
                            onAddToBasket,
                            onAddFavorite,
                            onRemoveFavorite
                        ).invoke()
                    }
                },
            shape = RectangleShape,
            border = BorderStroke(
                width = 1.dp,
                color = BorderColor
            ),
            elevation = 0.dp,
        ) {
            // The Card sets no width of its own, so this 0.36 fraction decides how wide the
            // selector is. The button after the spacer fills whatever width remains.
            Row(
                Modifier
                    .padding(12.dp)
                    .fillMaxWidth(0.36f),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // When no size was marked selected, stock is null and neither label is drawn, so
                // the selector shows only the arrow.
                val stock = selectedSize?.stockQuantity
                if (stock != null) {
                    // A selected size with zero stock shows the placeholder prompt built from
                    // attributeText instead of the size value.
                    if (stock == 0) {
                        Normal450Text(
                            attributeText + " Seçiniz",
                            style = TextStyle(color = PlaceholderTextColor, fontSize = 14.sp)
                        )
                    } else {
                        // With stock above zero, the size's valueText is shown, falling back to
                        // "Standart" when it is null. The -1 dp offset nudges the text left.
                        Medium500Text(
                            selectedSize?.valueText ?: "Standart",
                            Modifier.offset(x = (-1).dp),
                            style = TextStyle(
                                color = PrimaryTextColor,
                                fontSize = 14.sp,
                                letterSpacing = .2.sp
                            )
                        )
                    }
                }
                // The weighted spacer takes all the free width in the row, pushing the arrow icon
                // to the selector's right edge.
                Spacer(Modifier.weight(1f))
                Icon(
                    painterResource(com.telnedex.beymen.R.drawable.ic_bottom_arrow),
                    "",
                    Modifier.size(14.dp),
                    PrimaryTextColor,
                )
            }
        }
        Spacer(modifier = Modifier.width(17.dp))
        // The button is always enabled because the sold-out case never reaches this composable;
        // the caller draws StockOutField2 instead.
        BeymenButton(
            Modifier
                .fillMaxWidth()
                .height(45.dp),
            text = "SEPETE EKLE",
            textStyle = TextStyle(
                fontSize = 16.sp,
                fontFamily = FontFamily(Font(com.telnedex.beymen.R.font.ttnorms_demibold)),
                letterSpacing = 1.5.sp,
                lineHeight = 20.sp
            ),
            enabled = true,
            onClick = {
                // An out-of-stock size is selected: open the size sheet instead of adding to the basket
                if (selectedSize?.stockQuantity == 0) {
                    ComposableDialogManager.show(context = context) {
                        // This dialog gets the same product data and callbacks as the selector's
                        // dialog, but without attributeText.
                        FavouritesCardActionsFieldInStockFieldClosure4x3x1(
                            rootView,
                            productId,
                            image,
                            brandName,
                            displayName,
                            priceType,
                            actualPrice,
                            colorName,
                            sizeConstant,
                            stockSizeList,
                            sizeSystem,
                            deliveryDate,
                            onAddToBasket,
                            onAddFavorite,
                            onRemoveFavorite
                        ).invoke()
                    }
                } else {
                    // This branch covers both a stocked size and no selection at all. If
                    // selectedSize is null, its stockQuantity reads as null, which is not 0, so
                    // onAddToBasket is called with null. If the selected size has stock 3, its
                    // variantId is passed.
                    onAddToBasket.invoke(selectedSize?.variantId)
                }
            }
        )
    }
}

/**
 * Shows a disabled "TÜKENDİ" button whose click handler is empty. The caller's modifier is applied
 * after the full width and 46 dp height, so any size modifiers it carries come after those.
 */
@Composable
fun StockOutField2(modifier: Modifier = Modifier) {
    BeymenButton(
        Modifier
            .fillMaxWidth()
            .height(46.dp)
            .then(modifier),
        text = "TÜKENDİ",
        textStyle = TextStyle(
            fontSize = 16.sp,
            fontFamily = FontFamily(Font(com.telnedex.beymen.R.font.ttnorms_demibold)),
            letterSpacing = 1.5.sp,
            lineHeight = 20.sp
        ),
        enabled = false,
        onClick = {
        }
    )
}
