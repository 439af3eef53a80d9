/*
 * Holds one recommended product from a homepage response, filled by Gson through the
 * SerializedName keys, and turns its pricing and badge data into a
 * ProductPriceTypeAndPropertiesModel. Every property has a default: null for most, and an empty
 * list for sizeList and productPromotions. The conversion method reads the property values at call
 * time, so changes made to these var properties before the call are carried over.
 */
package com.telnedex.beymen.v2.data.model.response.homepage

import com.google.gson.annotations.SerializedName
import com.telnedex.beymen.v2.data.model.response.productdetail.BottomBadgeModel
import com.telnedex.beymen.v2.data.model.response.productdetail.ProductPromotionsModel
import com.telnedex.beymen.v2.presentation.utils.manager.ProductPriceTypeAndPropertiesModel

/**
 * Every constructor parameter has a default, so Kotlin also generates a no-argument constructor;
 * an object built with it keeps each default for any key absent from the JSON.
 */
data class BigDataRecommendationProduct(
    @SerializedName("ProductId")
    var productId: Int? = null,

    @SerializedName("ExternalSystemCode")
    var externalSystemCode: String? = null,

    @SerializedName("DisplayName")
    var displayName: String? = null,

    @SerializedName("BrandName")
    var brandName: String? = null,

    @SerializedName("ImageUrl")
    var imageUrl: String? = null,

    @SerializedName("ImageUrls")
    val imageUrls: ArrayList<String>? = null,

    @SerializedName("StrikeThroughPriceToShowOnScreenText")
    var strikeThroughPriceToShowOnScreenText: String? = null,

    @SerializedName("StrikeThroughPriceToShowOnScreen")
    var strikeThroughPriceToShowOnScreen: Double? = null,

    @SerializedName("ActualPriceToShowOnScreenText")
    var actualPriceToShowOnScreenText: String? = null,

    @SerializedName("ActualPriceToShowOnScreen")
    var actualPriceToShowOnScreen: Double? = null,

    @SerializedName("IsStrikeThroughPriceExists")
    var isStrikeThroughPriceExists: Boolean? = null,

    @SerializedName("DiscountRate")
    var discountRate: Int? = null,

    @SerializedName("Price")
    var price: Double? = null,

    @SerializedName("CdnResizedImageUrl")
    var cdnResizedImageUrl: String? = null,

    @SerializedName("SecondPrice")
    var secondPrice: Double? = null,

    @SerializedName("SecondPriceText")
    var secondPriceText: String? = null,

    @SerializedName("ShowDefaultDiscountRate")
    var showDefaultDiscountRate: Boolean? = null,

    @SerializedName("NewDiscountRateText")
    var newDiscountRateText: String? = null,

    @SerializedName("NewDiscountRate")
    var newDiscountRate: Double? = null,

    @SerializedName("SizeSystem")
    var sizeSystem: String? = null,

    @SerializedName("IsOutOfStock")
    var isOutOfStock: Boolean? = null,

    @SerializedName("SizeList")
    var sizeList: ArrayList<ProductSize> = arrayListOf(),

    @SerializedName("Color")
    var color: String? = null,

    @SerializedName("StandartSize")
    var standartSize: String? = null,

    @SerializedName("MatchedVariantId")
    var matchedVariantId: String? = null,

    @SerializedName("ProductPromotions")
    var productPromotions: ArrayList<ProductPromotionsModel> = arrayListOf(),

    @SerializedName("BottomBadge")
    var bottomBadge: BottomBadgeModel? = null
){
    // Builds the pricing model from twelve properties. It leaves out the identity, name, image,
    // size, stock, color and variant fields, as well as price and discountRate.
    fun toProductPriceTypeAndPropertiesModel(): ProductPriceTypeAndPropertiesModel{
        // The arguments are positional, so they must follow the constructor's parameter order.
        // Several share a type, such as the three Double prices, so swapping the strike-through
        // price with the actual price would still compile but would show the wrong amount.
        return ProductPriceTypeAndPropertiesModel(
            this.isStrikeThroughPriceExists, this.strikeThroughPriceToShowOnScreen, this.strikeThroughPriceToShowOnScreenText, this.actualPriceToShowOnScreen,
            this.actualPriceToShowOnScreenText, this.secondPrice, this.secondPriceText, this.newDiscountRate,
            this.newDiscountRateText, this.showDefaultDiscountRate, this.productPromotions, this.bottomBadge
        )
    }
}
