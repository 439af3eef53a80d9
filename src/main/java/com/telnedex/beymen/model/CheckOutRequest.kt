/*
 * Holds the body of a checkout call as a Gson-mapped data class. Each property carries the JSON
 * key it is written under. All properties start out null except the Masterpass 3D value map, which
 * starts empty, so callers set only the parts a given payment path needs.
 */
package com.telnedex.beymen.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class CheckOutRequest(
    @SerializedName("OrderInfo")
    @Expose
    var orderInfo: CheckOutOrderInfoModel? = null,
    @SerializedName("CreditCard")
    @Expose
    var creditCard: RequestCreditCardModel? = null,
    @SerializedName("MasterPassInfo")
    @Expose
    var masterPassInfo: MasterPassInfo? = null,
    @SerializedName("OsSource")
    var osSource: String? = null,
    @SerializedName("DeviceType")
    var deviceType: Int? = null,
    @SerializedName("UserAgent")
    var userAgent: String? = null,
    @SerializedName("mobilSuccessURL")
    var mobilSuccessURL: String? = null,
    @SerializedName("mobilCancelURL")
    var mobilCancelURL: String? = null,
    @SerializedName("LoyaltyCard")
    @Expose
    var loyaltyCard: LoyaltyCardModel? = null,
    @SerializedName("IsAggreementAccepted")
    @Expose
    var aggreementAccepted: Boolean? = null,
    @SerializedName("IsSetShippingAddressAsDefault")
    @Expose
    var setShippingAddressAsDefault: Boolean? = null,
    @SerializedName("IsSetBillingAddressAsDefault")
    @Expose
    var setBillingAddressAsDefault: Boolean? = null,
    @SerializedName("UseMyRegisteredLoyaltyCard")
    @Expose
    var useMyRegisteredLoyaltyCard: Boolean? = null,
    @SerializedName("PaymentMethodCode")
    @Expose
    var paymentMethodCode: String? = null,
    @Expose
    @SerializedName("Masterpass3dOrderCode")
    var masterPass3dOrderCode: String? = null,
    @SerializedName("Masterpass3dValues")
    @Expose
    var masterpass3dValues: Map<String, String>? = emptyMap(),

    @SerializedName("isPickup")
    var isPickup: Boolean? = null,
    @SerializedName("isSinglePackage")
    var isSinglePackage: Boolean? = null,
    @SerializedName("isMultipleGiftPackage")
    var isMultipleGiftPackage: Boolean? = null,
    @SerializedName("IsWorldPayShoppingCreditActive")
    var isWorldPayShoppingCreditActive: Boolean? = null,
    var isGuestCheckout: Boolean? = null
)
