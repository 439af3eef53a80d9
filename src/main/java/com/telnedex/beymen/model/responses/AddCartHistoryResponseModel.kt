/*
 * Wraps an add-cart-history reply: a success flag, a message and a nested result, each mapped from
 * a capitalized key and null by default.
 */
package com.telnedex.beymen.model.responses

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
class AddCartHistoryResponseModel(
    @SerializedName("Success")
    var isSuccess: Boolean? = null,
    @SerializedName("Message")
    var message: String? = null,
    @SerializedName("Result")
    var result: AddCartHistoryResult? = null,
) : Parcelable
