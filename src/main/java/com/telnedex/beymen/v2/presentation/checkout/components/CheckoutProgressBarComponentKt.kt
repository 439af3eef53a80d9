/*
 * Renders a horizontal three-stage checkout indicator whose colors all come from one
 * CheckoutProgressBarSteps value. For each stage after delivery, the icon, the label and, for the
 * completed stage, the arrow leading into it turn DARK_GRAY once the given step has reached that
 * stage, and otherwise stay BG_BLUE_LIGHT. Each of these choices is an exhaustive `when`
 * expression over the enum. Adding a constant to the enum therefore makes every one of them need a
 * new branch before the file compiles. Nothing is remembered between calls, so recomposing with a
 * different step simply redraws the colors.
 */
package com.telnedex.beymen.v2.presentation.checkout.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.telnedex.beymen.R
import com.telnedex.beymen.v2.presentation.ui.components.Normal450Text
import com.telnedex.beymen.v2.presentation.ui.components.Regular400Text
import com.telnedex.beymen.v2.presentation.ui.theme.BG_BLUE_LIGHT
import com.telnedex.beymen.v2.presentation.ui.theme.DARK_GRAY

/**
 * Shows the checkout steps; steps not reached yet are tinted with BG_BLUE_LIGHT
 * @param steps is the current step in checkout flow
 */
@Composable
internal fun CheckoutProgressBarComponent(steps: CheckoutProgressBarSteps = CheckoutProgressBarSteps.DELIVERY_INFO_STEP){
    // Three step columns separated by two forward arrows, spaced 12dp apart and centred; the
    // delivery step is always drawn in DARK_GRAY because every step starts from it.
    Row(modifier = Modifier
        .fillMaxWidth(1f)
        .wrapContentSize()
        .background(color = Color.White, shape = RectangleShape)
        .padding(horizontal = 16.dp, vertical = 9.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(12.dp, Alignment.CenterHorizontally)) {
        // `weight(1f, fill = false)` caps each column at an equal share of the width left over
        // after the unweighted arrows are measured, but lets a column take up less than that share
        // when its content is narrower.
        Column(
            modifier = Modifier.weight(1f, fill = false),
            verticalArrangement = Arrangement.spacedBy(2.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {

            // The content description is null, so accessibility services skip the icon and only
            // the text label below it is announced.
            Icon(
                painter = painterResource(id = R.drawable.ic_delivery_info),
                contentDescription = null,
                modifier = Modifier.size(26.dp)
            )

            // Unlike the other two labels, this one uses Normal450Text with a fixed color rather
            // than Regular400Text with a step-based color.
            Normal450Text(
                text = stringResource(id = R.string.checkout_delivery_information),
                fontSize = 10.sp,
                lineHeight = 12.sp,
                color = DARK_GRAY
            )
        }

        // This arrow is aligned to the bottom of the row so it lines up with the labels rather
        // than the icons. It passes no tint, so it keeps Icon's default tint for every step.
        Icon(
            painter = painterResource(id = R.drawable.ic_forward),
            contentDescription = null,
            modifier = Modifier.align(Alignment.Bottom),
        )

        Column(
            modifier = Modifier.weight(1f, fill = false),
            verticalArrangement = Arrangement.spacedBy(2.dp),
            horizontalAlignment = Alignment.CenterHorizontally
                    ) {
            // The payment stage counts as reached from PAYMENT_OPTIONS_STEP onward. For example,
            // DELIVERY_INFO_STEP gives BG_BLUE_LIGHT here, while PAYMENT_OPTIONS_STEP or
            // ORDER_COMPLETED_STEP gives DARK_GRAY.
            Icon(
                painter = painterResource(id = R.drawable.ic_payment_options),
                contentDescription = null,
                modifier = Modifier.size(26.dp),
                tint = when(steps) {
                    CheckoutProgressBarSteps.DELIVERY_INFO_STEP -> BG_BLUE_LIGHT
                    CheckoutProgressBarSteps.PAYMENT_OPTIONS_STEP -> DARK_GRAY
                    CheckoutProgressBarSteps.ORDER_COMPLETED_STEP -> DARK_GRAY
                }
            )
            // The label uses the same color mapping as the icon above it. The -2dp offset moves
            // only where the label is drawn; its measured width and the column layout stay the
            // same.
            Regular400Text(text = stringResource(id = R.string.text_payment_choices), fontSize = 10.sp, lineHeight = 12.sp, color = when(steps) {
                CheckoutProgressBarSteps.DELIVERY_INFO_STEP -> BG_BLUE_LIGHT
                CheckoutProgressBarSteps.PAYMENT_OPTIONS_STEP -> DARK_GRAY
                CheckoutProgressBarSteps.ORDER_COMPLETED_STEP -> DARK_GRAY}, modifier = Modifier.offset(x = (-2).dp))
        }

        // The tint of the second arrow follows the payment-stage mapping, so the arrow darkens at
        // the same time as the payment column.
        Icon(
            painter = painterResource(id = R.drawable.ic_forward),
            contentDescription = null,
            modifier = Modifier.align(Alignment.Bottom),
            tint = when(steps) {
                CheckoutProgressBarSteps.DELIVERY_INFO_STEP -> BG_BLUE_LIGHT
                CheckoutProgressBarSteps.PAYMENT_OPTIONS_STEP -> DARK_GRAY
                CheckoutProgressBarSteps.ORDER_COMPLETED_STEP -> DARK_GRAY
            }
        )

        Column(
            modifier = Modifier.weight(1f, fill = false),
            verticalArrangement = Arrangement.spacedBy(2.dp),
            horizontalAlignment = Alignment.CenterHorizontally
                    ) {
            // Only ORDER_COMPLETED_STEP darkens this stage. With PAYMENT_OPTIONS_STEP, for
            // example, the payment column is DARK_GRAY but this icon and its label are still
            // BG_BLUE_LIGHT. The icon is drawn at 25dp, compared with 26dp for the others.
            Icon(
                painter = painterResource(id = R.drawable.ic_order_completed),
                contentDescription = null,
                modifier = Modifier.size(25.dp),
                tint = when(steps) {
                    CheckoutProgressBarSteps.DELIVERY_INFO_STEP -> BG_BLUE_LIGHT
                    CheckoutProgressBarSteps.PAYMENT_OPTIONS_STEP -> BG_BLUE_LIGHT
                    CheckoutProgressBarSteps.ORDER_COMPLETED_STEP -> DARK_GRAY
                }
            )

            // Centered alignment keeps the label centered under the icon when it wraps onto
            // several lines inside the narrow weighted column.
            Regular400Text(text = stringResource(id = R.string.order_completed), fontSize = 10.sp, lineHeight = 12.sp, color = when(steps) {
                CheckoutProgressBarSteps.DELIVERY_INFO_STEP -> BG_BLUE_LIGHT
                CheckoutProgressBarSteps.PAYMENT_OPTIONS_STEP -> BG_BLUE_LIGHT
                CheckoutProgressBarSteps.ORDER_COMPLETED_STEP -> DARK_GRAY
            }, textAlign = TextAlign.Center)
        }
    }
}
