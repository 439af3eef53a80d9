/*
 * Draws a product's double price: an optional discount badge beside a column with the struck old
 * price, an optional extra-discount label and the current price. Below it come an optional
 * promotion badge and an optional bottom badge taken from the properties map. The two public
 * composables only pick sizes and forward everything to the private DoublePrice. The page version
 * uses a 45 by 34 badge, 14 sp badge text and a 17 sp price; the bottom-sheet version uses 39 by
 * 29, 12 sp and 15 sp. The promotion price shares the current price's font size.
 */
package com.telnedex.beymen.v2.presentation.productdetail.components.pricecomponents

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.graphics.Color
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp

import com.telnedex.beymen.v2.data.model.response.productdetail.BottomBadgeModel
import com.telnedex.beymen.v2.data.model.response.productdetail.ProductPromotionsModel
import com.telnedex.beymen.v2.presentation.ui.components.ColorfulBottomBadge
import com.telnedex.beymen.v2.presentation.ui.components.DemiBold600Text
import com.telnedex.beymen.v2.presentation.ui.components.Medium500Text
import com.telnedex.beymen.v2.presentation.ui.components.PercentageBadge
import com.telnedex.beymen.v2.presentation.ui.components.PromotionBadge
import com.telnedex.beymen.v2.presentation.ui.theme.ColorStrikeGrey
import com.telnedex.beymen.v2.presentation.ui.theme.c92070
import com.telnedex.beymen.v2.presentation.utils.createFontFamily

/**
 * Struck-through old price next to the current price, with the same badge, promotion and bottom
 * badge rules as ProductDetailTriplePriceComponent.
 */
@Composable
fun ProductDetailDoublePriceComponent(
    modifier: Modifier = Modifier,
    badgeColor: Long,
    percentageText: String?,
    percentageValue: Double?,
    strikePriceText: String?,
    actualPriceText: String?,
    isChanel: Boolean = false,
    showDefaultDiscountRate: Boolean?,
    properties: Map<String, Any>,
    brandName: String? = null
) = DoublePrice(modifier, badgeColor, percentageText, percentageValue, strikePriceText, actualPriceText, isChanel,
    showDefaultDiscountRate, properties, brandName, 45f, 34f, 14.sp, 17.sp)

/**
 * Bottom-sheet variant of ProductDetailDoublePriceComponent, with the smaller badge and fonts of
 * the triple-price bottom sheet.
 */
@Composable
fun ProductDetailDoublePriceBottomSheetComponent(
    modifier: Modifier = Modifier,
    badgeColor: Long,
    percentageText: String?,
    percentageValue: Double?,
    strikePriceText: String?,
    actualPriceText: String?,
    isChanel: Boolean = false,
    showDefaultDiscountRate: Boolean?,
    properties: Map<String, Any>,
    brandName: String? = null
) = DoublePrice(modifier, badgeColor, percentageText, percentageValue, strikePriceText, actualPriceText, isChanel,
    showDefaultDiscountRate, properties, brandName, 39f, 29f, 12.sp, 15.sp)

/**
 * badgePaddingHorizontal and badgePaddingVertical reach PercentageBadge as its width and height,
 * not as padding.
 */
@Composable
private fun DoublePrice(
    modifier: Modifier,
    badgeColor: Long,
    percentageText: String?,
    percentageValue: Double?,
    strikePriceText: String?,
    actualPriceText: String?,
    isChanel: Boolean,
    showDefaultDiscountRate: Boolean?,
    properties: Map<String, Any>,
    brandName: String?,
    badgePaddingHorizontal: Float,
    badgePaddingVertical: Float,
    badgeFontSize: TextUnit,
    priceFontSize: TextUnit
) {
    Column(modifier = modifier) {
        // Bottom alignment lines the badge up with the foot of the price column, and items sit 4
        // dp apart from the start.
        Row(verticalAlignment = Alignment.Bottom, horizontalArrangement = Arrangement.spacedBy(4.dp, Alignment.Start)) {
            percentageValue?.let {
                // The badge needs a non-null, non-NaN percentageValue, showDefaultDiscountRate
                // exactly true and a non-blank percentageText. For example, 20.0, true and a
                // non-blank text show it, while NaN or a blank text hide it. The value only gates
                // the badge; the text is what gets drawn.
                if (!it.isNaN() && showDefaultDiscountRate == true && !percentageText.isNullOrBlank()) {
                    PercentageBadge(
                        text = percentageText,
                        badgeColor = Color(badgeColor),
                        brandName = brandName,
                        isChanel = isChanel,
                        width = badgePaddingHorizontal,
                        height = badgePaddingVertical,
                        percentageFontSize = badgeFontSize
                    )
                }
            }
            Column {
                // The old price is always drawn, struck through in grey; a null strikePriceText
                // gives an empty text.
                Medium500Text(
                    text = strikePriceText ?: "",
                    fontSize = 13.sp,
                    fontFamily = createFontFamily(500, brandName ?: "", 400),
                    letterSpacing = (-0.3).sp,
                    color = ColorStrikeGrey,
                    style = TextStyle(textDecoration = TextDecoration.LineThrough)
                )
                // percentageText has two roles. With showDefaultDiscountRate true it feeds the
                // badge above; with false it is shown here under the old price, falling back to a
                // fixed label when null. With a null flag, neither the badge nor the label
                // appears.
                showDefaultDiscountRate?.let {
                    if (it.not()) {
                        Medium500Text(
                            text = percentageText ?: "Ek İndirimle",
                            style = TextStyle(color = c92070, fontSize = 12.sp, letterSpacing = 0.1.em, lineHeight = 15.sp)
                        )
                    }
                }
                DemiBold600Text(
                    text = actualPriceText ?: "", fontSize = priceFontSize,
                    fontFamily = createFontFamily(600, brandName ?: "", 700),
                    letterSpacing = (-0.3).sp
                )
            }
        }
        // The value under ProductPromotion must be a ProductPromotionsModel, since any other type
        // makes the cast throw ClassCastException. Inside apply, it and this are the same object.
        properties["ProductPromotion"]?.let {
            (it as ProductPromotionsModel).apply {
                // and is Kotlin's non-short-circuit Boolean operator, so both flags are read, and
                // the badge shows only when both are true.
                if (showPrice and showOnApp) {
                    Spacer(modifier = Modifier.height(3.dp))
                    PromotionBadge(title = it.campaignDesc, priceText = it.promotedPriceText, brandName = brandName, titleTextSize = 12.sp, priceTextSize = priceFontSize)
                }
            }
        }
        // A BottomBadge entry is always drawn when present, 8 dp below the price; the value must
        // be a BottomBadgeModel or the cast throws.
        properties["BottomBadge"]?.let {
            (it as BottomBadgeModel).apply {
                Spacer(modifier = Modifier.height(8.dp))
                // Kotlin's uppercase() ignores the device locale, so letters map the same way on
                // every device; a null display name stays null.
                ColorfulBottomBadge(bottomBadgeType = it.badgeType, displayName = it.badgeDisplayName?.uppercase())
            }
        }
    }
}
