/*
 * Builds the card's visible row: a checkbox, the product image and the price-and-attributes
 * column, separated by fixed spacers. The measuring closure passes in imageHeightDp and
 * priceMinHeight, both in dp. These give the image a fixed height and make the price column at
 * least as tall as the computed row. The image and the price column share the width left after the
 * checkbox and spacers by weight.
 */
package com.telnedex.beymen.v2.presentation.checkout.productcard

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.telnedex.beymen.model.AttributeModel
import com.telnedex.beymen.model.TwentyFourHoursCargoInformation
import com.telnedex.beymen.v2.presentation.checkout.productcard.fields.CheckoutCardImageField
import com.telnedex.beymen.v2.presentation.checkout.productcard.fields.FavoriteEditCardPriceAndAttributesField
import com.telnedex.beymen.v2.presentation.ui.components.CheckBox
import com.telnedex.beymen.v2.presentation.utils.manager.PriceType

internal class CheckoutProductSelectableCardContent(
    private val onCheckValue: Boolean,
    private val onCheckedChange: ((Boolean) -> Unit)?,
    private val productId: String?,
    private val productImage: String?,
    private val twentyFourCargoInformation: TwentyFourHoursCargoInformation?,
    private val variantStockNotEnoughText: String?,
    private val quantity: String?,
    private val isOutOfStock: Boolean?,
    private val imageBottomBadgeVisibility: Boolean,
    private val imageHeightDp: Float,
    private val priceMinHeight: Float,
    private val brandName: String?,
    private val displayName: String?,
    private val attributes: ArrayList<AttributeModel>?,
    private val priceType: PriceType?,
    private val availableStock: Int?,
    private val newDiscountRateText: String?,
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        // Row layout: the checkbox centred, then the image and the price column top-aligned.
        Row(verticalAlignment = Alignment.Top) {
            // align overrides the Row's top alignment for the checkbox alone. Its checked state
            // comes from onCheckValue, and changes are forwarded to the callback or dropped when
            // none is set.
            CheckBox(
                modifier = Modifier.align(Alignment.CenterVertically),
                checked = onCheckValue,
                onCheckedChange = { onCheckedChange?.invoke(it) },
            )
            // The two spacers total 26 dp, the same inset the measuring closure subtracts before
            // it sizes the price column.
            Spacer(Modifier.width(16.dp))
            // A weight of 0.27 out of a 1.01 total means that with 900 px of free width the image
            // gets about 241 px. Its height is fixed to imageHeightDp rather than derived from the
            // image.
            CheckoutCardImageField(
                modifier = Modifier.weight(0.27f, true),
                productId = productId,
                productImage = productImage,
                isFromFavorite = true,
                twentyFourCargoInformation = twentyFourCargoInformation,
                variantStockNotEnoughText = variantStockNotEnoughText,
                quantity = quantity,
                contentScale = ContentScale.Fit,
                isOutOfStock = isOutOfStock,
                imageBottomBadgeVisibility = imageBottomBadgeVisibility,
                fixedHeight = Dp(imageHeightDp),
                alignToTop = true,
            )
            Spacer(Modifier.width(10.dp))
            // A weight of 0.74 gives about 659 of those 900 px, which matches the width used for
            // the earlier price measurement. priceType must be non-null here, or !! throws during
            // composition.
            FavoriteEditCardPriceAndAttributesField(
                modifier = Modifier.weight(0.74f, true).heightIn(min = priceMinHeight.dp),
                brandName = brandName,
                displayName = displayName,
                attributes = attributes,
                priceType = priceType!!,
                availableStock = availableStock,
                newDiscountRateText = newDiscountRateText,
            )
        }
    }
}
