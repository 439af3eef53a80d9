/*
 * A text-change handler that writes each new value into the couponCode state, so anything reading
 * it sees the latest text.
 */
package com.telnedex.beymen.v2.presentation.basket.screens.couponcode

import androidx.compose.runtime.MutableState

internal class CouponComponentsAddCouponCodeFieldClosure2x1x1x1x1x1(
    private val couponCode: MutableState<String>,
) : (String) -> Unit {
    override fun invoke(value: String) {
        couponCode.value = value
    }
}
