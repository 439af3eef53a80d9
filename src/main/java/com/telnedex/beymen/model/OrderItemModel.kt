/*
 * Parcelable holder of one order id, read from the OrderID key.
 */
package com.telnedex.beymen.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
class OrderItemModel(
    @SerializedName("OrderID")
    val orderID: String? = null
) : Parcelable
