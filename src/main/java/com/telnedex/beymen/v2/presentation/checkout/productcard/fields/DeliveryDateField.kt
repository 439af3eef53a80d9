/*
 * Shows the given delivery time string as it is, as 12 sp text in the attribute color; the
 * caller's modifier goes straight to the text, so placement and spacing are set by the caller.
 */
package com.telnedex.beymen.v2.presentation.checkout.productcard.fields

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.sp
import com.telnedex.beymen.v2.presentation.ui.components.Normal450Text
import com.telnedex.beymen.v2.presentation.ui.theme.AttributeTextColor

/** The estimated delivery date line under a checkout product card's attributes. */
@Composable
fun DeliveryDateField(
    modifier: Modifier = Modifier,
    deliveryShippingTime: String,
) {
    Normal450Text(
        text = deliveryShippingTime,
        modifier = modifier,
        color = AttributeTextColor,
        fontSize = 12.sp,
    )
}
