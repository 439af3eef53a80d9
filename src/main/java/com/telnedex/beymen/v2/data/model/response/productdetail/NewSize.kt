/*
 * One selectable product size with its stock, label, barcode, variant identifiers and selection
 * state.
 */
package com.telnedex.beymen.v2.data.model.response.productdetail

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable

/**
 * Gson reads the PascalCase keys; kotlinx serialization ignores those annotations and uses the
 * property names.
 */
@Serializable
data class NewSize(
    @SerializedName("StockQuantity")
    val stockQuantity: Int?,
    @SerializedName("ValueText")
    val valueText: String?,
    @SerializedName("VariantBarcode")
    val variantBarcode: String?,
    @SerializedName("VariantCode")
    val variantCode: String?,
    @SerializedName("VariantId")
    val variantId: Int?,
    @SerializedName("isSelected")
    val isSelected: Boolean
)
