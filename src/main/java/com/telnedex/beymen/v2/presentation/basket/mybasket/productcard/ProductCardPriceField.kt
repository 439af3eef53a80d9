/*
 * Renders the price block of a basket product card, choosing a layout from the PriceType variant
 * passed to BasketProductCardPriceField. The double layout shows a struck original price above the
 * current price. The triple layout shows a struck price, a struck intermediate price and a final
 * second price. The single layout shows only the current price. Each layout can add a discount
 * badge, plus a promotion badge and a bottom badge read by string key from the variant's
 * otherProperties map and cast to their model types. The triple layout keeps a remembered flag,
 * set from text layout, that decides whether its final price sits beside or below the other
 * prices.
 */
package com.telnedex.beymen.v2.presentation.basket.mybasket.productcard

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.telnedex.beymen.v2.data.model.response.productdetail.BottomBadgeModel
import com.telnedex.beymen.v2.data.model.response.productdetail.ProductPromotionsModel
import com.telnedex.beymen.v2.presentation.ui.components.ColorfulBottomBadge
import com.telnedex.beymen.v2.presentation.ui.components.FavoritePromotionBadge
import com.telnedex.beymen.v2.presentation.ui.components.Medium500Text
import com.telnedex.beymen.v2.presentation.ui.components.Normal450Text
import com.telnedex.beymen.v2.presentation.ui.components.PercentageBadge
import com.telnedex.beymen.v2.presentation.ui.components.Text
import com.telnedex.beymen.v2.presentation.ui.theme.color_an_unchanged_price
import com.telnedex.beymen.v2.presentation.ui.theme.color_on_sale_price
import com.telnedex.beymen.v2.presentation.ui.theme.darkBlue
import com.telnedex.beymen.v2.presentation.ui.theme.red
import com.telnedex.beymen.v2.presentation.utils.createFontFamily
import com.telnedex.beymen.v2.presentation.utils.manager.PriceType

/**
 * Lays out an optional percentage badge beside a column holding the struck price and the current
 * price. Any promotion and bottom badges from properties are stacked under that row. Null texts
 * render as empty strings rather than being skipped.
 */
@Composable
fun BasketDoublePriceComponent(
    modifier: Modifier = Modifier,
    brandName: String?,
    badgeColor: Long,
    percentageText: String?,
    percentageValue: Double?,
    strikePriceText: String?,
    actualPriceText: String?,
    showDefaultDiscountRate: Boolean?,
    properties: Map<String, Any>
) {
    Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start
    ,modifier=modifier) {
        Row(modifier = Modifier, horizontalArrangement = Arrangement.spacedBy(4.dp, Alignment.Start),verticalAlignment = Alignment.CenterVertically) {
            // The badge needs three things at once: a percentage that is non-null and not NaN, a
            // flag that is exactly true, and non-empty text. For example, 20.0 with true and
            // non-empty text shows the badge, but the same values with a null flag show nothing.
            if (
                percentageValue?.isNaN() == false &&
                showDefaultDiscountRate == true &&
                !percentageText.isNullOrEmpty()
            ) {
                PercentageBadge(
                    modifier = Modifier
                        .offset(y = (-2).dp),
                    text = percentageText ?: "",
                    badgeColor = Color(badgeColor),
                    percentageFontSize = 13.sp,
                    width = 38f,
                    height = 28f,
                    isChanel = brandName.equals("chanel", true)
                )
            }
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
                modifier = Modifier
            ) {
                // The struck price is always composed, even when strikePriceText is null, so its
                // line height is still reserved as an empty line.
                Medium500Text(
                    text = strikePriceText ?: "",
                    fontSize = 12.sp,
                    fontFamily = createFontFamily(500, brandName ?: "", 400),
                    color = red,
                    letterSpacing = 0.sp,
                    lineHeight = 15.sp,
                    style = TextStyle(textDecoration = TextDecoration.LineThrough)
                )
                Spacer(modifier = Modifier.size(1.dp))

                Row(
                    horizontalArrangement = Arrangement.spacedBy(4.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(
                        text = actualPriceText ?: "",
                        fontSize = 15.sp,
                        fontFamily = createFontFamily(600, brandName ?: "", 700),
                        color = color_on_sale_price,
                        lineHeight = 13.sp,
                        letterSpacing = 0.3.sp
                    )

                    // This is the counterpart of the badge condition: an explicit false puts the
                    // discount label beside the current price instead. A null flag shows neither
                    // form. The fallback label is used only when percentageText is null; an empty
                    // string renders empty.
                    if (showDefaultDiscountRate == false) {
                        Medium500Text(
                            text = percentageText ?: "Ek İndirimle",
                            fontFamily = createFontFamily(500, brandName ?: "", 400),
                            style = TextStyle(
                                color = darkBlue,
                                fontSize = 12.sp,
                                lineHeight = 15.sp
                            )
                        )
                    }
                }

            }
            // The weight takes up the row's leftover width, so the badge and price column stay
            // packed at the start.
            Spacer(modifier = Modifier.weight(1f))
        }


        properties["ProductPromotion"]?.let {
            // The unchecked cast throws ClassCastException if anything other than a
            // ProductPromotionsModel is stored under this key.
            val promotion = it as ProductPromotionsModel
            promotion.run {
                // `and` is the non-short-circuit Boolean operator. Both showPrice and showOnApp
                // must be true for the spacer and badge to appear.
                if (showPrice and showOnApp) {
                    Spacer(modifier = Modifier.size(8.dp))

                    FavoritePromotionBadge(
                        title = campaignDesc,
                        priceText = promotedPriceText,
                        titleTextSize = 10.sp,
                        priceTextSize = 13.sp
                    )
                }
            }
        }


        properties["BottomBadge"]?.let {
            // As with the promotion, a value of another type under this key fails the cast. The
            // spacer is added only when a badge model is present.
            val badgeModel = it as BottomBadgeModel
            Spacer(modifier = Modifier.size(8.dp))
            ColorfulBottomBadge(
                bottomBadgeType = badgeModel.badgeType,
                displayName = badgeModel.badgeDisplayName
            )

        }
    }
}

/**
 * Like the double layout, but with a struck intermediate price and a final second price. The final
 * price's placement depends on how its text wrapped.
 */
@Composable
fun BasketTriplePriceComponent(
    modifier: Modifier = Modifier,
    brandName: String?,
    badgeColor: Long,
    percentageText: String?,
    percentageValue: Double?,
    strikePriceText: String?,
    actualPriceText: String?,
    secondPriceText: String?,
    showDefaultDiscountRate: Boolean?,
    properties: Map<String, Any>
) {
    // When the price wraps, it is shown below the row instead of beside it
    var isMultiLine by remember {
        // Written from onTextLayout below. Changing it triggers recomposition, which moves the
        // final price block.
        mutableStateOf(false)
    }
    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.Start,
        verticalArrangement = Arrangement.Top
    ) {
        Row(
            verticalAlignment = Alignment.Bottom,
            horizontalArrangement = Arrangement.spacedBy(4.dp, Alignment.Start),
            modifier = Modifier
        ) {
            // Same visibility rule as the double layout. The row is bottom-aligned here, so the
            // badge is lifted further (-4dp rather than -2dp).
            if (
                percentageValue?.isNaN() == false &&
                showDefaultDiscountRate == true &&
                !percentageText.isNullOrEmpty()
            ) {
                PercentageBadge(
                    modifier = Modifier
                        .offset(y = (-4).dp),
                    text = percentageText ?: "",
                    badgeColor = Color(badgeColor),
                    percentageFontSize = 13.sp,
                    width = 38f,
                    height = 28f,
                    isChanel = brandName.equals("chanel", true)
                )
            }


            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Medium500Text(
                    modifier = Modifier
                        .offset(y = (-1).dp),
                    text = strikePriceText ?: "",
                    fontSize = 12.sp,
                    fontFamily = createFontFamily(500, brandName ?: "", 400),
                    color = red,
                    letterSpacing = 0.sp,
                    lineHeight = 15.sp,
                    style = TextStyle(textDecoration = TextDecoration.LineThrough)
                )
                // Unlike the double layout, the actual price here is also struck through and drawn
                // in the unchanged-price color. The live price is secondPriceText.
                Normal450Text(
                    text = actualPriceText ?: "",
                    fontFamily = createFontFamily(450, brandName ?: "", 400),
                    style = TextStyle(
                        color = color_an_unchanged_price,
                        fontSize = 14.sp,
                        letterSpacing = 0.2.sp,
                        textDecoration = TextDecoration.LineThrough,
                        lineHeight = 13.sp
                    )
                )
            }
            // This in-row block is composed only while the flag is false. Its Text's onTextLayout
            // is the only writer of the flag. If secondPriceText wraps to two lines, lineCount 2
            // sets the flag to true, this block leaves composition, and nothing resets the flag
            // while the remembered state lives.
            if (!isMultiLine) {
                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                    modifier = Modifier.padding(start = 2.dp)
                ) {
                    if (showDefaultDiscountRate == false) {
                        Medium500Text(
                            text = percentageText ?: "Ek İndirimle",
                            fontFamily = createFontFamily(500, brandName ?: "", 400),
                            style = TextStyle(
                                color = darkBlue,
                                fontSize = 13.sp,
                                letterSpacing = 0.3.sp,
                                lineHeight = 15.sp
                            )
                        )
                    }
                    Text(
                        text = secondPriceText ?: "",
                        fontSize = 15.sp,
                        fontFamily = createFontFamily(600, brandName ?: "", 700),
                        color = color_on_sale_price,
                        lineHeight = 15.sp,
                        letterSpacing = 0.2.sp,
                        onTextLayout = {
                            isMultiLine = it.lineCount > 1
                        }
                    )
                }
            }
        }
        // This is the wrapped placement under the row, with full column width. It repeats the
        // discount label and final price but gives neither a custom font family, and the price
        // text has no layout callback.
        if (isMultiLine) {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
                modifier = Modifier.padding(start = 2.dp)
            ) {
                if (showDefaultDiscountRate == false) {
                    // The label follows the same explicit-false rule and null fallback as the
                    // in-row copy.
                    Medium500Text(
                        text = percentageText ?: "Ek İndirimle",
                        style = TextStyle(
                            color = darkBlue,
                            fontSize = 13.sp,
                            letterSpacing = 0.3.sp,
                            lineHeight = 15.sp
                        )
                    )
                }
                Text(
                    text = secondPriceText ?: "",
                    fontSize = 15.sp,
                    color = color_on_sale_price,
                    lineHeight = 15.sp,
                    letterSpacing = 0.2.sp
                )
            }

        }

        // The promotion badge handling matches the double layout. It is added only when both
        // showPrice and showOnApp are true.
        properties["ProductPromotion"]?.let {
            val promotion = it as ProductPromotionsModel
            promotion.run {
                if (showPrice and showOnApp) {
                    Spacer(modifier = Modifier.size(8.dp))

                    FavoritePromotionBadge(
                        title = campaignDesc,
                        priceText = promotedPriceText,
                        titleTextSize = 10.sp,
                        priceTextSize = 13.sp
                    )
                }
            }
        }


        // A bottom badge model under this key adds an 8dp spacer and the badge. A value of another
        // type fails the cast.
        properties["BottomBadge"]?.let {
            val badgeModel = it as BottomBadgeModel
            Spacer(modifier = Modifier.size(8.dp))
            ColorfulBottomBadge(
                bottomBadgeType = badgeModel.badgeType,
                displayName = badgeModel.badgeDisplayName
            )

        }
    }

}

/**
 * Dispatches on the PriceType variant. isHasCriticalStock only shrinks the top padding so the
 * price sits closer to content above it. The NonPrice branch emits nothing, so that card has no
 * price area.
 */
@Composable
fun BasketProductCardPriceField(
    priceType: PriceType,
    brandName: String?,
    badgeColor: Long,
    isHasCriticalStock:Boolean=false
) {


    when (priceType) {
        is PriceType.DoublePrice -> {
            // The top padding is 6dp with critical stock and 9dp otherwise, with 2dp below.
            BasketDoublePriceComponent(
                modifier = Modifier.padding(top = if (isHasCriticalStock) 6.dp else 9.dp, bottom = 2.dp),
                badgeColor = badgeColor,
                brandName = brandName,
                percentageValue = priceType.percentageValue,
                percentageText = priceType.percentageText,
                showDefaultDiscountRate = priceType.showDefaultDiscountRate,
                actualPriceText = priceType.actualPriceText,
                strikePriceText = priceType.strikePriceText,
                properties = priceType.otherProperties
            )
        }

        is PriceType.TriplePrice -> {
            // The triple layout is taller, so its top padding is reduced more: 5dp with critical
            // stock versus 10dp otherwise.
            BasketTriplePriceComponent(
                modifier = Modifier.padding(top = if (isHasCriticalStock) 5.dp else 10.dp, bottom = 2.dp),
                badgeColor = badgeColor,
                brandName = brandName,
                percentageValue = priceType.percentageValue,
                percentageText = priceType.percentageText,
                showDefaultDiscountRate = priceType.showDefaultDiscountRate,
                strikePriceText = priceType.strikePriceText,
                secondPriceText = priceType.secondPriceText,
                actualPriceText = priceType.actualPriceText,
                properties = priceType.otherProperties
            )
        }

        is PriceType.OnePrice -> {
            // The single-price layout has no percentage badge and no bottom badge. It reads only
            // the promotion entry from otherProperties.
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // The 9dp bottom padding separates the price from the promotion badge, since no
                // spacer is added before it here.
                Text(
                    text = priceType.actualPriceText ?: "",
                    fontSize = 15.sp,
                    color = color_on_sale_price,
                    fontFamily = createFontFamily(600, brandName ?: "", 700),
                    letterSpacing = 0.sp,
                    modifier = Modifier.padding(
                        top = if (isHasCriticalStock) 9.dp else 13.dp,
                        bottom = 9.dp
                    ),

                    )

                // Same cast and visibility rule as the other layouts. A value of another type
                // under this key throws ClassCastException.
                priceType.otherProperties["ProductPromotion"]?.let {
                    val promotion = it as ProductPromotionsModel
                    promotion.run {
                        // Both flags must be true, so a hidden promotion leaves only the padded
                        // price text.
                        if (showPrice and showOnApp) {

                            FavoritePromotionBadge(
                                title = campaignDesc,
                                priceText = promotedPriceText,
                                titleTextSize = 10.sp,
                                priceTextSize = 13.sp
                            )
                        }
                    }
                }
            }
        }

        is PriceType.NonPrice -> {

        }
    }


}
