/*
 * Models one line of an order as Gson reads it from a JSON response and turns it into two other
 * app models. orderItemToCartItemModel copies a chosen subset of fields into a CartItemModel.
 * toOrderItemAttributeModel builds a short list of labelled attribute values. Both only read the
 * item's properties, so they can be called in any order and as often as needed.
 */
package com.telnedex.beymen.model.responses

import com.google.gson.annotations.SerializedName
import com.telnedex.beymen.model.AttributeModel
import com.telnedex.beymen.model.CartItemModel
import com.telnedex.beymen.model.TwentyFourHoursCargoInformation

/**
 * Gson maps each PascalCase JSON key to a property through SerializedName. The two properties
 * without that annotation, easyReturnImageList and itemCount, are matched by their own names. The
 * var properties can be changed after parsing, while the val properties stay fixed.
 */
data class OrderItem(@SerializedName("Id") val id: Long?, @SerializedName("SalePrice") val salePrice: Float?, @SerializedName("AttributeValue3") val attributeValue3: String?, @SerializedName("AttributeValue2") val attributeValue2: String?, @SerializedName("AttributeValue1") val attributeValue1: String?, @SerializedName("DisplayName") val displayName: String?, @SerializedName("BrandName") val brandName: String?, @SerializedName("ImageUrl") val imageUrl: String?, @SerializedName("VariantId") val variantId: Int?, @SerializedName("Price1") val price1: Float?, @SerializedName("ActivePrice") val activePrice: Float?, @SerializedName("Price2") val price2: Float?, @SerializedName("Price3") val price3: Float?, @SerializedName("Price4") val price4: Float?, @SerializedName("ShipmentTrackingNumber") val shipmentTrackingNumber: String?, @SerializedName("ShipmentTrackingUrl") val shipmentTrackingUrl: String?, @SerializedName("WaybillNumber") val waybillNumber: String?, @SerializedName("StatusDisplayName") val statusDisplayName: String?, @SerializedName("FriendlyUri") val friendlyUri: String?, @SerializedName("ProductId") val productId: Int?, @SerializedName("DiscountRate") val discountRate: Int?, @SerializedName("SellerName") val sellerName: String?, @SerializedName("DeliveryDate") val deliveryDate: String?, @SerializedName("SecondPrice") val secondPrice: Double?, @SerializedName("SecondPriceText") val secondPriceText: String? = null, @SerializedName("ShowDefaultDiscountRate") val showDefaultDiscountRate: Boolean, @SerializedName("NewDiscountRateText") val newDiscountRateText: String? = null, @SerializedName("OrderItemEasyReturnInfo") val orderItemEasyReturnInfo: OrderItemEasyReturnInfo?, var easyReturnImageList: ArrayList<String>, @SerializedName("IsGift") val isGift: Boolean = false, @SerializedName("ShipmentType") val shipmentType: String? = null, @SerializedName("SellerTitle") var sellerTitle: String? = null, @SerializedName("SellerKepAddress") var sellerKepAddress: String? = null, @SerializedName("IsSameDay") val isSameDay : Boolean = false, @SerializedName("BreadcrumbMainCategory") var breadcrumbMainCategory: String? = null, @SerializedName("BreadcrumbCategory") var breadcrumbCategory: String? = null, @SerializedName("Season") var season : String? = null, @SerializedName("IsFreeOfCharge") val isFreeOfCharge : Boolean = false, @SerializedName("IsReturnRequired") val isReturnRequired: Boolean = false, @SerializedName("PromotionId") var promotionId: String? = null,
                     @SerializedName("CampaignDescription") var campaignDescription: String? = null,
                     @SerializedName("MainProductIds") val mainProductIds: ArrayList<Int>? = null,
                     @SerializedName("TwentyFourHoursCargoInformation") val TwentyFourHoursCargoInformation: TwentyFourHoursCargoInformation? = null,
                     @SerializedName("VariantDisplayName") var variantDisplayName: String? = null,
                     @SerializedName("IsFast") val isFast:Boolean? = null,
                     @SerializedName("FastBadge") val fastBadge:String? = null,
                     val itemCount: String? = null
) {
    // The ids pass through Kotlin's toString on nullable values, so a missing id becomes the text
    // "null" rather than a null: id 42 gives "42". brandName is filled from attributeValue3, not
    // from the brandName property. quantity is always "1". activePrice is widened from Float to
    // Double, and a null price stays null.
    fun orderItemToCartItemModel() = CartItemModel(id = id.toString(), variantID = variantId.toString(), productID = productId.toString(), displayName = displayName, brandName = attributeValue3, cartItemPictureUrl = imageUrl, actualPriceToShowOnScreen = activePrice?.toDouble(), quantity = "1", deliveryDate = deliveryDate, showDefaultDiscountRate = showDefaultDiscountRate, campaignDescription = campaignDescription, breadCrumbCategory = breadcrumbCategory, season = season, variantDisplayName = variantDisplayName)

    // Builds a new list on each call in a fixed order: the attributeValue1 entry first, then the
    // attributeValue2 entry. With both values present the list has two entries, with only
    // attributeValue2 it has one, and with neither it is empty.
    fun toOrderItemAttributeModel(): ArrayList<AttributeModel> {
        val tempArrayList = ArrayList<AttributeModel>()
        // The first value always gets the fixed label "Renk", whatever variantDisplayName holds.
        attributeValue1?.let {
            tempArrayList.add(AttributeModel(valueText = it, displayName = "Renk"))
        }
        attributeValue2?.let {
            // The second value's key is variantDisplayName, which may be null even when the value
            // itself is present. It is stored in the model's valueText slot, as the first
            // entry is.
            tempArrayList.add(AttributeModel(valueText = it, displayName = variantDisplayName))
        }
        // Returns the list to the caller, which receives its own copy that no other call shares.
        return tempArrayList
    }
}
