/*
 * Holds one product entry from a delivery-changes JSON payload and turns it into a
 * CheckDeliveryChangesResponse. Gson fills the properties by matching the PascalCase keys in the
 * @SerializedName annotations. toCheckDeliveryChangesResponse then copies a subset of the fields
 * across. The positional attribute values are given meanings there: AttributeValue1 becomes color,
 * AttributeValue2 size and AttributeValue3 brand. The conversion only reads immutable vals and
 * shares no state, so it can be called any number of times in any order.
 */
package com.telnedex.beymen.v2.data.model.response

import com.google.gson.annotations.SerializedName
import com.telnedex.beymen.model.responses.CheckDeliveryChangesResponse

/**
 * Every property is nullable with a null default except sellerTitle, which is a non-null String
 * with no default. So Kotlin code that builds this class directly must pass sellerTitle, and the
 * class has no no-argument constructor. VariantId and Quantity are Int while Id and ProductId are
 * Long, so a VariantId or Quantity outside the Int range makes Gson fail the whole parse. Prices
 * are Double, so a value such as 0.1 is not held exactly. breadcrumbMainCategory is Any?, so Gson
 * stores whatever JSON shape arrives there: a String, a Double for a number, a Boolean, a list or
 * a map.
 */
data class ChangedFastDeliveryProduct(
    @SerializedName("Id")
    val id: Long? = null,
    @SerializedName("VariantId")
    val variantId: Int? = null,

    @SerializedName("DisplayName")
    val displayName: String? = null,
    @SerializedName("AttributeValue1")
    val attributeValue1: String? = null,
    @SerializedName("AttributeValue2")
    val attributeValue2: String? = null,
    @SerializedName("AttributeValue3")
    val attributeValue3: String? = null,
    @SerializedName("VariantDisplayName")
    val variantDisplayName: String? = null,
    @SerializedName("SalePrice")
    val salePrice: Double? = null,
    @SerializedName("SecondPrice")
    val secondPrice: Double? = null,
    @SerializedName("NewDiscountRateText")
    val newDiscountRateText: String? = null,
    @SerializedName("ShowDefaultDiscountRate")
    val showDefaultDiscountRate: Boolean? = null,
    @SerializedName("ImageUrl")
    val imageUrl: String? = null,
    @SerializedName("Price1")
    val price1: Double? = null,
    @SerializedName("Price2")
    val price2: Double? = null,
    @SerializedName("Price3")
    val price3: Double? = null,
    @SerializedName("Price4")
    val price4: Double? = null,
    @SerializedName("ActivePrice")
    val activePrice: Double? = null,
    @SerializedName("FriendlyUri")
    val friendlyUri: String? = null,
    @SerializedName("ProductId")
    val productId: Long? = null,
    @SerializedName("DiscountRate")
    val discountRate: Double? = null,
    @SerializedName("IsGift")
    val isGift: Boolean? = null,
    @SerializedName("SellerName")
    val sellerName: String? = null,
    @SerializedName("SellerTitle")
    val sellerTitle: String,

    @SerializedName("SellerKepAddress")
    val sellerKepAddress: String? = null,
    @SerializedName("DeliveryDate")
    val deliveryDate: String? = null,
    @SerializedName("IsSameDay")
    val isSameDay: Boolean? = null,
    @SerializedName("IsFast")
    val isFast: Boolean? = null,
    @SerializedName("FastBadge")
    val fastBadge: String? = null,
    @SerializedName("BreadcrumbMainCategory")
    val breadcrumbMainCategory: Any? = null,
    @SerializedName("BreadcrumbCategory")
    val breadcrumbCategory: String? = null,
    @SerializedName("Season")
    val season: String? = null,
    @SerializedName("IsFreeOfCharge")
    val isFreeOfCharge: Boolean? = null,
    @SerializedName("IsReturnRequired")
    val isReturnRequired: Boolean? = null,
    @SerializedName("CampaignDescription")
    val campaignDescription: String? = null,
    @SerializedName("IsCancellable")
    val isCancellable: Boolean? = null,
    @SerializedName("SameDayBadge")
    val sameDayBadge: String? = null,
    @SerializedName("Quantity")
    val quantity: Int? = null,

    ) {

    // Maps onto the delivery-changes model by copying each field. Id, ProductId, seller, category,
    // return and cancel fields, the alternative prices, ActivePrice and IsGift are left out.
    fun toCheckDeliveryChangesResponse(): CheckDeliveryChangesResponse {
        // originalPrice is taken from Price1 only, and displayName from DisplayName rather than
        // VariantDisplayName. Every copied value stays nullable, so a field missing from the
        // payload reaches the response as null.
        return CheckDeliveryChangesResponse(
            variantId = this.variantId,
            displayName = this.displayName,
            brand = this.attributeValue3,
            size = this.attributeValue2,
            color = this.attributeValue1,
            variantDisplayName = this.variantDisplayName,
            salePrice = this.salePrice,
            originalPrice = this.price1,
            quantity = this.quantity,
            secondPrice = this.secondPrice,
            newDiscountRateText = this.newDiscountRateText,
            showDefaultDiscountRate = this.showDefaultDiscountRate,
            resizedImage = this.imageUrl,
            discountRate = this.discountRate,
            isSameDay = this.isSameDay,
            sameDayBadge = this.sameDayBadge,
            isFast = this.isFast,
            fastBadge = this.fastBadge,
        )
    }
}
