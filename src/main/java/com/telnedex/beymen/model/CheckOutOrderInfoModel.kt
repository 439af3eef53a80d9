/*
 * Carries the checkout choices to the server as one JSON body, keyed by the PascalCase names in
 * SerializedName. Every field is nullable, so a caller sets only what the step needs.
 */
package com.telnedex.beymen.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Every field carries Expose, so it is written even by a Gson that serializes only exposed fields.
 * With Gson's default settings, null fields are left out of the JSON.
 */
data class CheckOutOrderInfoModel(
    @SerializedName("ShippingAddressID")
    @Expose
    var shippingAddressID: Int? = null,
    @SerializedName("ShippingNeighborhood")
    @Expose
    var shippingNeighborhood: String? = null,
    @SerializedName("ShippingNeighborhoodID")
    @Expose
    var shippingNeighborhoodID: Int? = null,
    @SerializedName("BillingAddressID")
    @Expose
    var billingAddressID: Int? = null,
    @SerializedName("BillingNeighborhood")
    @Expose
    var billingNeighborhood: String? = null,
    @SerializedName("BillingNeighborhoodID")
    @Expose
    var billingNeighborhoodID: Int? = null,
    @SerializedName("UseShippingInfoAsBillingInfo")
    @Expose
    var useShippingInfoAsBillingInfo: Boolean? = null,
    @SerializedName("Pickup")
    @Expose
    var pickup: Boolean? = null,
    @SerializedName("PickupLocationID")
    @Expose
    var pickupLocationID: Int? = null,
    @SerializedName("CarDelivery")
    @Expose
    var carDelivery: Boolean? = null,
    @SerializedName("PaymentMethodCode")
    @Expose
    var paymentMethodCode: String? = null,
    @SerializedName("HasGift")
    @Expose
    var hasGift: Boolean? = null,
    @SerializedName("GiftNote")
    @Expose
    var giftNote: String? = null,
    @SerializedName("OrderNote")
    @Expose
    var orderNote: String? = null,
    @SerializedName("HasCoupon")
    @Expose
    var hasCoupon: Boolean? = null,
    @SerializedName("BonusKey")
    @Expose
    var bonusKey: String? = null
)
