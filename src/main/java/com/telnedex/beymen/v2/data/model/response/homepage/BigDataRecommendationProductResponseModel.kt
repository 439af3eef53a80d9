/*
 * Gson model for a recommendation widget's name and its products, with a method that converts each
 * product to ProductPriceTypeAndPropertiesModel in order.
 */
package com.telnedex.beymen.v2.data.model.response.homepage

import com.google.gson.annotations.SerializedName
import com.telnedex.beymen.v2.presentation.utils.manager.ProductPriceTypeAndPropertiesModel

data class BigDataRecommendationProductResponseModel(
    @SerializedName("WidgetName")
    var widgetName: String? = null,
    @SerializedName("Data")
    var data: ArrayList<BigDataRecommendationProduct>? = ArrayList()
) {
    fun toProductPriceTypeAndPropertiesModelList(): List<ProductPriceTypeAndPropertiesModel> {
        val newList: ArrayList<ProductPriceTypeAndPropertiesModel> = arrayListOf()

        // A null data gives an empty list instead of throwing.
        data?.forEach {
            newList.add(it.toProductPriceTypeAndPropertiesModel())
        }

        return newList
    }

}
