/*
 * Gson request body that lists product ids for a look; storeId defaults to 1.
 */
package com.telnedex.beymen.v2.data.model.request

import com.google.gson.annotations.SerializedName

/**
 * The alternate names let Gson read cityId and districtId as well as CityID and DistrictID, but it
 * always writes the capitalized names.
 */
data class ShopTheLookRequestModel(
    @SerializedName("productIds")
    val productIds: List<Int>,
    @SerializedName("storeId")
    val storeId: Int = 1,
    @SerializedName("CityID", alternate = ["cityId"])
    var cityID: String? = null,
    @SerializedName("DistrictID", alternate = ["districtId"])
    var districtID: String? = null,
)
