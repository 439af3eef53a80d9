/*
 * Shows the order-complete prompt that invites the shopper to sign up. It draws an info icon with
 * a heading, a short pitch, a paragraph of benefits and a full-width bordered button, using fixed
 * literal strings rather than resources. Tapping the button builds an explicit Intent for
 * SignUpActivity and passes it to NavigationHelper.startActivityWithAnimation, using the Context
 * captured during composition. It takes no parameters and keeps no state of its own.
 */
package com.telnedex.beymen.v2.presentation.checkout.ordercomplete.component

import android.content.Intent
import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.telnedex.beymen.R
import com.telnedex.beymen.activity.NavigationHelper
import com.telnedex.beymen.activity.SignUpActivity
import com.telnedex.beymen.v2.presentation.ui.components.BorderedBeymenButton
import com.telnedex.beymen.v2.presentation.ui.components.Medium500Text
import com.telnedex.beymen.v2.presentation.ui.components.Normal450Text
import com.telnedex.beymen.v2.presentation.ui.theme.background
import com.telnedex.beymen.v2.presentation.ui.theme.iconTint
import com.telnedex.beymen.v2.presentation.ui.theme.textPrimary

@Composable
fun SignInComponent() {
    // LocalContext can only be read in composable scope. The onClick lambda runs outside
    // composition, so it closes over this value instead.
    val context = LocalContext.current
    // The background goes on the outer Column and the padding on the inner one, so the theme
    // colour also fills the 16dp padding around the content.
    Column(
        modifier = Modifier
            .background(background),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Column(
            modifier = Modifier.padding(16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // contentDescription is null because the heading beside the icon carries the
                // meaning. The modifier order reserves 18dp of width (3dp end padding plus a 15dp
                // icon). The offset then draws the icon 3dp further left without changing that
                // reserved space.
                Image(
                    painter = painterResource(id = R.drawable.info_black),
                    contentDescription = null,
                    modifier = Modifier
                        .padding(end = 3.dp)
                        .size(15.dp)
                        .offset(x = (-3).dp),
                    colorFilter = ColorFilter.tint(iconTint)
                )
                // The arguments after text are positional, so they follow Medium500Text's
                // parameter order. Reordering those parameters would silently change what these
                // values set.
                Medium500Text(
                    text = "Üyeliğinizi Oluşturun",
                    Modifier,
                    textPrimary,
                    14.sp,
                    lineHeight = 18.sp
                )
            }
            Spacer(modifier = Modifier.height(6.dp))
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                Medium500Text(
                    text = "Beymen.com'a üye olarak birçok avantajdan faydalanabilirsiniz.",
                    Modifier,
                    textPrimary,
                    13.sp,
                    lineHeight = 18.sp
                )
            }
            // No Spacer follows the benefits paragraph. The gap before the button comes from the
            // button's own top padding.
            Spacer(modifier = Modifier.height(6.dp))
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                Normal450Text(
                    text = "Öne çıkan avantajlar; Siparişlerinizi takip edebilirsiniz. Gelecek siparişlerinizi daha hızlı ödeyebilirsiniz. Kampanyalardan öncelikli olarak haberdar olabilirsiniz.",
                    Modifier,
                    textPrimary,
                    13.sp,
                    lineHeight = 18.sp
                )
            }
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // The padding is applied before height, so the row takes 16dp + 50dp = 66dp, and
                // the button itself is 50dp tall. The enabled flag is fixed at true, so the button
                // is always clickable.
                BorderedBeymenButton(
                    text = "ÜYE OL",
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 16.dp)
                        .height(50.dp),
                    textStyle = TextStyle(
                        fontSize = 15.sp,
                        fontWeight = FontWeight(600),
                        fontFamily = FontFamily(Font(R.font.ttnorms_demibold)),
                        lineHeight = 18.sp
                    ),
                    enabled = true,
                    onClick = {
                        NavigationHelper.startActivityWithAnimation(
                            context,
                            Intent(context, SignUpActivity::class.java)
                        )
                    }
                )
            }
        }
    }
}
