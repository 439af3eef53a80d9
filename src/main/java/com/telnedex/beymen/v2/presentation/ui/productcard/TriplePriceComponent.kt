/*
 * Draws a product card's price block as a centered column. The first row holds an optional
 * percentage badge beside a stacked strike price and actual price. The second row holds the second
 * price and, when the discount-rate flag is false, a discount label. Optional promotion and bottom
 * badges follow, read from the properties map. brandName goes into every createFontFamily call and
 * every badge. isFromList picks which bottom-badge composable is drawn.
 */
package com.telnedex.beymen.v2.presentation.ui.productcard

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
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
import com.telnedex.beymen.v2.presentation.ui.theme.actualPriceColor
import com.telnedex.beymen.v2.presentation.ui.theme.discountRateColor
import com.telnedex.beymen.v2.presentation.ui.theme.secondPriceColor
import com.telnedex.beymen.v2.presentation.ui.theme.strikePriceColor
import com.telnedex.beymen.v2.presentation.utils.createFontFamily
import com.telnedex.beymen.v2.presentation.utils.toUpperCaseTurkish

/**
 * Stateless, so everything drawn comes from the parameters. badgeColor is a packed ARGB Long
 * handed to Color(Long). showDefaultDiscountRate acts as three states: true allows the badge,
 * false shows the text label, and null shows neither.
 */
@Composable
fun TriplePriceComponent(
    modifier: Modifier = Modifier,
    badgeColor: Long,
    percentageText: String?,
    percentageValue: Double?,
    strikePriceText: String?,
    actualPriceText: String?,
    secondPriceText: String?,
    showDefaultDiscountRate: Boolean?,
    properties: Map<String, Any>,
    brandName: String?=null,
    isFromList: Boolean = false
) {
    // The 3dp spacing applies between the two price rows and whichever badges are present, so
    // absent badges leave no gap.
    Column(
        modifier= modifier,
        verticalArrangement = Arrangement.spacedBy(3.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The caller's modifier is applied to the outer column only.
        Row(

            modifier = Modifier,
            horizontalArrangement = Arrangement.spacedBy(
                4.dp,
                Alignment.CenterHorizontally
            ),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // All four checks must pass. For example, percentageValue 0.15 with flag true and
            // non-blank text shows the badge. NaN, a null flag or blank text hides it, and the
            // prices then start the row. The brand check is a case-insensitive equality, so
            // "CHANEL" matches but "Chanel Beauty" does not.
            if (percentageValue != null && !(percentageValue.isNaN()) && showDefaultDiscountRate == true && !percentageText.isNullOrBlank()) PercentageBadge(
                text = percentageText,
                badgeColor = Color(badgeColor),
                brandName = brandName,
                isChanel = brandName.equals("chanel", ignoreCase = true)
            )

            // Stacks the strike price above the actual price, centered, so they sit together
            // beside the badge.
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // A null strike price becomes an empty string, so this Text is still composed.
                // maxLines 1 with ellipsis keeps a long price from wrapping and pushing the badge.
                Text(
                    text = strikePriceText ?:"",
                    modifier = Modifier,
                    color = strikePriceColor,
                    fontSize = 10.sp,
                    fontWeight = FontWeight(500),
                    style = TextStyle(textDecoration = TextDecoration.LineThrough),
                    fontFamily = createFontFamily(
                        weight = 500,
                        fontName = brandName?:"",
                        weightOverride = 400
                    ),
                    lineHeight = 15.sp,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )
                // Unlike the strike price, this Text has no maxLines or overflow limit, so long
                // text can wrap.
                Text(
                    text = actualPriceText ?:"",
                    modifier = Modifier,
                    style = TextStyle(
                        color = actualPriceColor,
                        fontSize = 12.sp,
                        fontWeight = FontWeight(450),
                        fontFamily = createFontFamily(
                            weight = 500,
                            fontName = brandName?:"",
                            weightOverride = 400
                        ),
                        textDecoration = TextDecoration.LineThrough,
                        lineHeight = 15.sp
                    )
                )
            }
        }

        // spacedBy without an alignment packs children from the start, so the second price is
        // left-aligned across the full width.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(
                4.dp
            ),
            verticalAlignment = Alignment.CenterVertically
        ) {


            // Fixed at one line with ellipsis, so a long second price is cut before the discount
            // label is pushed off the row.
            Text(
                text = secondPriceText ?:"",
                modifier = Modifier,
                color = secondPriceColor,
                fontSize = 13.sp,
                fontWeight = FontWeight(600),
                fontFamily = createFontFamily(
                    weight = 600,
                    fontName = brandName?:"",
                    weightOverride = 700
                ),
                lineHeight = 15.sp,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )

            // Only an explicit false shows this label, and a null flag hides it. The fallback
            // string is used only when percentageText is null; an empty percentageText renders as
            // empty.
            if (showDefaultDiscountRate==false)
            Text(
                text = percentageText ?:"Ek İndirimle",
                modifier = Modifier,
                style = TextStyle(
                    color = discountRateColor,
                    fontSize = 10.sp,
                    fontWeight = FontWeight(500),
                    fontFamily = createFontFamily(weight = 500, fontName = brandName?:"", weightOverride = 400),
                    lineHeight = 15.sp
                )
            )
        }
        (properties["ProductPromotion"] as ProductPromotionsModel?)?.let {
            // Reached only when properties holds a non-null "ProductPromotion" entry. A value of
            // another type makes the cast above throw instead of skipping.
            PromotionBadge(
                title = it.campaignDesc,
                priceText = it.promotedPriceText,
                brandName = brandName
            )
        }
        (properties["BottomBadge"] as BottomBadgeModel?)?.let {
            // Both variants get the same badge type and brand. The list variant gets the display
            // name through toUpperCaseTurkish.
            if (isFromList) {
                ColorfulListBottomBadge(
                    bottomBadgeType = it.badgeType,
                    displayName = it.badgeDisplayName.toUpperCaseTurkish(),
                    brandName = brandName,
                )
            } else {
                // The non-list variant receives the display name unchanged.
                ColorfulBottomBadge(
                    bottomBadgeType = it.badgeType,
                    displayName = it.badgeDisplayName,
                    brandName = brandName,
                )
            }

        }

    }

}
