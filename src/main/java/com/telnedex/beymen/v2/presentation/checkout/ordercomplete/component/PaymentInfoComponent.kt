/*
 * Renders the payment-info section: a section title, then one styled sentence made from three
 * strings supplied by the model's paymentInfo callback, followed by a fixed closing phrase. The
 * strings start empty and are set only if the model is non-null and the callback runs before the
 * sentence is built. If it does not, only the closing phrase shows. Every span uses the primary
 * color at 14sp, and the spans differ only in weight and font family.
 */
package com.telnedex.beymen.v2.presentation.checkout.ordercomplete.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.telnedex.beymen.R
import com.telnedex.beymen.model.responses.CheckoutThankYouModel
import com.telnedex.beymen.v2.presentation.basket.components.SectionTitle
import com.telnedex.beymen.v2.presentation.ui.theme.PrimaryTextColor

@Composable
fun PaymentInfoComponent(model: CheckoutThankYouModel?) {
    // The title is emitted as a sibling before the Column, not inside it, so its placement depends
    // on the layout that calls this composable.
    SectionTitle(
        Modifier,
        title = stringResource(R.string.text_payment_info),
    )
    Column(
        modifier = Modifier.padding(16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {

            // These are plain locals, not remembered state. They are rebuilt on every composition
            // and change only through the callback below.
            var amount = ""
            var installment = ""
            var installmentInfo = ""

            // A null model skips the call, so all three values stay empty.
            model?.paymentInfo { amt, inst, info ->
                amount = amt
                installment = inst
                installmentInfo = info
            }
            // The pieces are appended with no separators, so any spacing has to come from the
            // strings themselves. For example, "100 TL" followed by "3 taksit" would render as
            // "100 TL3 taksit" unless one of them carries a space.
            val annotatedText = buildAnnotatedString {
                // Only the amount span is bold; the installment span uses the same font family at
                // normal weight.
                withStyle(
                    style = SpanStyle(
                        color = PrimaryTextColor,
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Bold,
                        fontFamily = FontFamily(Font(R.font.ttnorms_normal))
                    )
                ) {
                    append(amount)
                }
                withStyle(
                    style = SpanStyle(
                        color = PrimaryTextColor,
                        fontSize = 14.sp,
                        fontFamily = FontFamily(Font(R.font.ttnorms_normal))
                    )
                ) {
                    append(installment)
                }

                // The installment info and the closing phrase switch to the regular font family.
                withStyle(
                    style = SpanStyle(
                        color = PrimaryTextColor,
                        fontSize = 14.sp,
                        fontFamily = FontFamily(Font(R.font.ttnorms_regular))
                    )
                ) {
                    append(installmentInfo)
                }
                withStyle(
                    style = SpanStyle(
                        color = PrimaryTextColor,
                        fontSize = 14.sp,
                        fontFamily = FontFamily(Font(R.font.ttnorms_regular))
                    )
                ) {
                    append("tahsil edilmiştir.")
                }
            }

            // The sentence fills the width and wraps with a 20sp line height.
            Text(
                text = annotatedText,
                modifier = Modifier.fillMaxWidth(),
                color = PrimaryTextColor,
                fontSize = 13.sp,
                lineHeight = 20.sp
            )
        }
    }
}
