/*
 * Draws a product card's price block in Compose. It shows an optional discount percentage badge,
 * an old price with a line through it above the current price, and an optional promotion badge in
 * one row, with an optional bottom badge below. The inputs are nullable texts plus a properties
 * map. Its "ProductPromotion" and "BottomBadge" entries, when present, are cast to
 * ProductPromotionsModel and BottomBadgeModel. Every text gets its font from createFontFamily,
 * keyed by brandName. Nothing is remembered between compositions, so the output depends only on
 * the parameters.
 */
package com.telnedex.beymen.v2.presentation.ui.productcard

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.telnedex.beymen.v2.data.model.response.productdetail.BottomBadgeModel
import com.telnedex.beymen.v2.data.model.response.productdetail.ProductPromotionsModel
import com.telnedex.beymen.v2.presentation.ui.components.ColorfulBottomBadge
import com.telnedex.beymen.v2.presentation.ui.components.ColorfulListBottomBadge
import com.telnedex.beymen.v2.presentation.ui.components.PercentageBadge
import com.telnedex.beymen.v2.presentation.ui.components.PromotionBadge
import com.telnedex.beymen.v2.presentation.ui.theme.DiscountBadgeColor
import com.telnedex.beymen.v2.presentation.ui.theme.DiscountTextColor
import com.telnedex.beymen.v2.presentation.ui.theme.PriceTextColor
import com.telnedex.beymen.v2.presentation.ui.theme.StrikePriceTextColor
import com.telnedex.beymen.v2.presentation.utils.createFontFamily
import com.telnedex.beymen.v2.presentation.utils.toUpperCaseTurkish

/**
 * The nullable texts fall back to an empty string, or to a fixed label, rather than hiding their
 * slot. The one exception is the percentage badge, which is hidden unless its guard passes. The
 * properties map may leave out either key.
 */
@Composable
fun DoublePriceBigComponent(
    modifier: Modifier = Modifier,
    percentageText: String?,
    percentageValue: Double?,
    strikePriceText: String?,
    actualPriceText: String?,
    showDefaultDiscountRate: Boolean?,
    properties: Map<String, Any>,
    brandName: String? = null,
    isFromList: Boolean = false
) {
    // The outer Column builds its own fillMaxWidth modifier, so the caller's modifier reaches only
    // the price row below.
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = Modifier
            .fillMaxWidth()
    ) {
        Row(
            modifier,
            horizontalArrangement = Arrangement.spacedBy(4.dp, Alignment.Start),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // All four checks must pass for the badge to show. For example, percentageValue 20.0,
            // showDefaultDiscountRate true and percentageText "%20" show it. A NaN value, a null
            // flag or a blank text hides it. percentageValue only gates the badge, because the
            // badge displays percentageText and not the number.
            if (percentageValue != null && !percentageValue.isNaN() && showDefaultDiscountRate == true && !percentageText.isNullOrBlank()) {
                // The brand name is compared ignoring case, so "chanel" also gets the black badge.
                // A null brandName takes the default DiscountBadgeColor.
                PercentageBadge(
                    text = percentageText,
                    badgeColor = if (brandName.equals(
                            "Chanel",
                            ignoreCase = true
                        )
                    ) Color.Black else DiscountBadgeColor,
                    brandName = brandName,
                )
            }
            Column(
                horizontalAlignment = Alignment.Start,
            ) {
                // A null strikePriceText still composes this Text with an empty string. One line
                // with an ellipsis keeps long prices from wrapping.
                Text(
                    text = strikePriceText ?: "",
                    color = StrikePriceTextColor,
                    fontSize = 10.sp,
                    fontWeight = FontWeight(500),
                    fontFamily = createFontFamily(500, brandName ?: "", 400),
                    lineHeight = 15.sp,
                    overflow = TextOverflow.Ellipsis,
                    softWrap = false,
                    maxLines = 1,
                    style = TextStyle(textDecoration = TextDecoration.LineThrough),
                )
                Row(
                    horizontalArrangement = Arrangement.spacedBy(4.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(
                        text = actualPriceText ?: "",
                        color = PriceTextColor,
                        fontSize = 13.sp,
                        fontWeight = FontWeight(600),
                        fontFamily = createFontFamily(600, brandName ?: "", 700),
                        lineHeight = 15.sp,
                        overflow = TextOverflow.Ellipsis,
                        softWrap = false,
                        maxLines = 1,
                    )
                    // Only an explicit false shows this inline label. A null flag shows neither
                    // this label nor the badge above. The "Ek İndirimle" fallback applies when
                    // percentageText is null, but a blank string is drawn as it is.
                    if (showDefaultDiscountRate == false) {
                        Text(
                            percentageText ?: "Ek İndirimle",
                            style = TextStyle(
                                color = DiscountTextColor,
                                fontSize = 10.sp,
                                fontWeight = FontWeight(500),
                                fontFamily = createFontFamily(500, brandName ?: "", 400),
                                lineHeight = 15.sp
                            )
                        )
                    }
                }
            }

            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally,
                modifier = Modifier
                    .fillMaxWidth()
            ) {
                (properties["ProductPromotion"] as ProductPromotionsModel?)?.let {
                    Spacer(Modifier.width(8.dp))
                    PromotionBadge(it.campaignDesc, it.promotedPriceText, brandName = brandName )
                }
            }
        }
        (properties["BottomBadge"] as BottomBadgeModel?)?.let {
            Spacer(Modifier.width(4.dp))
            // The list variant shows the badge name in Turkish upper case. The detail variant
            // shows the name as it is given.
            if (isFromList) {
                ColorfulListBottomBadge(
                    bottomBadgeType = it.badgeType,
                    displayName = it.badgeDisplayName.toUpperCaseTurkish(),
                    brandName = brandName
                )
            } else {
                ColorfulBottomBadge(
                    bottomBadgeType = it.badgeType,
                    displayName = it.badgeDisplayName,
                    brandName = brandName
                )
            }
        }
    }
}
