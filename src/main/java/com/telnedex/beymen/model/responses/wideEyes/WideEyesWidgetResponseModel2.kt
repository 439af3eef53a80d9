/*
 * Holds the two product lists that Gson reads from the SimiliarProducts and CombineProducts keys,
 * and turns either list into a mutable list of price-and-properties models, one per product, in
 * the same order.
 */
package com.telnedex.beymen.model.responses.wideEyes

import com.google.gson.annotations.SerializedName
import com.telnedex.beymen.v2.presentation.utils.manager.ProductPriceTypeAndPropertiesModel

data class WideEyesWidgetResponseModel2(
    @SerializedName("SimiliarProducts") val similarProducts:List<WideEyesProductDetail2>? = null,
    @SerializedName("CombineProducts") val combineProducts:List<WideEyesProductDetail2>? = null,
) {
    fun toProductPriceTypeAndPropertiesModelList(products: List<WideEyesProductDetail2>?): MutableList<ProductPriceTypeAndPropertiesModel> {
        val productPriceList: MutableList<ProductPriceTypeAndPropertiesModel> = ArrayList()
        // A null list gives an empty list, not null.
        products?.forEach { product ->
            productPriceList.add(product.toProductPriceTypeAndPropertiesModel())
        }
        return productPriceList
    }
}
