/*
 * Draws one personal-campaign coupon as a full-width card inside two nested columns. The outer
 * column paints the row background and the inner one adds 16dp padding around the content.
 * Sections appear from top to bottom: an optional description, an optional discount badge,
 * optional validity dates, and a coupon-code row that is always shown. Each shown description or
 * badge is followed by its own 12dp gap. Tapping the coupon-code row only calls `onCopyClick`, so
 * the caller decides what copying does.
 */
package com.telnedex.beymen.v2.presentation.productdetail.components

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.telnedex.beymen.R
import com.telnedex.beymen.model.responses.CouponItem
import com.telnedex.beymen.v2.presentation.ui.components.Medium500Text
import com.telnedex.beymen.v2.presentation.ui.components.Normal450Text
import com.telnedex.beymen.v2.presentation.ui.components.Regular400Text
import com.telnedex.beymen.v2.presentation.ui.theme.DiscountBadgeColor
import com.telnedex.beymen.v2.presentation.ui.theme.OddRowBackgroundColor
import com.telnedex.beymen.v2.presentation.ui.theme.PrimaryTextColor

/**
 * `isIndexEven` lets a list alternate row colours: `true`, which is the default, gives white, and
 * `false` gives `OddRowBackgroundColor`.
 */
@Composable
fun ProductDetailPersonalCampaignItemCard(
    coupon: CouponItem,
    isIndexEven: Boolean = true,
    onCopyClick: () -> Unit
) {

    // The background is drawn with `RectangleShape`, so neighbouring cards meet edge to edge with
    // no rounding.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(if (isIndexEven) Color.White else OddRowBackgroundColor, RectangleShape),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Column(
            Modifier
                .fillMaxWidth()
                .padding(16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Campaign description text
            if (!coupon.campaignDescription.isNullOrEmpty()) {

                // The guard above already rules out null and empty text, so the `?: ""` fallback
                // only satisfies the non-null text parameter and never takes effect here.
                Normal450Text(
                    coupon.campaignDescription ?: "",
                    color = PrimaryTextColor,
                    fontSize = 14.sp,
                    letterSpacing = 0.sp,
                    lineHeight = 20.sp
                )
                Spacer(modifier = Modifier.height(12.dp))
            }

            // Discount price badge

            if (coupon.discountedPriceText.isNotEmpty()) {
                Row(
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically,
                ) {

                    // A transparent `Surface` with a 1dp `DiscountBadgeColor` border draws the
                    // badge as an outline, with the text in the same colour. The wrapping `Row`
                    // keeps the badge as wide as its text rather than stretching it across the
                    // card.
                    Surface(
                        shape = RoundedCornerShape(4.dp),
                        color = Color.Transparent,
                        border = BorderStroke(1.dp, DiscountBadgeColor),
                    ) {

                        Medium500Text(
                            text = coupon.discountedPriceText,
                            modifier = Modifier
                                .padding(horizontal = 12.dp, vertical = 4.dp),
                            color = DiscountBadgeColor,
                            fontSize = 12.sp,
                            letterSpacing = 0.sp,
                            lineHeight = 15.sp
                        )
                    }
                }
                Spacer(modifier = Modifier.height(12.dp))
            }

            // Validity dates
            coupon.validityDates?.let { dates ->
                Row(
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {

                    // `contentDescription = null` makes the calendar icon decorative, because the
                    // date text beside it carries the meaning.
                    Icon(
                        painter = painterResource(R.drawable.ic_calendar),
                        contentDescription = null,
                        modifier = Modifier.size(16.dp)
                    )

                    Normal450Text(
                        text = dates,
                        modifier = Modifier.padding(start = 6.dp),
                        color = PrimaryTextColor,
                        fontSize = 13.sp,
                        letterSpacing = 0.sp,
                    )
                }
            }

            // This gap is added even when `validityDates` is null. With a badge but no dates, the
            // badge sits 24dp (12 + 12) above the coupon code.
            Spacer(modifier = Modifier.height(12.dp))

            // Coupon code with copy button
            Row(
                Modifier
                    .fillMaxWidth()
                    .clickable(onClick = onCopyClick),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Regular400Text(
                    text = "Kupon Kodu: ",
                    color = PrimaryTextColor,
                    fontSize = 14.sp,
                    letterSpacing = 0.sp,
                    lineHeight = 20.sp
                )
                Medium500Text(
                    text = coupon.couponCode,
                    color = PrimaryTextColor,
                    fontSize = 14.sp,
                    letterSpacing = 0.sp,
                    lineHeight = 20.sp
                )
                // Putting `padding(start = 5.dp)` on an empty `Spacer` gives it a 5dp width, which
                // separates the code from the icon.
                Spacer(modifier = Modifier.padding(start = 5.dp))
                // Unlike the calendar icon, this image has a spoken description, so screen readers
                // announce the copy action.
                Image(
                    painter = painterResource(R.drawable.orders_iade_copy),
                    contentDescription = "Kopyala",
                    modifier = Modifier
                        .size(16.dp)
                        .align(Alignment.CenterVertically)
                )
            }
        }
    }
}
