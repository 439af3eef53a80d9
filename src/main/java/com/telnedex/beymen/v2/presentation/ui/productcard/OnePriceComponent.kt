/*
 * Renders one price line for a product card and can stack a promotion badge and a bottom badge
 * under it. The badge data comes from the loose properties map under fixed keys. Each value is
 * cast to its model type, so the caller must store the matching model under each key. The
 * isFromList flag only changes which bottom badge composable is used and whether its label is
 * upper-cased.
 */
package com.telnedex.beymen.v2.presentation.ui.productcard

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.telnedex.beymen.v2.data.model.response.productdetail.BottomBadgeModel
import com.telnedex.beymen.v2.data.model.response.productdetail.ProductPromotionsModel
import com.telnedex.beymen.v2.presentation.ui.components.ColorfulBottomBadge
import com.telnedex.beymen.v2.presentation.ui.components.ColorfulListBottomBadge
import com.telnedex.beymen.v2.presentation.ui.components.FavoritePromotionBadge
import com.telnedex.beymen.v2.presentation.ui.theme.textColor
import com.telnedex.beymen.v2.presentation.utils.toUpperCaseTurkish
import com.telnedex.beymen.v2.presentation.utils.createFontFamily

@Composable
fun OnePriceComponent(
    price: String?,
    properties: Map<String, Any?>,
    brandName: String? = null,
    isFromList: Boolean = false
) {
    Column(modifier = Modifier.Companion) {

        // A null price still emits an empty one-line Text, so the column keeps the price row's
        // 15sp line height.
        Text(
            price?:"",
            fontSize = 13.sp,
            fontFamily = createFontFamily(600,brandName?:"",700),
            color = textColor,
            fontWeight = FontWeight(600),
            lineHeight = 15.sp,
            overflow = TextOverflow.Companion.Ellipsis,
            maxLines = 1,

            )

        // The promotion is drawn before the bottom badge. Each badge brings its own 4dp spacer, so
        // no gap appears when a key is absent or maps to null.
        properties["ProductPromotion"]?.let {
            // This cast throws ClassCastException if any other type is stored under this key.
            val promotion = it as ProductPromotionsModel
            Spacer(modifier = Modifier.height(4.dp))
            FavoritePromotionBadge(promotion.campaignDesc,promotion.promotedPriceText,brandName)
        }
        properties["BottomBadge"]?.let {
            val bottomBadge = it as BottomBadgeModel
            Spacer(modifier = Modifier.height(4.dp))
            // List cards get the Turkish-aware upper-cased label. Detail cards pass the display
            // name unchanged.
            if(isFromList)
                ColorfulListBottomBadge(bottomBadge.badgeType,bottomBadge.badgeDisplayName.toUpperCaseTurkish(),brandName)
            else
                ColorfulBottomBadge(bottomBadge.badgeType,bottomBadge.badgeDisplayName,brandName)
        }
    }
}
