/*
 * Two choices saying whether the billing and shipping addresses differ or match.
 */
package com.telnedex.beymen.v2.presentation.checkout.payment.components

enum class AddressComponentType {
    DIFFERENT_BILLING_AND_SHIPPING_ADDRESS, SAME_BILLING_AND_SHIPPING_ADDRESS
}
