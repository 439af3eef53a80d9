/*
 * Describes one selectable option of a product attribute, such as a color or size. It is read from
 * JSON through Gson keys and is Parcelable so it can be passed in Android bundles.
 */
package com.telnedex.beymen.model.responses.productDetail

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Serializable
@Parcelize
data class ProductAttributes(
    @SerializedName("ProductId")
    var productId: String? = null,
    @SerializedName("FriendlyUri")
    var friendlyUri: String? = null,
    @SerializedName("AttributeOptionCode")
    var attributeOptionCode: String? = null,
    @SerializedName("AttributeOptionDisplayName")
    var attributeOptionDisplayName: String? = null,
    @SerializedName("IsSelected")
    var isSelected: Boolean = false,
    @SerializedName("ProductImagePath")
    var productImagePath: String? = null,
    @SerializedName("IsDisable")
    var isDisable:Boolean? = null,
    @SerializedName("AttributeOptionPlayOrder")
    var attributeOptionPlayOrder: Int? = null
):Parcelable
