/*
 * Composes only the price-and-attributes field, with a plain Modifier and no weight or minimum
 * height. This lets the measuring closure read the field's natural height at the narrowed width
 * before it builds the full row.
 */
package com.telnedex.beymen.v2.presentation.checkout.productcard

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.telnedex.beymen.model.AttributeModel
import com.telnedex.beymen.v2.presentation.checkout.productcard.fields.FavoriteEditCardPriceAndAttributesField
import com.telnedex.beymen.v2.presentation.utils.manager.PriceType

internal class CheckoutProductSelectableCardPriceContent(
    private val brandName: String?,
    private val displayName: String?,
    private val attributes: ArrayList<AttributeModel>?,
    private val priceType: PriceType?,
    private val availableStock: Int?,
    private val newDiscountRateText: String?,
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        // priceType must be non-null when this composes, because !! throws a NullPointerException
        // otherwise.
        FavoriteEditCardPriceAndAttributesField(
            modifier = Modifier,
            brandName = brandName,
            displayName = displayName,
            attributes = attributes,
            priceType = priceType!!,
            availableStock = availableStock,
            newDiscountRateText = newDiscountRateText,
        )
    }
}
