/*
 * Groups cart items under one seller, with Gson mapping keys such as Products and SellerCode onto
 * nullable properties, so a missing key leaves null.
 */
package com.telnedex.beymen.model

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

import java.util.ArrayList

/**
 * Parcelize generates the Parcelable code, so a seller group, including its cart items, can travel
 * between Android components in a Bundle.
 */
@Parcelize
data class GroupProductItemModel(
    @SerializedName("Products")
    var productList: ArrayList<CartItemModel>? = null,
    @SerializedName("SellerCode")
    var sellerCode: String? = null,
    @SerializedName("SellerName")
    var sellerName: String? = null,
    @SerializedName("SellerTitle")
    var sellerTitle: String? = null,
    @SerializedName("SellerKepAddress")
    var sellerKepAddress: String? = null,
    @SerializedName("SellerTaxNo")
    var sellerTaxNo: String? = null,
    @SerializedName("SellerType")
    var sellerType: Int? = null,
) : Parcelable
