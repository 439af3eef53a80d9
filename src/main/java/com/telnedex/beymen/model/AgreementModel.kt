/*
 * Holds checkout agreement data that Gson maps from JSON: the chosen shipping, billing and pickup
 * IDs, the payment methods and the packaging flags.
 */
package com.telnedex.beymen.model

import com.google.gson.annotations.SerializedName

/**
 * The JSON keys mix casings, so the annotations rather than the property names decide the mapping;
 * for example, shippingAddressID reads ShippingAddressId.
 */
data class AgreementModel(
    @SerializedName("ShippingAddressId")
    var shippingAddressID: String?=null,
    @SerializedName("BillingAddressId")
    var billingAddressId: String? = null,
    @SerializedName("PickupLocationId")
    var pickupLocationId: String? = null,
    @SerializedName("PaymentMethods")
    var paymentMethods: List<PaymentMethod>? = null,
    @SerializedName("isSinglePackage")
    var isSinglePackage: Boolean? = null,
    @SerializedName("isMultipleGiftPackage")
    var isMultipleGiftPackage: Boolean? = null
)
