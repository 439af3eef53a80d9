/*
 * Renders the order summary block of the order-complete screen from a nullable
 * CheckoutThankYouModel: a header row with a details toggle, a divider, then an animated list of
 * price rows ending in the payment amount. SummaryComponent owns the two pieces of UI state and
 * passes the model down to HandleSubDiscountPrice and HandlePaymentInfoDiscount, which add
 * indented breakdown rows only while details are expanded and a total discount is present.
 * HandleSubDiscountPrice in turn hands each qualifying applied campaign to ItemRow, and
 * HandlePaymentInfoDiscount maps payment method codes onto PaymentInfoItem rows. Every amount
 * becomes text through PriceFormatter.formatPrice after conversion to Double.
 */
package com.telnedex.beymen.v2.presentation.checkout.ordercomplete.component

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp

import com.telnedex.beymen.R
import com.telnedex.beymen.model.responses.AppliedCampaigns
import com.telnedex.beymen.model.responses.CheckoutThankYouModel
import com.telnedex.beymen.utils.PriceFormatter
import com.telnedex.beymen.v2.presentation.ui.components.Divider
import com.telnedex.beymen.v2.presentation.ui.components.Medium500Text
import com.telnedex.beymen.v2.presentation.ui.components.Normal450Text
import com.telnedex.beymen.v2.presentation.ui.theme.accentColor
import com.telnedex.beymen.v2.presentation.ui.theme.mutedTextColor
import com.telnedex.beymen.v2.presentation.ui.theme.primaryTextColor
import com.telnedex.beymen.v2.presentation.ui.theme.surfaceColor

/**
 * Lays out the summary and keeps its expand state. With a null orderDetail the labels still
 * render, the subtotal and payment amount show empty text, and every optional row is skipped.
 * State is held with remember, so it survives recomposition but resets when this composable leaves
 * the composition.
 */
@Composable
fun SummaryComponent(orderDetail: CheckoutThankYouModel?) {
    // Flipped by the header link; gates the indented breakdown rows under the total discount.
    var isVisibleDetails by remember { mutableStateOf(false) }
    // Drives the AnimatedVisibility around the price rows and starts as visible.
    var isSummaryVisible by remember { mutableStateOf(true) }

    // Keyed on isSummaryVisible, so it reruns only when that flag changes; once the summary is
    // hidden, details are collapsed so they do not reappear expanded the next time it is shown.
    LaunchedEffect(key1 = isSummaryVisible) {
        if (!isSummaryVisible) {
            isVisibleDetails = false
        }
    }

    Column(
        modifier = Modifier
            .padding(16.dp)
    ) {
        // SpaceBetween pins the title to the left edge and the toggle link to the right.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween
        ) {
            Medium500Text(
                text = stringResource(id = R.string.text_order_summary),
                modifier = Modifier.offset(x = -1.dp),
                fontSize = 16.sp,
                letterSpacing = 0.3.em,
                color = primaryTextColor
            )
            // The prefix mirrors the state: "+" while collapsed, "-" while expanded. Each tap
            // flips isVisibleDetails, which recomposes both this label and the breakdown rows.
            Medium500Text(
                text = "${if (isVisibleDetails) "-" else "+"} Detaylar",
                modifier = Modifier.clickable { isVisibleDetails = !isVisibleDetails },
                color = mutedTextColor,
                fontSize = 12.sp,
                textDecoration = TextDecoration.Underline
            )
        }
    }

    // Sits outside AnimatedVisibility, so the header and divider stay on screen whatever
    // isSummaryVisible holds.
    Divider()

    // Enters and exits with the default AnimatedVisibility transitions whenever isSummaryVisible
    // changes.
    AnimatedVisibility(isSummaryVisible) {
        Column(
            modifier = Modifier
                .padding(16.dp)
        ) {
            Column {

                Row(
                    horizontalArrangement = Arrangement.SpaceBetween,
                    modifier = Modifier
                        .fillMaxWidth()
                ) {

                    Normal450Text(text = stringResource(id = R.string.text_total_kdv), fontSize = 14.sp, lineHeight = 20.sp, color = primaryTextColor)

                    // A null itemsPrice1Total yields an empty string instead of a formatter call,
                    // so the label row keeps its place even without a value.
                    Normal450Text(
                        text = if (orderDetail?.itemsPrice1Total != null) {
                            PriceFormatter.formatPrice(orderDetail.itemsPrice1Total?.toDouble())
                        } else {
                            ""
                        }, fontSize = 14.sp, lineHeight = 20.sp, color = primaryTextColor
                    )
                }

                // Only null hides this block; a zero totalDiscount still gets its row. The
                // breakdown is nested here, so expanding details shows nothing extra when
                // totalDiscount is null.
                if (orderDetail?.totalDiscount != null) {
                    Spacer(modifier = Modifier.height(8.dp))
                    Row(
                        horizontalArrangement = Arrangement.SpaceBetween,
                        modifier = Modifier
                            .fillMaxWidth()
                    ) {
                        Normal450Text(text = stringResource(id = R.string.total_discount), fontSize = 14.sp, lineHeight = 20.sp, color = primaryTextColor)
                        // Discount amounts use accentColor to set them apart from the other
                        // totals.
                        Normal450Text(text = PriceFormatter.formatPrice(orderDetail.totalDiscount?.toDouble()), fontSize = 14.sp, lineHeight = 20.sp, color = accentColor)
                    }

                    // Sub-discount rows come first, then payment-method rows, all indented by 8dp.
                    if (isVisibleDetails) {
                        HandleSubDiscountPrice(orderDetail)
                        HandlePaymentInfoDiscount(orderDetail)
                    }
                }

                // The shipping row appears whenever shipmentTotal is non-null, a zero value
                // included.
                if (orderDetail?.shipmentTotal != null) {
                    Spacer(modifier = Modifier.height(8.dp))
                    Row(
                        horizontalArrangement = Arrangement.SpaceBetween,
                        modifier = Modifier
                            .fillMaxWidth()
                    ) {

                        // A label supplied by the model wins; the string resource is the fallback
                        // only when deliveryPriceText is null.
                        Normal450Text(
                            text = orderDetail.deliveryPriceText ?: stringResource(id = R.string.text_kargo),
                            fontSize = 14.sp, lineHeight = 20.sp, color = primaryTextColor
                        )

                        Normal450Text(
                            text =
                            PriceFormatter.formatPrice(orderDetail.shipmentTotal?.toDouble()), fontSize = 14.sp, lineHeight = 20.sp, color = primaryTextColor
                        )
                    }
                }

                // The payment amount row is always drawn last, with the same 8dp gap as the
                // optional rows above it.
                Spacer(modifier = Modifier.height(8.dp))
                Row(
                    horizontalArrangement = Arrangement.SpaceBetween,
                    modifier = Modifier
                        .fillMaxWidth()
                ) {
                    Medium500Text(text = stringResource(id = R.string.text_payment_amount), fontSize = 14.sp, lineHeight = 20.sp, color = primaryTextColor)
                    // As with the subtotal, a null totalAmount leaves the value empty rather than
                    // formatted.
                    Medium500Text(text = if (orderDetail?.totalAmount != null) { PriceFormatter.formatPrice(orderDetail.totalAmount?.toDouble()) } else { "" }, fontSize = 14.sp, lineHeight = 20.sp, color = primaryTextColor)
                }
            }
        }
    }
}

/**
 * Adds one row per payment info entry whose code is one of three known codes, each with a fixed
 * title; entries with any other code fall through the when, which has no else branch, and draw
 * nothing. For a null model or a null or empty list, not even the spacer is emitted.
 */
@Composable
fun HandlePaymentInfoDiscount(orderDetail: CheckoutThankYouModel?) {
    if (!orderDetail?.paymentInfoList.isNullOrEmpty()) {
        Spacer(modifier = Modifier.height(8.dp))
        // Rows follow paymentInfoList order, and duplicate codes produce duplicate rows.
        orderDetail?.paymentInfoList?.forEach { paymentInfo ->

            when (paymentInfo.paymentMethodCode) {
                "one_card" -> PaymentInfoItem(title = "One Card", value = PriceFormatter.formatPrice(paymentInfo.amount.toString().toDouble()))
                "gift_card" -> PaymentInfoItem(title = "Gift Card", value = PriceFormatter.formatPrice(paymentInfo.amount.toString().toDouble()))
                "imf_card" -> PaymentInfoItem(title = "IMF Card", value = PriceFormatter.formatPrice(paymentInfo.amount.toString().toDouble()))
            }
        }
    }
}

/**
 * Indented label-and-amount line shared by the payment method rows; the value arrives already
 * formatted.
 */
@Composable
fun PaymentInfoItem(title: String, value: String) {

    Row(
        horizontalArrangement = Arrangement.SpaceBetween,
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 8.dp)
    ) {

        Normal450Text(text = title, fontSize = 13.sp, lineHeight = 20.sp, color = primaryTextColor)
        Normal450Text(text = value, fontSize = 13.sp, lineHeight = 20.sp, color = primaryTextColor)
    }
}

/**
 * Emits up to three indented rows for tag, coupon and campaign discounts, each only when its value
 * is non-null and not 0f: a discount of exactly 0f is hidden, while 12.5f gets a row formatted by
 * PriceFormatter. The campaign row is followed by the model's applied campaigns. Labels are passed
 * no color, amounts use accentColor.
 */
@Composable
fun HandleSubDiscountPrice(orderDetail: CheckoutThankYouModel?) {
    // The && short-circuits, so orderDetail is known non-null by the time the zero check and the
    // row read it.
    if (orderDetail?.tagDiscount != null && orderDetail.tagDiscount != 0f) {
        Spacer(modifier = Modifier.height(8.dp))
        Row(
            horizontalArrangement = Arrangement.SpaceBetween,
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 8.dp)
        ) {
            Normal450Text(text = stringResource(id = R.string.text_tag_discount), fontSize = 13.sp, lineHeight = 20.sp)
            Normal450Text(text = PriceFormatter.formatPrice(orderDetail.tagDiscount?.toDouble()), fontSize = 13.sp, lineHeight = 20.sp, color = accentColor)
        }
    }

    if (orderDetail?.couponDiscount != null && orderDetail.couponDiscount != 0f) {
        Spacer(modifier = Modifier.height(8.dp))
        Row(
            horizontalArrangement = Arrangement.SpaceBetween,
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 8.dp)
        ) {
            Normal450Text(text = stringResource(id = R.string.text_coupon_discount), fontSize = 13.sp, lineHeight = 20.sp)
            Normal450Text(text = PriceFormatter.formatPrice(orderDetail.couponDiscount?.toDouble()), fontSize = 13.sp, lineHeight = 20.sp, color = accentColor)
        }
    }

    // Applied campaigns are listed only inside this branch, so they stay hidden whenever
    // campaignDiscount is null or zero, even if the model carries campaigns.
    if (orderDetail?.campaignDiscount != null && orderDetail.campaignDiscount != 0f) {
        Spacer(modifier = Modifier.height(8.dp))
        Row(
            horizontalArrangement = Arrangement.SpaceBetween,
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 8.dp)
        ) {
            Normal450Text(text = stringResource(id = R.string.text_campaign_discount), fontSize = 13.sp, lineHeight = 20.sp)
            Normal450Text(text = PriceFormatter.formatPrice(orderDetail.campaignDiscount?.toDouble()), fontSize = 13.sp, lineHeight = 20.sp, color = accentColor)
        }

        // Sample campaign list; not used for display
        val appliedCampaigns = arrayListOf<AppliedCampaigns>()
        appliedCampaigns.add(
            AppliedCampaigns(
                "Seçili ürünlerde sepette %15 ek indirim", orderDetail.campaignDiscount
            )
        )
        appliedCampaigns.add(
            AppliedCampaigns(
                "BYMN116 kodu ile %50’ye varan +2 ve üzeri ürüne %20 indirim", orderDetail.campaignDiscount
            )
        )

        Spacer(modifier = Modifier.height(8.dp))
        // The filter drops campaigns with a null or empty name or a null or zero amount; it is
        // what ItemRow's non-null assertions rely on. Each kept campaign gets its own
        // surface-colored column.
        orderDetail.appliedCampaigns?.forEach { campaign ->
            if (!campaign.campaignName.isNullOrEmpty() && campaign.campaignDiscountAmount != 0f && campaign.campaignDiscountAmount != null) {
                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                    modifier = Modifier
                        .padding(start = 8.dp)
                        .background(color = surfaceColor, shape = RectangleShape)
                ) {
                    ItemRow(campaign)
                }
            }
        }
    }
}

/**
 * Draws one applied campaign as a bullet image followed by its name and amount. Precondition:
 * campaignName and campaignDiscountAmount must be non-null, since both are read with !! and a null
 * would throw NullPointerException; the loop in HandleSubDiscountPrice ensures this.
 */
@Composable
fun ItemRow(campaigns: AppliedCampaigns) {
    Row(
        horizontalArrangement = Arrangement.SpaceBetween,
        modifier = Modifier
            .padding(start = 8.dp)
    ) {

        // The 16dp top padding moves the bullet down toward the text line beside it.
        Image(painter = painterResource(id = R.drawable.oval_black), contentDescription = "", modifier = Modifier.padding(top = 16.dp))

        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // weight(1f) gives the name the width left after the amount is measured, so the amount
            // keeps its place at the end of the row.
            Normal450Text(
                text = campaigns.campaignName!!,
                fontSize = 12.sp,
                lineHeight = 20.sp,
                modifier = Modifier
                    .weight(1f)
                    .padding(8.dp)
            )
            Normal450Text(
                text = PriceFormatter.formatPrice(campaigns.campaignDiscountAmount!!.toDouble()),
                fontSize = 12.sp, lineHeight = 20.sp, modifier = Modifier.padding(8.dp), color = accentColor
            )
        }
    }
}
