/*
 * Lists checkout delivery types; only the first two carry string codes.
 */
package com.telnedex.beymen.v2.presentation.checkout.screens.deliveryinformation

enum class CheckOutAllBeymenProductsType(val value: String?) {
    FAST_DELIVERY("FastDelivery"),
    QUICK_DELIVERY("24Kargo"),
    /**
     * These last two types have a null value.
     */
    DIFFERENT_DELIVERY(null),
    ALL_STANDARD(null)
}
