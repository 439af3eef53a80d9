package com.telnedex.beymen.v2.presentation.utils.manager

import com.telnedex.beymen.v2.data.model.response.productdetail.BottomBadgeModel
import com.telnedex.beymen.v2.data.model.response.productdetail.ProductPromotionsModel

/*
======================================================================
PriceTypeAndPropertiesManager için ihtiyaç duyduğum propertyleri içeren class, ihtiyacım olan propertyleri buradan alabiliyorum
 */

data class ProductPriceTypeAndPropertiesModel(
    val isStrikeThroughPriceExists: Boolean? = null,
    val strikeThroughPriceToShowOnScreen: Double? = null,
    val strikeThroughPriceToShowOnScreenText: String? = null,
    val actualPriceToShowOnScreen: Double? = null,
    val actualPriceToShowOnScreenText: String? = null,
    val secondPrice: Double? = null,
    val secondPriceText: String? = null,
    val newDiscountRate: Double? = null,
    val newDiscountRateText: String? = null, //card rate label
    val showDefaultDiscountRate: Boolean? = null, //discount rate
    val productPromotions: List<ProductPromotionsModel>? = null,
    val bottomBadge: BottomBadgeModel? = null
)
