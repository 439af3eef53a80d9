/*
 * Holds a product detail's stock state: whether the product is active or out of stock, the matched
 * variant's id, code and barcode, its size list and its quantity, with Gson mapping each
 * PascalCase JSON key.
 */
package com.telnedex.beymen.v2.data.model.response.productdetail

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable

/**
 * Every field is nullable and defaults to null, so a key missing from the response leaves that
 * property null; callers must null-check it, sizeList included, before use.
 */
@Serializable
data class NewProductDetailStockResponseModel(
    @SerializedName("IsOutOfStock")
    val isOutOfStock: Boolean? = null,
    @SerializedName("IsProductActive")
    val isProductActive: Boolean? = null,
    @SerializedName("MatchedVariantBarcode")
    val matchedVariantBarcode: String? = null,
    @SerializedName("MatchedVariantCode")
    val matchedVariantCode: String? = null,
    @SerializedName("MatchedVariantId")
    val matchedVariantId: String? = null,
    @SerializedName("SizeList")
    val sizeList: List<NewSize>? = null,
    @SerializedName("StockQuantity")
    val stockQuantity: Int? = null
)
