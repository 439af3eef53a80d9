/*
 * Groups one attribute's display name, code, display type and order with its ProductAttributes
 * list, filled from product detail JSON through Gson key names.
 */
package com.telnedex.beymen.v2.data.model.response.productdetail

import com.google.gson.annotations.SerializedName
import com.telnedex.beymen.model.responses.productDetail.ProductAttributes
import kotlinx.serialization.Serializable

/**
 * All properties default to null, so missing JSON keys stay null.
 */
@Serializable
data class ProductDetailCombinedAttribute(
    @SerializedName("AttributeDisplayName")
    var attributeDisplayName: String? = null,
    @SerializedName("AttributeCode")
    var attributeCode: String? = null,
    @SerializedName("DisplayTypeCode")
    var displayTypeCode: String? = null,
    @SerializedName("AttributeDisplayOrder")
    var attributeDisplayOrder: Int? = null,
    @SerializedName("ProductAttributes")
    var productAttributes: List<ProductAttributes>? = null
)
