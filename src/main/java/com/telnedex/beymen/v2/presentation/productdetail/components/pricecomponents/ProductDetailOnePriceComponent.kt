/*
 * Renders a product price, then an optional promotion badge and an optional colored bottom badge,
 * stacked in one Column. There is a full-size variant for the detail page and a smaller one for a
 * bottom sheet. Both read the same two keys from the properties map and cast their values. Callers
 * must therefore store a ProductPromotionsModel and a BottomBadgeModel under those keys. The
 * variants differ only in text sizes and spacer placement and height.
 */
package com.telnedex.beymen.v2.presentation.productdetail.components.pricecomponents

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp
import com.telnedex.beymen.v2.data.model.response.productdetail.BottomBadgeModel
import com.telnedex.beymen.v2.data.model.response.productdetail.ProductPromotionsModel
import com.telnedex.beymen.v2.presentation.ui.components.ColorfulBottomBadge
import com.telnedex.beymen.v2.presentation.ui.components.DemiBold600Text
import com.telnedex.beymen.v2.presentation.ui.components.PromotionBadge
import com.telnedex.beymen.v2.presentation.utils.createFontFamily

/**
 * Main-page variant: the price and the promotion price use 17.sp, and the promotion title uses
 * 12.sp.
 */
@Composable
fun ProductDetailOnePriceComponent(
    price: String?,
    properties: Map<String, Any>,
    brandName: String? = null
) {
    Column {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .weight(3f),
            verticalAlignment = Alignment.CenterVertically
        ) {

            // A null price still renders the row, with empty text. A null brand name reaches
            // createFontFamily as an empty string.
            DemiBold600Text(
                text = price ?: "",
                fontSize = 17.sp,
                letterSpacing = -(0.3).sp,
                lineHeight = 15.sp,
                fontFamily = createFontFamily(600, brandName ?: "", 700),
            )
        }
        (properties["ProductPromotion"])?.let {
            // This block runs only when the map has the ProductPromotion key. The spacer sits
            // outside the flag check, so a hidden promotion still leaves 6.dp of space.
            Spacer(modifier = Modifier.height(6.dp))
            // The unchecked cast throws ClassCastException if this key holds any other type.
            val data = (it as ProductPromotionsModel)
            // Boolean `and` evaluates both flags without short-circuiting. The badge shows only
            // when both are true.
            if (data.showPrice and data.showOnApp) {
                PromotionBadge(
                    data.campaignDesc,
                    data.promotedPriceText,
                    brandName,
                    titleTextSize = 12.sp,
                    priceTextSize = 17.sp
                )
            }
        }
        (properties["BottomBadge"])?.let {
            Spacer(modifier = Modifier.height(12.dp))
            // The display name is upper-cased before it is passed on. A null name stays null.
            val data = (it as BottomBadgeModel)
            ColorfulBottomBadge(
                data.badgeType,
                data.badgeDisplayName?.uppercase()
            )
        }
    }
}

/**
 * Bottom-sheet variant: prices use 15.sp, the promotion title uses 11.sp, and the spacers are
 * smaller.
 */
@Composable
fun ProductDetailOnePriceBottomSheetComponent(
    price: String?,
    properties: Map<String, Any>,
    brandName: String? = null
) {
    Column {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .weight(3f),
            verticalAlignment = Alignment.CenterVertically
        ) {

            DemiBold600Text(
                text = price ?: "",
                fontSize = 15.sp,
                letterSpacing = -(0.3).sp,
                lineHeight = 15.sp,
                fontFamily = createFontFamily(600, brandName ?: "", 700),
            )
        }
        (properties["ProductPromotion"])?.let {
            val data = (it as ProductPromotionsModel)
            if (data.showPrice and data.showOnApp) {
                // This spacer sits inside the flag check, so a hidden promotion adds no space
                // here.
                Spacer(modifier = Modifier.height(4.dp))
                PromotionBadge(
                    data.campaignDesc,
                    data.promotedPriceText,
                    brandName,
                    titleTextSize = 11.sp,
                    priceTextSize = 15.sp
                )
            }
        }
        (properties["BottomBadge"])?.let {
            // The bottom badge gets 6.dp above it here, against 12.dp in the main variant.
            Spacer(modifier = Modifier.height(6.dp))
            val data = (it as BottomBadgeModel)
            ColorfulBottomBadge(
                data.badgeType,
                data.badgeDisplayName?.uppercase()
            )
        }
    }
}
