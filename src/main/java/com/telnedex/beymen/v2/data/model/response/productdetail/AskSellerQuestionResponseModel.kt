/*
 * Gson model holding a single name read from the capitalised "Name" key.
 */
package com.telnedex.beymen.v2.data.model.response.productdetail

import com.google.gson.annotations.SerializedName

data class AskSellerQuestionResponseModel (
        @SerializedName("Name") var name : String? = null)
