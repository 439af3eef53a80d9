/*
 * Decides what the price area of a product card shows, with stock checked first: positive stock
 * renders the layout matching the PriceType case, and anything else renders an out-of-stock badge
 * regardless of price data. brandName is passed through unchanged to every price component. The
 * TriplePrice case also derives a badge colour from that brand name.
 */
package com.telnedex.beymen.v2.presentation.productdetail.screens.shopthelook.components

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.res.stringResource
import com.telnedex.beymen.R
import com.telnedex.beymen.v2.presentation.ui.components.TopBadge
import com.telnedex.beymen.v2.presentation.ui.productcard.DoublePriceComponent
import com.telnedex.beymen.v2.presentation.ui.productcard.OnePriceComponent
import com.telnedex.beymen.v2.presentation.ui.productcard.TriplePriceComponent
import com.telnedex.beymen.v2.presentation.ui.theme.chanelPriceColor
import com.telnedex.beymen.v2.presentation.ui.theme.outOfStockColor
import com.telnedex.beymen.v2.presentation.utils.manager.PriceType

@Composable
fun ProductCardPriceSection(priceType: PriceType, brandName: String?, stock: Int?) {
    // A null stock counts as out of stock. For example, stock 0 with a DoublePrice still shows the
    // out-of-stock badge, while stock 2 shows the discounted prices.
    if (stock != null && stock > 0) {
        Box(
            modifier = Modifier.fillMaxSize(),
        ) {
            // Each PriceType subtype maps to its own component; any subtype not listed falls to
            // the else branch and leaves the Box empty.
            when (priceType) {
                is PriceType.OnePrice -> {
                    OnePriceComponent(
                        price = priceType.actualPriceText,
                        properties = priceType.otherProperties,
                        brandName = brandName,
                    )
                }
                is PriceType.DoublePrice -> {
                    DoublePriceComponent(
                        percentageText = priceType.percentageText,
                        percentageValue = priceType.percentageValue,
                        strikePriceText = priceType.strikePriceText,
                        actualPriceText = priceType.actualPriceText,
                        showDefaultDiscountRate = priceType.showDefaultDiscountRate,
                        properties = priceType.otherProperties,
                        brandName = brandName,
                    )
                }
                is PriceType.TriplePrice -> {
                    // The comparison ignores case, so "CHANEL" and "chanel" both match and give
                    // Black. A null brandName makes equals return false, which selects
                    // chanelPriceColor.
                    val priceColor = if (brandName.equals("Chanel", true)) Color.Black else chanelPriceColor
                    // The chosen Color is converted to an ARGB Int and then widened to Long,
                    // matching the badgeColor parameter type.
                    TriplePriceComponent(
                        badgeColor = priceColor.toArgb().toLong(),
                        showDefaultDiscountRate = priceType.showDefaultDiscountRate,
                        percentageValue = priceType.percentageValue,
                        percentageText = priceType.percentageText,
                        strikePriceText = priceType.strikePriceText,
                        secondPriceText = priceType.secondPriceText,
                        actualPriceText = priceType.actualPriceText,
                        brandName = brandName,
                        properties = priceType.otherProperties,
                    )
                }
                is PriceType.NonPrice -> {
                    // NonPrice carries no amounts, so only its errorMessage is shown as plain
                    // text.
                    Text(text = priceType.errorMessage)
                }
                else -> {}
            }
        }
    } else {
        // fillMaxSize(1f) fills the same space as the in-stock Box, so both branches occupy the
        // full available area.
        Box(modifier = Modifier.fillMaxSize(1f)) {
            // The badge text comes from a string resource, so it follows the app's locale.
            TopBadge(
                text = stringResource(R.string.does_not_stock),
                color = outOfStockColor,
            )
        }
    }
}
