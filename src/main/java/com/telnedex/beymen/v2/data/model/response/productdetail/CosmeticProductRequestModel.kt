/*
 * Gson-serialized request naming a product and a list of field strings; storeId is 1 unless the
 * caller passes another value.
 */
package com.telnedex.beymen.v2.data.model.response.productdetail

import com.google.gson.annotations.SerializedName

data class CosmeticProductRequestModel(
    @SerializedName("productId")
    val productId : Int,
    @SerializedName("fields")
    val fields : List<String>,
    @SerializedName("storeId")
    val storeId : Int = 1
)
