/*
 * Holds one option of a pre-owned product attribute, read from JSON and parcelable so it can pass
 * between Android components.
 */
package com.telnedex.beymen.v2.data.model.response.productdetail

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/**
 * Every field has a constructor default: optionDisplayOrder falls back to 0 and isSelected to
 * false, though isSelected may still be set to null.
 */
@Serializable
@Parcelize
data class ProductDetailPreOwnedAttributeOption(
    @SerializedName("AttributeOptionId")
    val attributeOptionId: Int? = null,
    @SerializedName("AttributeOptionCode")
    val attributeOptionCode: String? = null,
    @SerializedName("ValueText")
    val valueText: String? = null,
    @SerializedName("OptionDisplayOrder")
    val optionDisplayOrder: Int = 0,
    @SerializedName("IsSelected")
    val isSelected: Boolean? = false,
) : Parcelable
