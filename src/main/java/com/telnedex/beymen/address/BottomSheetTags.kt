/*
 * Pairs each address-picker sheet kind with a fixed string tag.
 */
package com.telnedex.beymen.address

enum class BottomSheetTags(val tag: String) {
    SELECT_SHIPPING_ADDRESS("tagSelectShippingAddress"),
    SELECT_BILLING_ADDRESS("tagSelectBillingAddress"),
    SELECT_BILLING_ADDRESS_FOR_STORE("tagSelectBillingAddressForStore"),
}
