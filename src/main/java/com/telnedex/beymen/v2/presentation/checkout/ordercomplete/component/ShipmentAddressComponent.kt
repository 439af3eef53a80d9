/*
 * Renders the shipment address block of the order-complete screen. It shows a section title, then,
 * inside 16dp padding, a heading line and a secondary-coloured address line. Both texts come from
 * a nullable CheckoutThankYouModel, and a null model gives empty strings, so the block still lays
 * out with blank text.
 */
package com.telnedex.beymen.v2.presentation.checkout.ordercomplete.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.res.stringResource

import com.telnedex.beymen.R
import com.telnedex.beymen.model.responses.CheckoutThankYouModel
import com.telnedex.beymen.v2.presentation.basket.components.SectionTitle
import com.telnedex.beymen.v2.presentation.ui.components.Medium500Text
import com.telnedex.beymen.v2.presentation.ui.components.Normal450Text
import com.telnedex.beymen.v2.presentation.ui.theme.textPrimary
import com.telnedex.beymen.v2.presentation.ui.theme.textSecondary

@Composable
fun ShipmentAddressComponent(orderDetail: CheckoutThankYouModel?) {
    // The title sits outside the padded Column, so the 16dp padding does not indent it.
    SectionTitle(
        modifier = Modifier,
        title = stringResource(id = R.string.text_shipment_address)
    )
    Column(
        modifier = Modifier.padding(
            all = 16.dp
        ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The heading uses shippingName only when isPickup is exactly true. A null isPickup falls
        // through to addressDescription, so isPickup = null with addressDescription "Home" shows
        // "Home".
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Pickup orders show the pickup point name instead of the address title
            Medium500Text(
                text = if (orderDetail?.isPickup == true) orderDetail.shippingName ?: "" else orderDetail?.addressDescription ?: "",
                modifier = Modifier.offset(x = (-1).dp),
                color = textPrimary,
                fontSize = 16.sp,
                letterSpacing = 0.3.sp
            )
            // Fixed 4dp gap between the heading and the address line.
            Spacer(modifier = Modifier.height(4.dp))
            // With a null model the safe call yields null and the line renders as "".
            Normal450Text(
                text = orderDetail?.deliveryAddress() ?: "",
                modifier = Modifier,
                color = textSecondary,
                fontSize = 14.sp,
                lineHeight = 20.sp
            )
        }
    }
}
