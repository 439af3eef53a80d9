/*
 * Renders a single current price with an optional promotion badge pushed to the right end of the
 * same row, followed by an optional bottom badge below it. Both badges come from the properties
 * map under "ProductPromotion" and "BottomBadge" and appear only when the values cast to their
 * model types. isFromList chooses between the list and detail variants of the bottom badge.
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
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.telnedex.beymen.v2.data.model.response.productdetail.BottomBadgeModel
import com.telnedex.beymen.v2.data.model.response.productdetail.ProductPromotionsModel
import com.telnedex.beymen.v2.presentation.ui.components.ColorfulBottomBadge
import com.telnedex.beymen.v2.presentation.ui.components.ColorfulListBottomBadge
import com.telnedex.beymen.v2.presentation.ui.components.PromotionBadge
import com.telnedex.beymen.v2.presentation.ui.theme.SecondaryText
import com.telnedex.beymen.v2.presentation.utils.createFontFamily
import com.telnedex.beymen.v2.presentation.utils.toUpperCaseTurkish

@Composable
fun OnePriceBigComponent(
    price: String?,
    properties: Map<String, Any>,
    brandName: String? = null,
    isFromList: Boolean = false
){
    Column(
        horizontalAlignment = Alignment.Start,
        verticalArrangement = Arrangement.Top
    ) {
       Row(
           horizontalArrangement = Arrangement.Start,
           verticalAlignment = Alignment.CenterVertically
       ){
           // A null price becomes an empty string. The text is capped at one line with ellipsis,
           // using the same size, weights and colour as the current price in DoublePriceComponent.
           androidx.compose.material.Text(
               text = price ?: "",
               color = SecondaryText,
               fontSize = 13.sp,
               fontWeight = FontWeight(600),
               fontFamily = createFontFamily(600, brandName ?: "", 700),
               lineHeight = 15.sp,
               overflow = TextOverflow.Ellipsis,
               maxLines = 1
           )

           // The Row measures the price first, so fillMaxWidth here takes only the remaining
           // width, and End alignment then places the promotion badge at the far right.
           Column(
               modifier = Modifier
                   .fillMaxWidth(),
               horizontalAlignment = Alignment.End
           ) {
               (properties["ProductPromotion"] as? ProductPromotionsModel)?.let {
                   Spacer(modifier = Modifier.width(4.dp))
                   PromotionBadge(
                       title = it.campaignDesc,
                       priceText = it.promotedPriceText,
                       brandName = brandName
                   )
               }
           }
       }

        (properties["BottomBadge"] as? BottomBadgeModel)?.let {
            Spacer(modifier = Modifier.width(4.dp))
            // In list mode the badge name is upper-cased with the Turkish-aware helper; the detail
            // variant gets the raw name.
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
