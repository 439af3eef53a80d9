/*
 * Shows the rebate card's result step as up to two stacked panels. The first is a QR panel with a
 * countdown label, the QR image and the code text. The second is a balance panel with the amount
 * in TL. Each panel appears only when its input is non-null, so nothing is drawn when both are
 * null. When both are set, the two columns are emitted one after the other into the caller's
 * layout.
 */
package com.telnedex.beymen.v2.presentation.imfrebatecard.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.example.contactlesspaymentapp.utils.generateQrBitmap
import com.telnedex.beymen.R
import com.telnedex.beymen.v2.presentation.ui.theme.CardBackgroundColor

/**
 * remainingTime is only passed into the timer string, so the countdown is driven by the caller,
 * and the label changes only when the caller recomposes this with a new value.
 */
@Composable
fun CardInfoStepLayout(
    qrCode: String?, remainingTime: Int, amount: Double?
) {
    if (qrCode != null) {
        Column(
            modifier = Modifier.fillMaxWidth(1f).background(CardBackgroundColor, RectangleShape)
                .padding(vertical = 20.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                stringResource(R.string.text_one_card_timer, remainingTime), fontSize = 12.sp
            )
            // The bitmap is built from the raw qrCode string in the composable body, so a
            // different qrCode on recomposition gives a different image; the same string is also
            // printed as text below the image.
            val bitmap = generateQrBitmap(qrCode)
            Image(
                bitmap = bitmap.asImageBitmap(),
                contentDescription = "QR Code",
                modifier = Modifier.size(175.dp)
            )
            Text(
                text = qrCode, fontSize = 16.sp, fontFamily = FontFamily(Font(R.font.ttnorms_medium))
            )
        }
    }
    if (amount != null) {
        Column(
            modifier = Modifier.fillMaxWidth(1f).background(CardBackgroundColor, RectangleShape)
                .padding(vertical = 10.dp),
            verticalArrangement = Arrangement.spacedBy(10.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = stringResource(R.string.rebate_balance),
                fontSize = 16.sp,
                fontFamily = FontFamily(Font(R.font.ttnorms_medium))
            )
            // The amount is formatted with Kotlin's Double toString, so 150.0 shows as "150.0 TL"
            // and 12.5 as "12.5 TL", with no rounding, fixed decimals or digit grouping.
            Text(
                text = "$amount TL",
                color = colorResource(R.color.app_dark_gold_yellow),
                fontSize = 32.sp,
                fontFamily = FontFamily(Font(R.font.ttnorms_bold))
            )
        }
    }
}
