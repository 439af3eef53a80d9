/*
 * Renders one customer coupon as a white card showing its description, a calendar icon beside the
 * validity dates, and a bottom row that pairs the coupon code with a copy control. Data flows one
 * way from the passed CustomerCouponItemDataModel into text, and the composable keeps no state of
 * its own. The copy control only calls onCopyClick with no arguments, so the caller must capture
 * which code to copy and perform the copy itself.
 */
package com.telnedex.beymen.v2.presentation.campaigns

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.font.toFontFamily
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.telnedex.beymen.R
import com.telnedex.beymen.model.responses.CustomerCouponItemDataModel
import com.telnedex.beymen.v2.presentation.ui.components.Medium500Text
import com.telnedex.beymen.v2.presentation.ui.components.Normal450Text
import com.telnedex.beymen.v2.presentation.ui.theme.TextColor

/**
 * Only description, couponDates and couponCode are read from the coupon, and the copy row is the
 * only clickable part.
 */
@Composable
fun PersonalCampaignItemCard(coupon: CustomerCouponItemDataModel,onCopyClick: () -> Unit) {
    // The outer column paints the white rectangular background, and the inner column adds the
    // padding, so the 16dp inset stays white.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(color = Color.White, RectangleShape),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {

            // Description Text
            Normal450Text(
                text = coupon.description.toString(),
                fontSize = 15.sp,
                color = TextColor,
            )

            Spacer(modifier = Modifier.height(16.dp))
            // Validity Dates Text
            Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.Start) {
                // With a null contentDescription the icon is treated as decorative, and Material
                // Icon tints the drawable with the current content color.
                Icon(
                    painter = painterResource(R.drawable.takvim),
                    contentDescription = null,
                    modifier = Modifier.size(18.dp)
                )
                // The 6dp start padding keeps the dates clear of the 18dp icon, and the template
                // prints couponDates as-is with no formatting.
                Normal450Text(
                    text = "${coupon.couponDates}",
                    modifier = Modifier.padding(start = 6.dp),
                    color = TextColor,
                    fontSize = 13.sp,
                )
            }
            Spacer(modifier = Modifier.height(16.dp))


            // Bottom Row (Coupon Code and Copy Icon)
            Row(
                modifier = Modifier.fillMaxSize(),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.SpaceBetween
            ) {
                // Coupon Code Text

                Text(
                    buildAnnotatedString {
                        // The label and the code share one Text but use separate span styles: the
                        // label uses weight 400 with the regular font, and the code uses weight
                        // 450 with the normal font, so the code reads slightly heavier.
                        withStyle(
                            SpanStyle(
                                color = TextColor,
                                fontSize = 14.sp,
                                fontWeight = FontWeight(400),
                                fontFamily = Font(R.font.ttnorms_regular).toFontFamily() // Custom font family
                            )
                        ) {
                            // The trailing space in the label is the only gap before the code,
                            // because both spans join into one string.
                            append("Kupon Kodu: ")
                        }
                        withStyle(
                            SpanStyle(
                                color = TextColor,
                                fontSize = 14.sp,
                                fontWeight = FontWeight(450),
                                fontFamily = Font(R.font.ttnorms_normal).toFontFamily()
                            )
                        ) {
                            append(coupon.couponCode)
                        }
                    },
                    lineHeight = 20.sp
                )

                // Copy Icon Row

                Row(
                    modifier = Modifier.clickable(onClick = { onCopyClick() }), // Add click modifier to the row
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.Start
                ) {
                    // An empty Modifier lets the image draw at the drawable's intrinsic size, and
                    // no description is set because the label beside it names the action.
                    Image(
                        painter = painterResource(id = R.drawable.orders_iade_copy),
                        contentDescription = null,
                        modifier = Modifier
                    )
                    // The clickable modifier sits on the enclosing row, so tapping either this
                    // label or the icon triggers onCopyClick.
                    Medium500Text(text = "Kodu Kopyala", fontSize = 12.sp, lineHeight = 20.sp)
                }

            }
        }
    }
}
