/*
 * Groups two optional payment sections, read from capitalized JSON keys through Gson and passed
 * between Android components as a Parcelable.
 */
package com.telnedex.beymen.model

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

@Parcelize
data class MasterPassConfig(
    @SerializedName("MasterPassInfo")
    var masterPassInfo: MasterPassInfo? = null,
    @SerializedName("PaymentSettings")
    var paymentSettings: PaymentSettings? = null
) : Parcelable
