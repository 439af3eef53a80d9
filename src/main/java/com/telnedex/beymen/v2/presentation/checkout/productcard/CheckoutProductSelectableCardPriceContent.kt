package com.telnedex.beymen.v2.presentation.checkout.productcard

import androidx.compose.runtime.Composer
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
) : (Composer, Int) -> Unit {

    override fun invoke(
        composer: Composer,
        changed: Int,
    ) {
        // Work is skipped only when the flags report no input change and the composer allows
        // skipping. Otherwise the price field is emitted again.
        if (
            (changed and 0b0000_1011) != 0b0000_0010 || !composer.i()
        ) {
            // This is the measuring copy of the price column. Its width limit comes from the
            // constraints given by the caller, not from this modifier.
            FavoriteEditCardPriceAndAttributesField(
                Modifier,
                brandName,
                displayName,
                attributes,
                priceType,
                availableStock,
                newDiscountRateText,
                null,
                composer,
                4102,
                128,
            )
        } else {
            composer.D()
        }
    }
}
