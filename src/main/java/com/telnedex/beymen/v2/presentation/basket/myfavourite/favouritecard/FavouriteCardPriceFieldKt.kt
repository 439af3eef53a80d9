/*
 * Draws the price block of a product card, choosing a layout from the PriceType variant it is
 * given. renderPriceField is the entry point: it lays out a single price itself and hands double
 * and triple prices to renderDoublePrice and renderTriplePrice, along with the fields of the
 * variant. Each layout stacks the same parts from top to bottom. First comes a critical-stock
 * label when exactly one unit is left, then the price texts with an optional percentage badge,
 * then a promotion badge and a bottom badge read by string key from the variant's otherProperties
 * map. The functions keep no state and take everything from their arguments.
 */
package com.telnedex.beymen.v2.presentation.basket.myfavourite.favouritecard

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.telnedex.beymen.R
import com.telnedex.beymen.v2.data.model.response.productdetail.BottomBadgeModel
import com.telnedex.beymen.v2.data.model.response.productdetail.ProductPromotionsModel
import com.telnedex.beymen.v2.presentation.ui.components.ColorfulBottomBadge
import com.telnedex.beymen.v2.presentation.ui.components.FavoritePromotionBadge
import com.telnedex.beymen.v2.presentation.ui.components.FavoritePromotionBadgeGift
import com.telnedex.beymen.v2.presentation.ui.components.PercentageBadge
import com.telnedex.beymen.v2.presentation.ui.components.DemiBold600Text
import com.telnedex.beymen.v2.presentation.ui.components.Medium500Text
import com.telnedex.beymen.v2.presentation.ui.theme.DiscountTextColor
import com.telnedex.beymen.v2.presentation.ui.theme.GiftBadgeColor
import com.telnedex.beymen.v2.presentation.ui.theme.HighlightColor
import com.telnedex.beymen.v2.presentation.ui.theme.PrimaryTextColor
import com.telnedex.beymen.v2.presentation.ui.theme.SecondaryPriceColor
import com.telnedex.beymen.v2.presentation.ui.theme.StrikePriceColor
import com.telnedex.beymen.v2.presentation.utils.createFontFamily
import com.telnedex.beymen.v2.presentation.utils.manager.PriceType

/**
 * Lays out a struck-through old price above the current price. A percentage badge sits to their
 * left, or a discount text sits beside the current price, depending on showDefaultDiscountRate.
 * Unlike renderTriplePrice, the caller's modifier goes to the price Row, not the outer Column. Any
 * padding it carries therefore lands above the price row, below the stock label slot, and the Row
 * fills the full width.
 */
@Composable
fun renderDoublePrice(
    modifier: Modifier = Modifier,
    brandName: String?,
    percentageText: String?,
    percentageValue: Double?,
    strikePriceText: String?
    , actualPriceText: String?,
    availableStock: Int?,
    showDefaultDiscountRate: Boolean?,
    newDiscountRateText: String?,
    properties: Map<String, Any?>,
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        // Only a stock of exactly 1 shows the label; null, 0 or 2 skip it. The offset moves the
        // label half a dp left when drawn without changing the space it takes in the layout.
        if (availableStock == 1) {
            DemiBold600Text(
                modifier = Modifier.offset(x = (-0.5).dp),
                text = stringResource(R.string.text_critical_stock).uppercase(),
                fontSize = 10.sp,
                color = HighlightColor,
                letterSpacing = 0.sp
            )
        }
        Row(
            modifier = modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(5.dp, Alignment.Start),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The badge needs non-null text, a value other than 0.0 and showDefaultDiscountRate
            // strictly true. A null showDefaultDiscountRate hides both this badge and the discount
            // text below. A null percentageValue passes the middle check, because null != 0.0 is
            // true in Kotlin.
            if (percentageText != null && percentageValue != 0.0 && showDefaultDiscountRate == true) {
                // equals on a nullable String receiver is Kotlin's null-safe extension, so a null
                // brandName yields false instead of throwing. A match makes the badge black and
                // sets the badge's brand flag; otherwise the badge uses HighlightColor.
                val isChanelBrand =
                    brandName.equals("Chanel", ignoreCase = true)
                val bgColor = if (isChanelBrand) Color.Black else HighlightColor

                PercentageBadge(
                    text = percentageText,
                    badgeColor = bgColor,
                    isChanel = isChanelBrand,
                    width = 38f,
                    height = 28f,
                    percentageFontSize = 13.sp,
                )

            }

            Column(
                horizontalAlignment = Alignment.Start
            ) {
                Spacer(modifier = Modifier.size(2.dp))
                // A null strikePriceText becomes an empty string, so the text slot is still laid
                // out and the current price keeps its place below it.
                Medium500Text(
                    text = strikePriceText ?: "",
                    fontSize = 12.sp,
                    color = StrikePriceColor,
                    lineHeight = 15.sp,
                    letterSpacing = 0.sp,
                    fontFamily = createFontFamily(500, brandName ?: "", 400),
                    style = TextStyle(textDecoration = TextDecoration.LineThrough) // üstü çizili
                )

                Row(
                    horizontalArrangement = Arrangement.spacedBy(2.dp*2),
                    verticalAlignment = Alignment.CenterVertically
                ) {

                    DemiBold600Text(
                        text = actualPriceText ?: "",
                        fontSize = 15.sp,
                        color = PrimaryTextColor,
                        lineHeight = 13.sp,
                        letterSpacing = 0.3.sp
                        , fontFamily = createFontFamily(600, brandName ?: "", 700)
                    )

                    // Only an explicit false shows the discount text, and only when
                    // newDiscountRateText has a non-whitespace character. Null, empty or blank
                    // text leaves the current price alone in its row.
                    if (showDefaultDiscountRate == false) {
                        if (!newDiscountRateText.isNullOrBlank()) {
                            Medium500Text(
                                style = TextStyle(
                                    color = DiscountTextColor,
                                    fontSize = 12.sp,
                                    lineHeight = 15.sp
                                ),
                                text = newDiscountRateText,
                                fontFamily = createFontFamily(500, brandName ?: "", 400)
                            )
                        }
                    }
                }
            }
        }

        // A missing key or a null value skips the promotion. The cast throws ClassCastException if
        // the map holds a different type under this key.
        properties["ProductPromotion"]?.let {
            val productPromotionModel = it as ProductPromotionsModel
            // and is Kotlin's non-short-circuit Boolean infix, so both flags are read and both
            // must be true. With showPrice false the promotion is dropped here, while the
            // single-price layout shows a gift badge instead.
            if (productPromotionModel.showPrice and productPromotionModel.showOnApp) {
                Spacer(modifier = Modifier.size(4.dp))

                FavoritePromotionBadge(
                    title = productPromotionModel.campaignDesc,
                    priceText = productPromotionModel.promotedPriceText,
                    titleTextSize = 11.sp,
                    priceTextSize = 14.sp
                )

            }
        }



        // The 4.dp spacer is emitted before the cast, for any non-null value stored under
        // BottomBadge.
        properties["BottomBadge"]?.let {
            Spacer(modifier = Modifier.size(4.dp))
            val bottomBadgeModel = it as BottomBadgeModel
            ColorfulBottomBadge(bottomBadgeType = bottomBadgeModel.badgeType, displayName = bottomBadgeModel.badgeDisplayName)
        }
    }
}







/**
 * Lays out three prices: a struck-through old price, then actualPriceText, also struck through, in
 * the secondary colour. To their right, bottom-aligned, is secondPriceText as the prominent 15.sp
 * price. The badge and discount-text rules match renderDoublePrice, except that the badge tests
 * percentageValue for null instead of percentageText.
 */
@Composable
fun renderTriplePrice(
    modifier: Modifier = Modifier,
    brandName: String?,
    percentageText: String?,
    percentageValue: Double?,
    strikePriceText: String?,
    actualPriceText: String?,
    secondPriceText: String?,
    availableStock: Int?,
    newDiscountRateText: String?,
    showDefaultDiscountRate: Boolean?,
    properties: Map<String, Any?>,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        if (availableStock == 1) {
            DemiBold600Text(
                modifier = Modifier.offset(x = (-0.5).dp),
                text = stringResource(R.string.text_critical_stock).uppercase(),
                fontSize = 10.sp,
                color = HighlightColor,
                letterSpacing = 0.sp
            )
        }

        // The modifier from the caller goes to the outer Column only. Any padding it carries,
        // such as the 2.dp top padding, is applied once.
        Row(
            modifier = Modifier,
            horizontalArrangement = Arrangement.spacedBy(4.dp, Alignment.Start),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Example: percentageValue 20.0 with showDefaultDiscountRate true shows the badge. A
            // value of 0.0 or null, or a flag that is false or null, hides it.
            if (percentageValue != null && percentageValue != 0.0 && showDefaultDiscountRate == true) {
                val isChanelBrand =
                    brandName.equals("Chanel", ignoreCase = true)
                val whiteOrColor = if (isChanelBrand) Color.Black else HighlightColor

                PercentageBadge(
                    text = percentageText,
                    badgeColor = whiteOrColor,
                    isChanel = isChanelBrand,
                    width = 38f,
                    height = 28f,
                    percentageFontSize = 13.sp,
                )
            }

            Column(
                horizontalAlignment = Alignment.Start
            ) {
                Spacer(modifier = Modifier.size(2.dp))
                Medium500Text(
                    text = strikePriceText ?: "",
                    fontSize = 12.sp,
                    color = StrikePriceColor,
                    lineHeight = 15.sp,
                    letterSpacing = 0.sp,
                    fontFamily = createFontFamily(500, brandName ?: "", 400),
                    style = TextStyle(textDecoration = TextDecoration.LineThrough) // üstü çizili
                )

                // The 1.dp spacer separates the two struck-through prices in this column.
                Spacer(modifier = Modifier.size(1.dp))

                DemiBold600Text(
                    text = actualPriceText ?: "",
                    fontSize = 14.sp,
                    color = SecondaryPriceColor,
                    lineHeight = 13.sp,
                    fontFamily = createFontFamily(600, brandName ?: "", 400),
                    letterSpacing= 0.3.sp,
                    textDecoration = TextDecoration.LineThrough // üstü çizili
                )
            }
            // align(Alignment.Bottom) overrides the Row's CenterVertically for this column alone,
            // so the discount text and second price sit against the Row's bottom edge. The 2.dp
            // offset shifts them right when drawn without widening the Row.
            Column(
                modifier = Modifier.align(Alignment.Bottom).offset(x = 2.dp),
                horizontalAlignment = Alignment.Start
            ) {
                // Same rule as in renderDoublePrice: only an explicit false with non-blank text
                // adds the discount line, which then sits above secondPriceText in this column.
                if (showDefaultDiscountRate == false) {
                    if (!newDiscountRateText.isNullOrBlank()) {
                        Medium500Text(
                            style = TextStyle(
                                color = DiscountTextColor,
                                fontSize = 12.sp,
                                lineHeight = 15.sp
                            ),
                            text = newDiscountRateText,
                            fontFamily = createFontFamily(500, brandName ?: "", 400)
                        )
                    }
                }

                DemiBold600Text(
                    text = secondPriceText ?: "",
                    fontSize = 15.sp,
                    color = PrimaryTextColor,
                    lineHeight = 15.sp,
                    fontFamily = createFontFamily(600, brandName ?: "", 700),
                    letterSpacing= 0.2.sp
                )
            }
        }


        // Promotion handling is identical to renderDoublePrice: showPrice and showOnApp must both
        // be true, and a value of another type under the key makes the cast throw.
        properties["ProductPromotion"]?.let {
            val productPromotionModel = it as ProductPromotionsModel
            if (productPromotionModel.showPrice and productPromotionModel.showOnApp) {
                Spacer(modifier = Modifier.size(4.dp))

                FavoritePromotionBadge(
                    title = productPromotionModel.campaignDesc,
                    priceText = productPromotionModel.promotedPriceText,
                    titleTextSize = 11.sp,
                    priceTextSize = 14.sp
                )

            }
        }

        properties["BottomBadge"]?.let {
            Spacer(modifier = Modifier.size(4.dp))
            val bottomBadgeModel = it as BottomBadgeModel
            ColorfulBottomBadge(bottomBadgeType = bottomBadgeModel.badgeType, displayName = bottomBadgeModel.badgeDisplayName)
        }

    }
}





/**
 * Chooses the layout from the runtime subclass of priceType. availableStock defaults to 0, which
 * never shows the stock label. newDiscountRateText defaults to an empty string and only reaches
 * the double and triple layouts, where blank text is skipped.
 */
@Composable
fun renderPriceField(
    priceType: PriceType,
    brandName: String?,
    availableStock: Int? = 0,
    newDiscountRateText: String? = "",
) {
    // NonPrice and any other subtype fall into empty branches and emit nothing, so the card shows
    // no price block at all for them.
    when (priceType) {
        is PriceType.OnePrice -> {

            Column(
                modifier = Modifier.fillMaxWidth().padding(bottom = 3.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {

                if (availableStock == 1) {
                    DemiBold600Text(
                        modifier = Modifier.offset(x = (-0.5).dp),
                        text = stringResource(R.string.text_critical_stock).uppercase(),
                        fontSize = 10.sp,color=HighlightColor,
                        letterSpacing = 0.sp
                    )
                }


                // The 13.dp top padding reserves room above the price, and the -1.dp offset then
                // draws the price one dp higher without changing that room. The padding applies
                // whether or not the stock label is shown.
                DemiBold600Text(
                    modifier = Modifier
                        .padding(top = 13.dp)
                        .offset(y=(-1).dp),
                    text = priceType.actualPriceText ?: "",
                    color = PrimaryTextColor,
                    fontSize = 15.sp,
                    letterSpacing = 0.sp,
                    fontFamily = createFontFamily(600, brandName?:"", 700),

                    )
                // Here showOnApp alone decides whether a promotion appears, and showPrice picks
                // the variant. True draws the promoted-price badge; false draws the gift badge in
                // GiftBadgeColor with the same title and price text. Example: showOnApp true with
                // showPrice false shows the gift badge here, while the double and triple layouts
                // show nothing for the same model.
                priceType.otherProperties["ProductPromotion"]?.let {
                    val productPromotionModel = it as ProductPromotionsModel
                    if (productPromotionModel.showOnApp) {
                        Spacer(modifier = Modifier.size(4.dp))
                        if (productPromotionModel.showPrice) {
                            FavoritePromotionBadge(
                                title = productPromotionModel.campaignDesc,
                                priceText = productPromotionModel.promotedPriceText,
                                titleTextSize = 11.sp,
                                priceTextSize = 14.sp
                            )
                        } else {
                            FavoritePromotionBadgeGift(
                                title = productPromotionModel.campaignDesc,
                                priceText = productPromotionModel.promotedPriceText,
                                color = GiftBadgeColor,
                                titleTextSize = 11.sp,
                                priceTextSize = 14.sp
                            )
                        }
                    }
                }

                // As in the other layouts, any non-null value under BottomBadge adds a 4.dp spacer
                // and a ColorfulBottomBadge, and a value of another type makes the cast throw.
                priceType.otherProperties["BottomBadge"]?.let {
                    Spacer(modifier = Modifier.size(4.dp))
                    val bottomBadgeModel = it as BottomBadgeModel
                    ColorfulBottomBadge(bottomBadgeType = bottomBadgeModel.badgeType, displayName = bottomBadgeModel.badgeDisplayName)
                }

            }
        }

        is PriceType.DoublePrice -> {
            // The 2.dp top padding is added only when no stock label is drawn. An availableStock
            // of 0 or null gives Modifier.padding(top = 2.dp), while 1 gives the bare Modifier so
            // the label sits at the very top.
            val modifier= if (availableStock != 1) Modifier.padding(top = 2.dp) else Modifier
            renderDoublePrice(modifier,
                brandName = brandName,
                percentageText = priceType.percentageText,
                percentageValue = priceType.percentageValue,
                strikePriceText = priceType.strikePriceText
                , actualPriceText = priceType.actualPriceText,
                showDefaultDiscountRate = priceType.showDefaultDiscountRate,
                availableStock = availableStock,
                newDiscountRateText = newDiscountRateText,
                properties = priceType.otherProperties)


        }


        is PriceType.TriplePrice -> {
            // Same rule for three prices, but renderTriplePrice puts this modifier on its outer
            // Column, so the padding sits above the whole block, stock label slot included.
            val modifier= if (availableStock != 1) Modifier.padding(top = 2.dp) else Modifier
            renderTriplePrice(modifier,
                brandName = brandName,
                percentageText = priceType.percentageText,
                percentageValue = priceType.percentageValue,
                strikePriceText = priceType.strikePriceText
                , secondPriceText = priceType.secondPriceText,

                actualPriceText = priceType.actualPriceText,
                availableStock = availableStock,
                newDiscountRateText = newDiscountRateText,
                showDefaultDiscountRate = priceType.showDefaultDiscountRate,
                properties = priceType.otherProperties)

        }

        is PriceType.NonPrice -> {
        }

        else -> {
        }
    }


}
