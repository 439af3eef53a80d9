/*
 * Holds two Gson-parsed product lists, similar and combine, keyed by the annotation strings;
 * either stays null when absent.
 */
package com.telnedex.beymen.model.responses.wideEyes

import com.google.gson.annotations.SerializedName

data class WideEyesWidgetResponseModel (

        @SerializedName("SimiliarProducts") val similarProducts: List<WideEyesProductDetail>? = null,
        @SerializedName("CombineProducts") val combineProducts: List<WideEyesProductDetail>? = null

)
