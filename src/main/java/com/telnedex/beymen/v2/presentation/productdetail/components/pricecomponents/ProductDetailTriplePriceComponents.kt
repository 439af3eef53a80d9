/*
 * Two composables draw a product's price block: a row holding an optional percentage badge, a
 * column of two struck-through prices and a column with an optional label above a third price,
 * then optional promotion and bottom badges. Every value comes from the parameters, and no state
 * is held between calls. The badge and the label hang on showDefaultDiscountRate: the badge shows
 * only when it is true, the label only when it is false, and neither when it is null. The
 * properties map is read by the fixed keys "ProductPromotion" and "BottomBadge", and each value
 * found is cast to its model type. The bottom-sheet variant keeps the same structure with smaller
 * sizes and extra spacing.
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
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp

import com.telnedex.beymen.v2.data.model.response.productdetail.BottomBadgeModel
import com.telnedex.beymen.v2.data.model.response.productdetail.ProductPromotionsModel
import com.telnedex.beymen.v2.presentation.ui.components.ColorfulBottomBadge
import com.telnedex.beymen.v2.presentation.ui.components.DemiBold600Text
import com.telnedex.beymen.v2.presentation.ui.components.Medium500Text
import com.telnedex.beymen.v2.presentation.ui.components.Normal450Text
import com.telnedex.beymen.v2.presentation.ui.components.PercentageBadge
import com.telnedex.beymen.v2.presentation.ui.components.PromotionBadge
import com.telnedex.beymen.v2.presentation.ui.theme.ColorNewsletterGrey
import com.telnedex.beymen.v2.presentation.ui.theme.ColorStrikeGrey
import com.telnedex.beymen.v2.presentation.ui.theme.c92070
import com.telnedex.beymen.v2.presentation.utils.createFontFamily

/**
 * Trace: with percentageValue 25.0, percentageText "%25" and the flag true, the row shows the
 * badge, both struck prices and the third price with no label; with the flag false, there is no
 * badge and "%25" appears above the third price.
 */
@Composable
fun ProductDetailTriplePriceComponent(
    modifier: Modifier = Modifier,
    badgeColor: Long,
    percentageText: String?,
    percentageValue: Double?,
    strikePriceText: String?,
    actualPriceText: String?,
    secondPriceText: String?,
    isChanel: Boolean = false,
    showDefaultDiscountRate: Boolean?,
    properties: Map<String, Any>,
    brandName: String? = null
) {
    Column(
        modifier = modifier
    ) {
        // Only the outer Column takes the caller's modifier, so size or padding in it takes effect
        // once.
        Row(
            modifier = Modifier, verticalAlignment = Alignment.Bottom, horizontalArrangement = Arrangement.spacedBy(
                4.dp, Alignment.Start
            )
        ) {
            percentageValue?.let {
                // percentageValue only gates the badge and its number is never shown; it must be
                // non-null and not NaN, the flag must be exactly true, and the text must be
                // non-blank before the badge is drawn.
                if (!it.isNaN() && showDefaultDiscountRate == true && !percentageText.isNullOrBlank()) {
                    PercentageBadge(
                        text = percentageText,
                        badgeColor = Color(badgeColor),
                        brandName = brandName,
                        isChanel = isChanel,
                        width = 45f,
                        height = 34f,
                        percentageFontSize = 14.sp
                    )
                }
            }

            /**
             * Old Price will add in this column
             * and discounted price old one
             * after that new price will be added
             */

            Column {

                // A null price is passed as an empty string, so the text call still runs rather
                // than being skipped.
                Medium500Text(
                    text = strikePriceText ?: "",
                    fontSize = 13.sp,
                    fontFamily = createFontFamily(
                        500, brandName ?: "", 400
                    ),
                    letterSpacing = (-0.3).sp,
                    color = ColorStrikeGrey,
                    style = TextStyle(textDecoration = TextDecoration.LineThrough)
                )

                // 2dp gap between the two struck-through prices.
                Spacer(modifier = Modifier.height(2.dp))
                // This price is struck through too, but through the textDecoration parameter
                // rather than a TextStyle.
                Normal450Text(
                    text = actualPriceText ?: "",
                    fontSize = 14.sp,
                    fontFamily = createFontFamily(
                        450, brandName ?: "", 400
                    ),
                    letterSpacing = (-0.3).sp,
                    color = ColorNewsletterGrey,
                    textDecoration = TextDecoration.LineThrough
                )
            }
            Spacer(modifier = Modifier)
            Column {
                showDefaultDiscountRate?.let {
                    // The label shows only for an explicit false; null skips the whole let block,
                    // so nothing is drawn, the same as true.
                    if (it.not()) {
                        Medium500Text(
                            text = percentageText ?: "Ek İndirimle",
                            style = TextStyle(
                                color = c92070,
                                fontSize = 12.sp,
                                letterSpacing = 0.1.em,
                                lineHeight = 15.sp
                            )
                        )
                    }
                }

                // The third price is the only one not struck through, and it uses the largest size
                // and heaviest weight in the block.
                DemiBold600Text(
                    text = secondPriceText ?: "", fontSize = 17.sp, fontFamily = createFontFamily(
                        600, brandName ?: "", 700
                    ), letterSpacing = (-0.3).sp
                )
            }
        }

        // When the key is present, its value must be a ProductPromotionsModel; the cast is checked
        // only at runtime, so another type throws ClassCastException.
        properties["ProductPromotion"]?.let {
            (it as ProductPromotionsModel).apply {
                (showPrice and showOnApp).apply {
                    if (this) {
                        Spacer(modifier = Modifier.height(3.dp))
                        // `it` still names the promotion model here, since the inner apply blocks
                        // change only `this`.
                        PromotionBadge(
                            title = it.campaignDesc,
                            priceText = it.promotedPriceText,
                            brandName = brandName,
                            titleTextSize = 12.sp,
                            priceTextSize = 17.sp,
                        )
                    }
                }
            }
        }

        // As with the promotion, a value under this key must be a BottomBadgeModel, and once
        // present the badge is always drawn with no further flag.
        properties["BottomBadge"]?.let {
            (it as BottomBadgeModel).apply {

                Spacer(modifier = Modifier.height(8.dp))
                ColorfulBottomBadge(
                    bottomBadgeType = it.badgeType, displayName = it.badgeDisplayName?.uppercase()
                )
            }
        }
    }
}

/**
 * Same layout as ProductDetailTriplePriceComponent, but the badge is 39x29 instead of 45x34, the
 * prices are 12/13/15sp instead of 13/14/17sp, the middle price has tighter letter spacing and the
 * gaps differ.
 */
@Composable
fun ProductDetailTriplePriceBottomSheetComponent(
    modifier: Modifier = Modifier,
    badgeColor: Long,
    percentageText: String?,
    percentageValue: Double?,
    isChanel: Boolean = false,
    strikePriceText: String?,
    actualPriceText: String?,
    secondPriceText: String?,
    showDefaultDiscountRate: Boolean?,
    properties: Map<String, Any>,
    brandName: String? = null
) {
    Column(
        modifier = modifier
    ) {
        // No verticalAlignment is given, so children use Row's default top alignment rather than
        // the bottom alignment of the main variant.
        Row(
            modifier = modifier, horizontalArrangement = Arrangement.spacedBy(
                4.dp, Alignment.Start
            )
        ) {
            percentageValue?.let {
                if (!it.isNaN() && showDefaultDiscountRate == true && !percentageText.isNullOrBlank()) {
                    PercentageBadge(
                        text = percentageText,
                        badgeColor = Color(badgeColor),
                        brandName = brandName,
                        isChanel = isChanel,
                        width = 39f,
                        height = 29f,
                        percentageFontSize = 14.sp
                    )
                }
            }

            /**
             * Old Price will add in this column
             * and discounted price old one
             * after that new price will be added
             */

            Column {

                // 12sp here against 13sp in the main variant.
                Medium500Text(
                    text = strikePriceText ?: "",
                    fontSize = 12.sp,
                    fontFamily = createFontFamily(
                        500, brandName ?: "", 400
                    ),
                    letterSpacing = (-0.3).sp,
                    color = ColorStrikeGrey,
                    style = TextStyle(textDecoration = TextDecoration.LineThrough)
                )

                Spacer(modifier = Modifier.height(2.dp))
                // Letter spacing of -0.5sp, tighter than the -0.3sp used for every other price.
                Normal450Text(
                    text = actualPriceText ?: "",
                    fontSize = 13.sp,
                    fontFamily = createFontFamily(
                        450, brandName ?: "", 400
                    ),
                    letterSpacing = (-0.5).sp,
                    color = ColorNewsletterGrey,
                    textDecoration = TextDecoration.LineThrough
                )
            }
            Spacer(modifier = Modifier.height(6.dp))
            Spacer(modifier = Modifier)
            Column {
                showDefaultDiscountRate?.let {
                    if (it.not()) {
                        Medium500Text(
                            text = percentageText ?: "Ek İndirimle",
                            style = TextStyle(
                                color = c92070,
                                fontSize = 12.sp,
                                letterSpacing = 0.1.em,
                                lineHeight = 15.sp
                            )
                        )
                    }
                }
                showDefaultDiscountRate?.let {
                    if (it) {
                        // When the flag is true the label is not drawn, and this 14dp spacer takes
                        // its place so the third price does not move up.
                        Spacer(modifier = Modifier.height(14.dp))
                    }
                }

                // 15sp here against 17sp in the main variant.
                DemiBold600Text(
                    text = secondPriceText ?: "", fontSize = 15.sp, fontFamily = createFontFamily(
                        600, brandName ?: "", 700
                    ), letterSpacing = (-0.3).sp
                )
            }
        }

        properties["ProductPromotion"]?.let {
            (it as ProductPromotionsModel).apply {
                (showPrice and showOnApp).apply {
                    if (this) {
                        // The gap is 1dp here against 3dp above, and it is drawn only along with
                        // the badge.
                        Spacer(modifier = Modifier.height(1.dp))
                        // Title and price sizes of 11/15sp match this variant's smaller price
                        // text.
                        PromotionBadge(
                            title = it.campaignDesc,
                            priceText = it.promotedPriceText,
                            brandName = brandName,
                            titleTextSize = 11.sp,
                            priceTextSize = 15.sp,
                        )
                    }
                }
            }
        }

        properties["BottomBadge"]?.let {
            (it as BottomBadgeModel).apply {

                // 6dp gap here against 8dp in the main variant; like the badge, it is added only
                // when the key is present.
                Spacer(modifier = Modifier.height(6.dp))
                ColorfulBottomBadge(
                    bottomBadgeType = it.badgeType, displayName = it.badgeDisplayName?.uppercase()
                )
            }
        }
    }
}
