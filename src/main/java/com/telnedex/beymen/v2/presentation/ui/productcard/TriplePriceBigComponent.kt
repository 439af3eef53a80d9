/*
 * Lays out a product's prices in a Compose column of up to four rows, with optional badges. The
 * first row holds an optional percentage badge beside a strike price and an actual price. The
 * second row holds a second price and an optional discount label. Promotion and bottom badges
 * follow, but only when the properties map holds entries under their keys. showDefaultDiscountRate
 * chooses the percentage display: true allows the badge, false shows the label, and null shows
 * neither.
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
import com.telnedex.beymen.v2.presentation.ui.theme.defaultDiscountColor
import com.telnedex.beymen.v2.presentation.ui.theme.secondPriceColor
import com.telnedex.beymen.v2.presentation.ui.theme.strikePriceColor
import com.telnedex.beymen.v2.presentation.utils.createFontFamily
import com.telnedex.beymen.v2.presentation.utils.toUpperCaseTurkish

/**
 * badgeColor is a packed ARGB Long handed to Color(Long). percentageValue is only checked for null
 * or NaN and is never displayed. properties is read only at the keys "ProductPromotion" and
 * "BottomBadge".
 */
@Composable
fun TriplePriceBigComponent(
    modifier: Modifier = Modifier,
    badgeColor: Long,
    percentageText: String?,
    percentageValue: Double?,
    strikePriceText: String?,
    actualPriceText: String?,
    secondPriceText: String?,
    showDefaultDiscountRate: Boolean?,
    properties: Map<String, Any>,
    brandName: String? = null,
    isFromList: Boolean = false
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(3.dp),
        horizontalAlignment = Alignment.Start
    ) {
        // The modifier the caller passed applies only to the outer Column; this Row uses its own,
        // so padding or size from the caller takes effect once.
        Row(
            modifier = Modifier,
            horizontalArrangement = Arrangement.spacedBy(4.dp, alignment = Alignment.Start),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // All three tests must pass. For example, percentageValue 0.2, showDefaultDiscountRate
            // true and text "20%" show the badge. A NaN value hides the badge even when the text
            // is set.
            if (
                ((percentageValue != null) && !percentageValue.isNaN()) &&
                (showDefaultDiscountRate == true) &&
                (percentageText != null && percentageText.isNotBlank())
            )
                PercentageBadge(
                    text = percentageText,
                    badgeColor = Color(badgeColor),
                    brandName = brandName,
                )
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // A null strike price still renders as an empty Text, so the 15sp line stays and
                // the two-line layout beside the badge keeps its height.
                Text(
                    text = strikePriceText ?: "",
                    style = TextStyle(
                        fontFamily = createFontFamily(500, brandName ?: "", 400),
                        color = strikePriceColor,
                        fontSize = 10.sp,
                        textDecoration = TextDecoration.LineThrough,
                        fontWeight = FontWeight.Medium,
                        lineHeight = 15.sp
                    ),
                    overflow = TextOverflow.Ellipsis,
                    softWrap = false,
                    maxLines = 1
                )
                // Unlike the strike price, this Text sets no maxLines or overflow, so a long value
                // may wrap onto more lines.
                Text(
                    text = actualPriceText ?: "",
                    style = TextStyle(
                        fontFamily = createFontFamily(500, brandName ?: "", 400),
                        color = actualPriceColor,
                        fontSize = 12.sp,
                        textDecoration = TextDecoration.LineThrough,
                        fontWeight = FontWeight(450),
                        lineHeight = 15.sp
                    )
                )
            }
        }
        // The row spans the full column width, so the label can sit after a long second price
        // until that price is ellipsized.
        Row(
            modifier = Modifier.fillMaxWidth(1F),
            horizontalArrangement = Arrangement.spacedBy(4.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = secondPriceText ?: "",
                style = TextStyle(
                    fontFamily = createFontFamily(600, brandName ?: "", 700),
                    color = secondPriceColor,
                    fontWeight = FontWeight.SemiBold,
                    lineHeight = 15.sp,
                    fontSize = 13.sp
                ),
                overflow = TextOverflow.Ellipsis,
                softWrap = false,
                maxLines = 1
            )

            // The test is against false itself, so a null flag hides this label as well as the
            // badge.
            if (showDefaultDiscountRate == false) {
                // The fallback applies only when percentageText is null; a blank string is shown
                // as it is.
                val text = percentageText ?: "Ek İndirimle"
                Text(
                    text = text,
                    style = TextStyle(
                        fontFamily = createFontFamily(500, brandName ?: "", 400),
                        color = defaultDiscountColor,
                        fontSize = 10.sp,
                        fontWeight = FontWeight.Medium,
                        lineHeight = 15.sp
                    )
                )
            }
        }

        // The value is cast without a type check, so an entry of another type under this key
        // throws ClassCastException during composition.
        val productPromotion = properties["ProductPromotion"]
        if (productPromotion != null) {
            // Inside with, campaignDesc and promotedPriceText are read from the cast model.
            with(productPromotion as ProductPromotionsModel) {
                PromotionBadge(
                    title = campaignDesc,
                    priceText = promotedPriceText,
                    brandName = brandName
                )
            }
        }
        val bottomBadge = properties["BottomBadge"]
        if (bottomBadge != null) {
            with(bottomBadge as BottomBadgeModel) {
                // The list variant gets the display name uppercased through toUpperCaseTurkish,
                // while the other variant receives it unchanged.
                if (isFromList)
                    ColorfulListBottomBadge(
                        bottomBadgeType = badgeType,
                        displayName = badgeDisplayName.toUpperCaseTurkish(),
                        brandName = brandName
                    )
                else
                    ColorfulBottomBadge(
                        bottomBadgeType = badgeType,
                        displayName = badgeDisplayName,
                        brandName = brandName
                    )
            }
        }
    }
}
