/*
 * Request body asking about the availability of the listed product variants at one store.
 */
package com.telnedex.beymen.v2.data.model.request

import com.google.gson.annotations.SerializedName

data class CheckFastAvailabilityRequest(
    @SerializedName("storeId")
    val storeId: Int,
    @SerializedName("products")
    val products: List<CheckFastAvailabilityProducts>
)
