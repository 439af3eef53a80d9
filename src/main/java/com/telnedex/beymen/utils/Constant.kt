package com.telnedex.beymen.utils

/**
 * Keys and fixed values shared by the cart and payment screens.
 *
 * CartFragment hands one map to ActivityPayment under EXTRA_CHECKOUT_PARAMS; the payment screens
 * read that same intent extra under their own names, so those names share one value. Inside the
 * map, the amount to be paid is stored once and read as the total by the payment screens.
 */
object Constant {
    // The checkout map on ActivityPayment's intent
    const val EXTRA_CHECKOUT_PARAMS = "checkoutParams"
    const val SUMMARYVALUES = EXTRA_CHECKOUT_PARAMS
    const val KEY_CART_SUMMARY = EXTRA_CHECKOUT_PARAMS
    const val EXTRA_SUMMARY_MAP = EXTRA_CHECKOUT_PARAMS
    const val CART_SUMMARY_DATA = EXTRA_CHECKOUT_PARAMS
    const val ORDER_SUMMARY_MAP = EXTRA_CHECKOUT_PARAMS
    const val PAYMENT_INFO_MAP = EXTRA_CHECKOUT_PARAMS

    // Keys inside the checkout map
    const val KEY_AMOUNT_TO_BE_PAID = "TotalAmountToBePaid"
    const val KEY_AMOUNT_TO_BE_PAID_TITLE = "TotalAmountToBePaidTitle"
    const val TOTALAMOUNT = KEY_AMOUNT_TO_BE_PAID
    const val KEY_TOTAL_PRICE = KEY_AMOUNT_TO_BE_PAID
    const val TOTAL_PRICE = KEY_AMOUNT_TO_BE_PAID
    const val SUMMARY_TITLE = KEY_AMOUNT_TO_BE_PAID_TITLE
    const val ORDER_SUMMARY_TITLE = KEY_AMOUNT_TO_BE_PAID_TITLE
    const val KEY_HOPI_AMOUNT = "HopiAmount"
    const val KEY_HOPI_AMOUNT_TITLE = "HopiAmountTitle"
    const val KEY_CARGO_AMOUNT = "CargoAmount"
    const val KEY_CARGO_AMOUNT_TITLE = "CargoAmountTitle"
    const val KEY_TOTAL_AMOUNT = "TotalAmount"
    const val KEY_TOTAL_AMOUNT_TITLE = "TotalAmountTitle"
    const val KEY_SIZE = "Size"
    const val SUMMARY_KEY = "CartItemCount"
    const val TOTAL_QUANTITY = "TotalQuantity"
    const val TOTALS_KEY = "Totals"
    const val TOTAL_BASKET_PRICE = "TotalBasketPrice"
    const val KEY_DISCOUNT = "Discount"
    const val COUPON_DISCOUNT = "CouponDiscount"
    const val BONUS_DISCOUNT = "BonusDiscount"
    const val AVAILABLE_BONUS = "AvailableBonus"
    const val BONUS_KEY = "BonusKey"
    const val LOYALTY_KEY = "LoyaltyKey"
    const val KEY_TAX = "Tax"
    const val KEY_SHIPPING = "Shipping"
    const val KEY_CUSTOMER_FRIENDLY_ID_LIST = "CustomerFriendlyIDList"
    const val KEY_CART_ID_LIST = "CartIDList"
    const val KEY_SESSION_ID = "SessionID"
    const val KEY_BASKET_TYPE_CODE = "BasketTypeCode"
    const val KEY_BASKET_UPDATE_DATE = "BasketUpdateDate"
    const val CUSTOMER_ID = "CustomerID"

    // Delivery kinds compared with BasePaymentManager.paymentType
    const val PAYMENT_TYPE_ADDRESS = "Address"
    const val PAYMENT_TYPE_STORE = "Store"
    // A pick-up is the click-and-collect store delivery, ActivityPayment.paymentType's only other kind
    const val PAYMENT_TYPE_PICKUP = PAYMENT_TYPE_STORE

    // ActivityPayment.paymentToken, read back as the card customer type; plain placeholders
    const val PAYMENT_TOKEN = "PaymentToken"
    const val cardMask = "CardMask"
    const val CARD_TYPE_DEFAULT = "Default"
    const val CARD_TYPE_BEYMEN = "Beymen"

    const val POINT_CALCULATION_VIEW_KEY = "PointCalculationView"
    const val INVALID_URL_MESSAGE = "Invalid URL"

    // CartFragment's request codes for the gift and shipment note screens
    const val REQUEST_GIFT_NOTE = 41
    const val REQUEST_SHIPMENT_NOTE = 42

    /** Values of the "one_card_from_screen" extra (the cart sends 1, the one card process 2). */
    object OneCardScreenType {
        const val PROFILE = 0
    }
}
