/*
 * Wraps a JSON Success flag, a Message and a typed Result payload, each nullable and defaulting to
 * null.
 */
package com.telnedex.beymen.model.responses

import com.google.gson.annotations.SerializedName
import com.telnedex.beymen.model.GetFavoriteVariantModel

data class GetFavoriteVariantResponse (
        @SerializedName("Success")
        var isSuccess: Boolean? = null,
        @SerializedName("Message")
        var message: String? = null,
        @SerializedName("Result")
        var result: GetFavoriteVariantModel? = null
)
