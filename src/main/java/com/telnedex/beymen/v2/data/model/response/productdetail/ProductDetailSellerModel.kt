/*
 * Describes a product's seller, with capitalized JSON keys mapped to fields and Parcelable
 * support.
 */
package com.telnedex.beymen.v2.data.model.response.productdetail

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/**
 * There are no defaults, so each field must be passed to the constructor, though any may be null.
 */
@Serializable
@Parcelize
data class ProductDetailSellerModel(
    @SerializedName("SellerName")
    val sellerName: String?,
    @SerializedName("SellerTitle")
    val sellerTitle: String?,
    @SerializedName("SellerCode")
    val sellerCode: String?
) : Parcelable
