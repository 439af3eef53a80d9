/*
 * Draws the gift-package badge through the shared promotion badge with no price text, using a
 * title from the string resources and the gift badge color.
 */
package com.telnedex.beymen.v2.presentation.checkout.productcard.fields

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.telnedex.beymen.R
import com.telnedex.beymen.v2.presentation.ui.components.FavoritePromotionBadgeGift
import com.telnedex.beymen.v2.presentation.ui.theme.GiftBadgeColor

/** Marks a checkout product that goes in a gift package. */
@Composable
fun GiftBadge() {
    FavoritePromotionBadgeGift(title = stringResource(R.string.gift_package), priceText = null, color = GiftBadgeColor)
}
