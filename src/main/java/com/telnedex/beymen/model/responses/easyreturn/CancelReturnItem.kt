/*
 * Models one order item chosen for return or cancellation; @Serializable lets kotlinx encode it as
 * JSON, and @Parcelize generates the Parcelable code for passing it between Android components.
 */
package com.telnedex.beymen.model.responses.easyreturn

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/**
 * Fields with defaults can be left out when constructing an item.
 */
@Serializable
@Parcelize
data class CancelReturnItem(
    var orderItemId: Int,
    var reason: String,
    var reasonId: Int,
    var imagesToUpload: List<String>?,
    var customReasonDescription : String? = null,
    var cargoCode: String,
    var isReturnable : Boolean,
    var isAdd : Boolean,
    var shouldCustomDescription : Boolean,
    var shouldImageToUpload : Boolean,
    var IsFreeOfCharge: Boolean = false,
    var mainItemIds : List<Int>? = null,
): Parcelable
