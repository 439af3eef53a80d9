/*
 * Names the kinds of fast-delivery change sheets, with NONE meaning no sheet.
 */
package com.telnedex.beymen.v2.presentation.checkout.screens.deliveryinformation

enum class FastDeliveryChangesBottomSheetType {
    CHANGE_ADDRESS,
    CHECK_TOGETHER_DELIVERY_PRODUCTS,
    /**
     * The status closure sends this type with false and CHECK_TOGETHER_DELIVERY_PRODUCTS with
     * true.
     */
    UNCHECK_TOGETHER_DELIVERY_PRODUCTS,
    SELECT_SINGLE_PACKAGE,
    SELECT_MULTI_PACKAGE,
    NONE
}
