/*
 * Gson-mapped summary of an order group: its item list, one representative item, a count held as
 * text and a total amount.
 */
package com.telnedex.beymen.model

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

/**
 * Parcelize lets the group, nested order items included, travel in a Bundle.
 */
@Parcelize
data class GroupedOrderItemModel(
    @SerializedName("OrderItemList") var orderItemList: List<OrderItemModel>? = null,
    @SerializedName("RepresentativeItem") var item: OrderItemModel? = null,
    @SerializedName("ItemCount") var itemCount: String? = null,
    @SerializedName("TotalAmount") var totalAmount: Double? = null
) : Parcelable
