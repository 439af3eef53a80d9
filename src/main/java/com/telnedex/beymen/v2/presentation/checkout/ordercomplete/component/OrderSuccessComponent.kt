/*
 * Builds the order-confirmation block from a CheckoutThankYouModel. It shows a check icon with a
 * success message, the charged amount, an e-mail notice, the order number, an optional
 * gift-package line and, when no user is stored, a sign-in prompt. The sections are stacked in one
 * column with fixed spacers between them, and each optional section carries its own spacer, so a
 * hidden section leaves no gap. buildStyledText joins a medium-weight span and a regular-weight
 * span, and both the e-mail line and the order-number line use it.
 */
package com.telnedex.beymen.v2.presentation.checkout.ordercomplete.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.telnedex.beymen.R
import com.telnedex.beymen.BeymenApplication
import com.telnedex.beymen.model.responses.CheckoutThankYouModel
import com.telnedex.beymen.utils.PriceFormatter
import com.telnedex.beymen.v2.presentation.ui.components.Medium500Text
import com.telnedex.beymen.v2.presentation.ui.components.Regular400Text
import com.telnedex.beymen.v2.presentation.ui.theme.CheckIconColor
import com.telnedex.beymen.v2.presentation.ui.theme.PrimaryTextColor
import com.telnedex.beymen.v2.presentation.ui.theme.PaymentAmountTextColor

@Composable
fun OrderSuccessComponent(orderDetail: CheckoutThankYouModel) {
    Column(
        modifier = Modifier
            .padding(16.dp)
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The header row puts the tinted check icon before the success string, with a 6dp spacer
        // between them; the text fills the rest of the width.
        Row(
            modifier = Modifier.padding(4.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Icon(
                painter = painterResource(id = R.drawable.check),
                contentDescription = "",
                tint = CheckIconColor,
            )
            Spacer(modifier = Modifier.width(6.dp))
            Medium500Text(text = stringResource(id = R.string.text_pay_success), modifier = Modifier.fillMaxWidth(), color = PrimaryTextColor, fontSize = 15.sp, lineHeight = 24.sp)
        }
        Spacer(modifier = Modifier.height(17.dp))
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // The charge line is drawn only when totalAmount is non-null. The amount is turned
            // into a Double before PriceFormatter formats it, and the formatted price is placed in
            // front of the fixed sentence.
            orderDetail.totalAmount?.let { PriceFormatter.formatPrice(it.toDouble()) }?.let {
                Regular400Text(text = "$it kredi kartınızdan başarıyla tahsil edilmiştir.", modifier = Modifier, color = PaymentAmountTextColor, fontSize = 13.sp, lineHeight = 24.sp)
            }
        }

        Spacer(modifier = Modifier.height(17.dp))
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // The customer e-mail is the medium-weight part and the notice sentence follows in
            // regular weight. The 20sp line height applies to the whole wrapped paragraph.
            Text(
                lineHeight = 20.sp,
                text = buildStyledText(
                    boldText = orderDetail.customerEmail,
                    regularText = "adresine sipariş detaylarını içeren bir bilgilendirme iletisi gönderilecektir."
                )
            )
        }

        Spacer(modifier = Modifier.height(17.dp))
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // Here the order-number label from resources is the medium-weight part and the order
            // code follows in regular weight, the reverse of the e-mail line above.
            Text(
                text = buildStyledText(
                    boldText = stringResource(id = R.string.text_order_number),
                    regularText = orderDetail.orderCode.toString()
                )
            )
        }
        // The gift-package row is shown only when hasAnyGiftItem is exactly true; a null value
        // hides it just as false does, and its spacer goes with it.
        if (orderDetail.hasAnyGiftItem == true) {
            Spacer(modifier = Modifier.height(17.dp))
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                Regular400Text(text = stringResource(id = R.string.text_gift_package), color = PrimaryTextColor, fontSize = 13.sp, letterSpacing = 0.sp, lineHeight = 14.sp)
            }
        }
        // The sign-in prompt appears only when the client preferences hold no user; a signed-in
        // user hides it.
        if (BeymenApplication.getClientPreferences().user == null) {
            Spacer(modifier = Modifier.height(16.dp))
            SignInComponent()
        }
    }
}

// Medium-weight leading text followed by regular-weight text, padded with spaces.
fun buildStyledText(boldText: String?, regularText: String?): AnnotatedString {
    // Both font families are built anew on every call, so each recomposition that reaches this
    // function creates them again.
    val medium = FontFamily(Font(R.font.ttnorms_medium))
    val regular = FontFamily(Font(R.font.ttnorms_regular))
    // Both spans share the same color and 13sp size, so only the font family sets the two parts
    // apart.
    return buildAnnotatedString {
        withStyle(style = SpanStyle(color = PrimaryTextColor, fontSize = 13.sp, fontFamily = medium)) {
            append(boldText)
        }
        withStyle(style = SpanStyle(color = PrimaryTextColor, fontSize = 13.sp, fontFamily = regular)) {
            append(" $regularText ")
        }

    }
}
