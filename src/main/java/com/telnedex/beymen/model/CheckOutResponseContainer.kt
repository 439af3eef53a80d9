/*
 * Carries a checkout reply that Gson fills from the Success, Message and Result keys, and
 * Parcelize lets it pass between Android components.
 */
package com.telnedex.beymen.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
class CheckOutResponseContainer(
    @SerializedName("Success")
    var isSuccess: Boolean? = null,
    @SerializedName("Message")
    var message: String? = null,
    @SerializedName("Result")
    var result: OrderCompletedModel? = null,
) : Parcelable
