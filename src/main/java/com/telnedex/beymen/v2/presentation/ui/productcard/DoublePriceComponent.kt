/*
 * Renders a product-card price block: a crossed-out old price above the current price, then
 * optional promotion and bottom badges read from a loosely typed properties map. A discount can
 * appear in one of two forms, chosen by showDefaultDiscountRate. When it is true and the
 * percentage data is usable, a badge sits before the prices. When it is false, inline text follows
 * the current price. When it is null, neither appears. Map entries under "ProductPromotion" and
 * "BottomBadge" are drawn only when their values have the expected model types, and brandName is
 * forwarded to each font helper and badge.
 */
package com.telnedex.beymen.v2.presentation.ui.productcard

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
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
import com.telnedex.beymen.v2.presentation.ui.theme.BadgeDefault
import com.telnedex.beymen.v2.presentation.ui.theme.DiscountText
import com.telnedex.beymen.v2.presentation.ui.theme.PrimaryText
import com.telnedex.beymen.v2.presentation.ui.theme.SecondaryText
import com.telnedex.beymen.v2.presentation.utils.createFontFamily
import com.telnedex.beymen.v2.presentation.utils.toUpperCaseTurkish

@Composable
fun DoublePriceComponent(
    modifier: Modifier = Modifier,
    percentageText: String?,
    percentageValue: Double?,
    strikePriceText: String?,
    actualPriceText: String?,
    showDefaultDiscountRate: Boolean?,
    properties: Map<String, Any>,
    brandName: String? = null,
    isFromList: Boolean = false,
) {
    // The outer Column always fills the width and never receives the caller's modifier; that
    // modifier is applied only to the price Row below.
    Column(
        modifier = Modifier
            .fillMaxWidth(),

        ) {
        Row(
            modifier = modifier,
            horizontalArrangement = Arrangement.spacedBy(4.dp, Alignment.Start),
            verticalAlignment = Alignment.CenterVertically
        ){
            // All four checks must pass for the badge to appear. For example, a value of 0.2 with
            // text "%20" and the flag true shows it, while a NaN value, a blank text or a flag of
            // false or null hides it. percentageValue is only checked here and is never displayed.
            if (percentageValue != null && !percentageValue.isNaN() && showDefaultDiscountRate == true && !percentageText.isNullOrBlank()) {
                PercentageBadge(
                    text = percentageText,
                    badgeColor = if (brandName.equals("Chanel", ignoreCase = true)) Color.Black else BadgeDefault,
                    brandName = brandName,
                    isChanel = brandName.equals("chanel", ignoreCase = true)
                )
            }
            Column(
                horizontalAlignment = Alignment.Start,
                verticalArrangement = Arrangement.Top
            ) {
                // A null strike price is rendered as an empty Text rather than skipped.
                androidx.compose.material.Text(
                    text = strikePriceText ?: "",
                    color = PrimaryText,
                    fontSize = 10.sp,
                    fontWeight = FontWeight(500),
                    fontFamily = createFontFamily(500, brandName ?: "", 400),
                    textDecoration = TextDecoration.LineThrough,
                    lineHeight = 15.sp,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )
               Row(
                   horizontalArrangement = Arrangement.spacedBy(4.dp),
                   verticalAlignment = Alignment.CenterVertically
               ){
                   androidx.compose.material.Text(
                       text = actualPriceText ?: "",
                       color = SecondaryText,
                       fontSize = 13.sp,
                       fontWeight = FontWeight(600),
                       fontFamily = createFontFamily(600, brandName ?: "", 700),
                       lineHeight = 15.sp,
                       overflow = TextOverflow.Ellipsis,
                       maxLines = 1
                   )
                   // Only an explicit false shows this text, so a null flag shows neither this nor
                   // the badge above. When percentageText is null, a fixed Turkish fallback label
                   // is shown instead.
                   if (showDefaultDiscountRate == false) {
                       androidx.compose.material.Text(
                           text = percentageText ?: "Ek İndirimle",
                           color = DiscountText,
                           fontSize = 10.sp,
                           fontWeight = FontWeight(500),
                           fontFamily = createFontFamily(500, brandName ?: "", 400),
                           lineHeight = 15.sp
                       )
                   }
               }

            }
        }

        //Promotion
        (properties["ProductPromotion"] as? ProductPromotionsModel)?.let {
            Spacer(modifier = Modifier.width(8.dp))
            // A missing key or a value of another type makes the safe cast yield null, so no
            // promotion badge is drawn.
            PromotionBadge(
                title = it.campaignDesc,
                priceText = it.promotedPriceText,
                brandName = brandName
            )
        }

        (properties["BottomBadge"] as? BottomBadgeModel)?.let {
            Spacer(modifier = Modifier.width(4.dp))
            // In list mode the display name is upper-cased with the Turkish-aware helper before
            // reaching the list variant. The detail variant receives the name unchanged.
            if (isFromList) {
                ColorfulListBottomBadge(
                    bottomBadgeType = it.badgeType,
                    displayName = it.badgeDisplayName.toUpperCaseTurkish(),
                    brandName = brandName,
                )
            } else {
                ColorfulBottomBadge(
                    bottomBadgeType = it.badgeType,
                    displayName = it.badgeDisplayName,
                    brandName = brandName,
                )
            }
        }

    }

}
