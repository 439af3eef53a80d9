/*
 * Holds the products listed under the JSON key NonFastProducts, plus a popup title and
 * description, and converts that product list into CheckDeliveryChangesResponse objects.
 */
package com.telnedex.beymen.v2.data.model.response

import com.google.gson.annotations.SerializedName
import com.telnedex.beymen.model.responses.CheckDeliveryChangesResponse

data class NonFastProduct(
    @SerializedName("NonFastProducts")
    val changedFastDeliveryProducts: List<ChangedFastDeliveryProduct>? = null,
    @SerializedName("PopupTitle")
    val popupTitle: String? = null,
    @SerializedName("PopupDescription")
    val popupDescription: String? = null
) {
    fun toListCheckDeliveryChangesResponse(): ArrayList<CheckDeliveryChangesResponse> {
        val checkDeliveryChangesResponse = arrayListOf<CheckDeliveryChangesResponse>()
        // orEmpty turns a null list into an empty result instead of a failure; each entry is
        // converted by its own toCheckDeliveryChangesResponse, and the input order is kept.
        changedFastDeliveryProducts.orEmpty().forEach {
            checkDeliveryChangesResponse.add(it.toCheckDeliveryChangesResponse())
        }
        return checkDeliveryChangesResponse
    }
}
