/*
 * Holds the nested result of an add-cart-history reply: a nullable success flag and Id, made
 * parcelable by @Parcelize.
 */
package com.telnedex.beymen.model.responses

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class AddCartHistoryResult(
    @SerializedName("Success")
    var success : Boolean? = null,
    @SerializedName("Id")
    var id : String? = null,
):Parcelable
