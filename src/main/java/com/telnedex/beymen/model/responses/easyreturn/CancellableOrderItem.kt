/*
 * Holds one order line decoded from JSON, covering its prices, attributes, seller and easy-return
 * details, and maps it into the app's cart and order item models. Gson reads each property from
 * the capitalized key in its SerializedName. Both converters only read the current property values
 * and build a new object on each call, so they can be called in any order.
 */
package com.telnedex.beymen.model.responses.easyreturn

import com.google.gson.annotations.SerializedName
import com.telnedex.beymen.model.AttributeModel
import com.telnedex.beymen.model.CartItemModel
import com.telnedex.beymen.model.responses.OrderItem
import com.telnedex.beymen.model.responses.OrderItemEasyReturnInfo
import kotlinx.serialization.Serializable

/**
 * Properties without a default must be present when kotlinx serialization builds the object
 * through the constructor. That library uses its own SerialName annotation, not Gson's, so it
 * matches keys by the property names as written.
 */
@Serializable
data class CancellableOrderItem(
    @SerializedName("Id")
    val id: Long?,
    @SerializedName("Reason")
    var Reason: String?,
    @SerializedName("OrderItemID")
    var OrderItemID: Int,
    @SerializedName("VariantId")
    var VariantId: Int?,
    @SerializedName("DisplayName")
    var DisplayName: String?,
    @SerializedName("AttributeValue1")
    var AttributeValue1: String?,
    @SerializedName("AttributeValue2")
    var AttributeValue2: String?,
    @SerializedName("AttributeValue3")
    var AttributeValue3: String?,
    @SerializedName("SalePrice")
    var SalePrice: Float?,
    @SerializedName("ImageUrl")
    var ImageUrl: String?,
    @SerializedName("Price1")
    var Price1: Float,
    @SerializedName("ActivePrice")
    var ActivePrice: Float,
    @SerializedName("Price2")
    var Price2: Float,
    @SerializedName("Price3")
    var Price3: Float,
    @SerializedName("Price4")
    var Price4: Float,
    @SerializedName("FriendlyUri")
    var FriendlyUri: String?,
    @SerializedName("ProductId")
    var ProductId: Int,
    @SerializedName("DiscountRate")
    var DiscountRate: Int,
    @SerializedName("SecondPrice")
    var SecondPrice: Double? = null,
    @SerializedName("NewDiscountRateText")
    var NewDiscountRateText: String? = null,
    @SerializedName("ShowDefaultDiscountRate")
    var ShowDefaultDiscountRate: Boolean,
    @SerializedName("OrderItemEasyReturnInfo")
    val orderItemEasyReturnInfo: OrderItemEasyReturnInfo?,
    @SerializedName("EasyReturnReason")
    val easyReturnReason: String?,
    @SerializedName("EasyReturnId")
    val easyReturnId: Int?,
    @SerializedName("EasyReturnCustomReasonDescription")
    val easyReturnCustomReasonDescription: String?,
    @SerializedName("EasyReturnImageUrls")
    val easyReturnImageUrls: List<String>?,
    @SerializedName("SellerCode")
    val sellerCode: String? = null,
    @SerializedName("IsFreeOfCharge")
    var isFreeOfCharge: Boolean = false,
    @SerializedName("IsReturnRequired")
    var isReturnRequired: Boolean = false,
    @SerializedName("MainItemIds")
    val mainItemIds: ArrayList<Int>? = null,
    @SerializedName("CampaignDescription")
    val campaignDescription: String? = null,
    @SerializedName("VariantDisplayName")
    val variantDisplayName: String? = null
) {
    // Builds a cart entry with two attributes. The first pairs AttributeValue1 with the fixed
    // label "Renk". The second pairs AttributeValue2 with variantDisplayName, and uses "Standart"
    // when AttributeValue2 is null. Seller name, delivery date, category and season are always
    // null here.
    fun convertCartItemModel(): CartItemModel {
        // The first three arguments use Kotlin's nullable toString, so a null id or VariantId
        // becomes the text "null" rather than throwing. For example, id = null with VariantId = 42
        // gives "null" and "42".
        return CartItemModel(
            this.id.toString(),
            this.VariantId.toString(),
            this.ProductId.toString(),
            this.DisplayName,
            this.AttributeValue3,
            this.ImageUrl,
            null,
            "1",
            null,
            arrayListOf(
                AttributeModel(
                    valueText = this.AttributeValue1,
                    displayName = "Renk"
                ),
                AttributeModel(
                    valueText = this.AttributeValue2 ?: "Standart",
                    displayName = this.variantDisplayName
                )
            ),
            sellerName = null,
            showDefaultDiscountRate = this.ShowDefaultDiscountRate,
            campaignDescription = this.campaignDescription,
            deliveryDate = null,
            breadCrumbCategory = null,
            season = null
        )
    }

    // Arguments are positional up to SecondPrice, so they must follow OrderItem's constructor
    // order. Moving a parameter of the same type there would shift values without a compile error.
    // AttributeValue3 fills two positions, and AttributeValue2 comes before AttributeValue1. The
    // easy-return image list is always a fresh empty ArrayList, so easyReturnImageUrls,
    // easyReturnReason and easyReturnId are not copied over.
    fun orderItemToItemModel(): OrderItem =
        OrderItem(
            this.id,
            this.SalePrice,
            this.AttributeValue3,
            this.AttributeValue2,
            this.AttributeValue1,
            this.DisplayName,
            this.AttributeValue3,
            this.ImageUrl,
            this.VariantId,
            this.Price1,
            this.ActivePrice,
            this.Price2,
            this.Price3,
            this.Price4,
            "",
            "",
            null,
            null,
            this.FriendlyUri,
            this.ProductId,
            this.DiscountRate,
            null,
            null,
            this.SecondPrice,
            showDefaultDiscountRate = this.ShowDefaultDiscountRate,
            newDiscountRateText = this.NewDiscountRateText,
            orderItemEasyReturnInfo = this.orderItemEasyReturnInfo,
            easyReturnImageList = ArrayList(),
            campaignDescription = this.campaignDescription,
            variantDisplayName = this.variantDisplayName
        )
}
