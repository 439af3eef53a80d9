/*
 * Draws the basket's coupon row: an icon with either the applied coupon's title or a fixed label,
 * then the discount text and a warning note when they apply. A tap anywhere in the row calls
 * onCheckCouponClick.
 */
package com.telnedex.beymen.v2.presentation.basket.sections

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.telnedex.beymen.R
import com.telnedex.beymen.model.CartSummaryModel
import com.telnedex.beymen.v2.presentation.ui.components.Text
import com.telnedex.beymen.v2.presentation.ui.theme.BlackDark
import com.telnedex.beymen.v2.presentation.ui.theme.ColorPurpleStyle

@Composable
fun CouponCodeSection(
    title: String?,
    isCouponApplied: Boolean,
    noMatchWarningNote: String?,
    price: CartSummaryModel?,
    onCheckCouponClick: () -> Unit
) {
    // The whole white row opens the coupon screen; an applied coupon shows its code and discount.
    Column(
        modifier = Modifier
            .drawBehind(CouponCodeSectionCouponCodeSectionClosure2())
            .fillMaxWidth()
            .clickable { onCheckCouponClick() }
            .padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(4.dp)
    ) {
        Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            Image(painter = painterResource(id = R.drawable.ic_coupon), contentDescription = "Coupon Icon")
            // The title replaces the label only when a coupon is applied and the title is not
            // blank, so an applied coupon with an empty title still shows Kupon Kodu.
            Text(
                text = if (isCouponApplied && !title.isNullOrBlank()) title else "Kupon Kodu",
                fontSize = 14.sp,
                color = BlackDark,
                lineHeight = 18.sp
            )
        }
        if (isCouponApplied) {
            // Shown only with an applied coupon, and only when price, its summaryValue and the
            // text are all non-null; any null on that chain shows nothing.
            price?.summaryValue?.summmaryValueText?.let {
                Text(text = it, fontSize = 11.sp, color = ColorPurpleStyle, lineHeight = 15.sp)
            }
        }
        // Independent of isCouponApplied: a non-blank note shows with or without an applied
        // coupon.
        if (!noMatchWarningNote.isNullOrBlank()) {
            Text(text = noMatchWarningNote, fontSize = 11.sp, color = ColorPurpleStyle, lineHeight = 15.sp)
        }
    }
}
