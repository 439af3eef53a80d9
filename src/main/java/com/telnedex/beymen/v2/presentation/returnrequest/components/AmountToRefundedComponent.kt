/*
 * Renders the refund summary for a return request from an optional OrderPaymetInfoResponse. It
 * shows a header, then a bordered card holding the refund message and one CardComponent per
 * payment detail, then an optional coupon discount row and a total row. The refund message comes
 * from the response's linkRefundAmountMessage list when that list is present, joined and passed
 * through StringUtils.fromHtml. Otherwise the message is the formatted totalReturnAmount, and in
 * both cases a fixed sentence in a smaller regular font is appended after it. CardComponent only
 * lays out the strings it receives, so all null handling and formatting of payment rows happens in
 * AmountToRefundedComponent.
 */
package com.telnedex.beymen.v2.presentation.returnrequest.components

import androidx.compose.foundation.background
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import coil.compose.AsyncImage

import com.telnedex.beymen.R
import com.telnedex.beymen.model.responses.easyreturn.OrderPaymetInfoResponse
import com.telnedex.beymen.utils.StringUtils
import com.telnedex.beymen.utils.Utils
import com.telnedex.beymen.v2.presentation.ui.components.Divider
import com.telnedex.beymen.v2.presentation.ui.components.Medium500Text
import com.telnedex.beymen.v2.presentation.ui.components.Normal450Text
import com.telnedex.beymen.v2.presentation.ui.components.Regular400Text
import com.telnedex.beymen.v2.presentation.ui.theme.borderGray
import com.telnedex.beymen.v2.presentation.ui.theme.cardBackground
import com.telnedex.beymen.v2.presentation.ui.theme.containerBackground
import com.telnedex.beymen.v2.presentation.ui.theme.discountRed
import com.telnedex.beymen.v2.presentation.ui.theme.textDark
import com.telnedex.beymen.v2.presentation.ui.theme.textGray
import com.telnedex.beymen.v2.presentation.ui.theme.white

/**
 * Every read of the response goes through orderPaymentInfo?., so the default null still draws the
 * header and total row, with no payment cards and no coupon row.
 */
@Composable
fun AmountToRefundedComponent(
    orderPaymentInfo: OrderPaymetInfoResponse? = null
) {
    // Captured here because the payment-type labels are resolved with context.getString inside the
    // paymentDetails loop.
    val context = LocalContext.current
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(white, RectangleShape),
        verticalArrangement = Arrangement.Top
    ) {


        Column(
            modifier = Modifier.padding(16.dp),
            verticalArrangement = Arrangement.Top
        ) {


            Medium500Text(

                text = stringResource(R.string.easy_return_total),
                color = textDark,
                fontSize = 15.sp,
                lineHeight = 24.sp
            )
        }

        // Separates the header from the body; the same easy_return_total string is reused as the
        // label of the bottom total row.
        Divider()

        // Joins messages with "<br><br>" between entries but not before the first: ["A", "B"]
        // gives "" + "A" at index 0, then "A<br><br>B". An empty list yields "" rather than null,
        // so the formatPrice fallback below is skipped; only a null response or null list gives
        // null.
        val linkRefundAmountMessage = orderPaymentInfo?.linkRefundAmountMessage?.foldIndexed("") { index, one, another ->
            if (index > 0) {
                one + "<br><br>" + another
            } else {
                one + another
            }

        }


        // The HTML text wins over the plain price; the elvis falls back to the formatted
        // totalReturnAmount only when the joined message is null.
        val message = linkRefundAmountMessage?.let {
            StringUtils.fromHtml(it)
        } ?: Utils.formatPrice(orderPaymentInfo?.totalReturnAmount)

        // Two spans in one AnnotatedString: the message in 14sp medium, then the fixed sentence in
        // 13sp regular, shown by a single Text so both wrap together.
        val string = buildAnnotatedString {
            withStyle(
                SpanStyle(
                    color = textDark,
                    fontSize = 14.sp,
                    fontFamily = FontFamily(Font(R.font.ttnorms_medium))
                )
            ) {
                append(message)
            }

            withStyle(
                SpanStyle(
                    color = textDark,
                    fontSize = 13.sp,
                    fontFamily = FontFamily(Font(R.font.ttnorms_regular))
                )
            ) {
                append(" iade tutarınız bankanıza iletilecektir. Bankanız tarafından en kısa sürede ödeme yaptığınız kartlarınıza aktarılacaktır.")
            }
        }



        // Square corners, a 1dp borderGray outline and no elevation set this box apart from the
        // rounded, borderless CardComponent rows inside it.
        Card(
            modifier = Modifier
                .fillMaxSize()
                .padding(16.dp),
            shape = RoundedCornerShape(0.dp),
            backgroundColor = containerBackground,
            border = BorderStroke(1.dp, borderGray),
            elevation = 0.dp
        ) {

            Column(
                modifier = Modifier
                    .padding(
                        16.dp
                    ),
                verticalArrangement = Arrangement.spacedBy(8.dp),
            ) {

                Text(
                    text = string,
                    color = textGray,
                    lineHeight = 18.sp
                )

                // This Spacer has no size, but spacedBy(8.dp) adds 8dp on each side of it, so the
                // message and the payment list end up 16dp apart instead of 8dp.
                Spacer(modifier = Modifier)

                Column {
                    val paymentDetails = orderPaymentInfo?.paymentDetails
                    paymentDetails?.forEach { item ->

                        val cardNumber: String? = item.cardNumber
                        // Needs installmentCount to be non-null. A count above 1 selects
                        // payment_type2 and 1 or less selects payment_type1, each followed by " /
                        // " and paymentMethodName; for example count 3 with method name X gives
                        // "<payment_type2> / X".
                        val paymentType =
                            if (item.installmentCount!! > 1) context.getString(R.string.payment_type2) + " / ${item.paymentMethodName}" else "${context.getString(R.string.payment_type1)} / ${item.paymentMethodName}"
                        // A null or 0.0 amount leaves the total column blank instead of showing a
                        // formatted zero.
                        val price: String? =
                            if (item.amount != null && item.amount != 0.0) Utils.formatPrice(item.amount) else ""

                        val url = item.bankLogo

                        CardComponent(
                            modifier = Modifier,
                            cardNumber = cardNumber,
                            paymentType = paymentType,
                            total = price,
                            url = url,
                        )

                        // Adds 8dp only between cards. lastIndexOf finds the item's last position
                        // by equality, so the final element gets no trailing gap, and any earlier
                        // item equal to the final one gets none either.
                        if (paymentDetails.lastIndexOf(item) != paymentDetails.lastIndex)
                            Spacer(modifier = Modifier.height(8.dp))

                    }
                }


            }
        }

        // Decide the message

        val couponDiscountText = orderPaymentInfo?.let {
            // A discount of 25 becomes "-" plus formatPrice(25); zero or a negative value gives
            // null, which hides the coupon row below.
            if (it.totalCouponDiscount > 0) {
                "-" + Utils.formatPrice(it.totalCouponDiscount)
            } else {
                null
            }
        }

        // The text always starts with "-" when present, so it is never blank and the row is hidden
        // only when the text is null.
        if (!couponDiscountText.isNullOrBlank()) {

            Row(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(
                        start = 16.dp,
                        top = 0.dp,
                        end = 16.dp,
                        bottom = 16.dp
                    ),
                horizontalArrangement = Arrangement.SpaceBetween
            ) {

                // The coupon row uses discountRed for both label and amount, unlike the textDark
                // total row.
                Normal450Text(
                    text = "Kupon İndirim",
                    color = discountRed,
                    fontSize = 14.sp,
                    lineHeight = 18.sp
                )

                Normal450Text(
                    text = couponDiscountText,
                    color = discountRed,
                    fontSize = 14.sp,
                    lineHeight = 18.sp
                )

            }

        }


        Row(
            modifier = Modifier
                .fillMaxSize()
                .padding(
                    start = 16.dp,
                    top = 0.dp,
                    end = 16.dp,
                    bottom = 16.dp
                ),
            horizontalArrangement = Arrangement.SpaceBetween
        ) {

            Normal450Text(
                text = stringResource(R.string.easy_return_total),
                color = textDark,
                fontSize = 14.sp,
                lineHeight = 18.sp
            )

            Medium500Text(
                text = Utils.formatPrice(orderPaymentInfo?.totalReturnAmount) ?: "",
                color = textDark,
                fontSize = 14.sp,
                lineHeight = 18.sp
            )

        }

    }
}

/**
 * Draws an optional bank logo, the card number, and a row with the payment type on the left and
 * the amount on the right; null strings render as empty text.
 */
@Composable
fun CardComponent(
    modifier: Modifier,
    cardNumber: String?,
    paymentType: String?,
    total: String?,
    url: String?
) {


    Card(
        modifier = modifier
            .fillMaxSize(),
        shape = RoundedCornerShape(5.dp),
        backgroundColor = cardBackground,
        elevation = 0.dp
    ) {

        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(16.dp),
        ) {

            // The logo is skipped for null or blank URLs, but the 8dp Spacer after it is always
            // added, so rows without a logo still start 8dp below the card's padding.
            if (!url.isNullOrBlank()) {
                AsyncImage(
                    model = url,
                    contentDescription = null,
                    modifier = Modifier.size(40.dp, 12.dp)
                )
            }

            Spacer(modifier = Modifier.height(8.dp))

            Medium500Text(
                text = cardNumber ?: "",
                color = textDark,
                fontSize = 13.sp,
                lineHeight = 16.sp
            )

            // SpaceBetween pushes the amount to the right edge; an empty total from the caller
            // leaves that side blank.
            Row(
                modifier = Modifier.fillMaxSize(),
                horizontalArrangement = Arrangement.SpaceBetween
            ) {
                Regular400Text(
                    text = paymentType ?: "",
                    color = textDark,
                    fontSize = 13.sp,
                    lineHeight = 16.sp
                )

                Medium500Text(
                    text = total ?: "",
                    color = textDark,
                    fontSize = 13.sp,
                    lineHeight = 16.sp
                )

            }

        }

    }
}
