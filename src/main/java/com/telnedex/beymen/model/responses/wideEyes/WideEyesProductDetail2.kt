/*
 * Describes one product parsed by Gson: its identity, display texts, numeric prices, discount
 * figures, images, sizes and promotions. It can also turn its price-related subset into a
 * ProductPriceTypeAndPropertiesModel. The JSON key strings in the annotations, not the property
 * names, decide which values get filled, so changing a key string drops that value.
 */
package com.telnedex.beymen.model.responses.wideEyes

import com.google.gson.annotations.SerializedName
import com.telnedex.beymen.model.responses.productListResponse.Size
import com.telnedex.beymen.v2.data.model.response.productdetail.ProductPromotionsModel
import com.telnedex.beymen.v2.presentation.utils.manager.ProductPriceTypeAndPropertiesModel

/**
 * Every field is nullable with a null default except newDiscountRate, which is a non-null Double
 * defaulting to 0.0. productPromotions, sizeSystem and matchedVariantId are var and can be
 * reassigned after parsing.
 */
data class WideEyesProductDetail2 (
        @SerializedName("ProductId") val productId: Int? = null,
        @SerializedName("DisplayName") val displayName: String? = null,
        @SerializedName("BrandName") val brandName: String? = null,
        @SerializedName("ProductUrl") val productUrl: String? = null,
        @SerializedName("OrginalPriceText") val orginalPriceText: String? = null,
        @SerializedName("ActualPriceText") val actualPriceText: String? = null,
        @SerializedName("SecondPriceText") val secondPriceText: String? = null,
        @SerializedName("ActualPrice") val actualPrice: Double? = null,
        @SerializedName("OrginalPrice") val orginalPrice: Double? = null,
        @SerializedName("SecondPrice") val secondPrice: Double? = null,
        @SerializedName("DiscountRateText") val discountRateText: String? = null,
        @SerializedName("HasDiscount") val hasDiscount: Boolean? = null,
        @SerializedName("Image") val image: String? = null,
        @SerializedName("Images") val images: ArrayList<String>? = null,
        @SerializedName("sizes") val sizes: ArrayList<Size>? = null,
        @SerializedName("DiscountRate") val discountRate: Int? = null,
        @SerializedName("NewDiscountRate") val newDiscountRate: Double = 0.0,
        @SerializedName("NewDiscountRateText") val newDiscountRateText: String? = null,
        @SerializedName("ShowDefaultDiscountRate") val showDefaultDiscountRate: Boolean? = null,
        @SerializedName("ProductPromotions") var productPromotions: MutableList<ProductPromotionsModel>? = null,
        @SerializedName("SizeSystem") var sizeSystem: String? = null,
        @SerializedName("MatchedVariantId") var matchedVariantId: Int? = null

) {
  // Copies only price and discount fields; identity, images, sizes, sizeSystem and
  // matchedVariantId are not carried over.
  fun toProductPriceTypeAndPropertiesModel(): ProductPriceTypeAndPropertiesModel{
      // Arguments are positional, so their order must match the constructor; several share type
      // Double? or String?, so a swap would compile yet misplace prices. The last argument is
      // always null.
      return ProductPriceTypeAndPropertiesModel(
              hasDiscount, orginalPrice, orginalPriceText,
              actualPrice, actualPriceText, secondPrice,
              secondPriceText, newDiscountRate, newDiscountRateText,
              showDefaultDiscountRate, productPromotions, null)
}

}
