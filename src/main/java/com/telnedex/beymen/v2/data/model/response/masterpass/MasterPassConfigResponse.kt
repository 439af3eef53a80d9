/*
 * Holds the MasterPass setup and payment settings read from a response; both default to null, so a
 * body missing either key still parses.
 */
package com.telnedex.beymen.v2.data.model.response.masterpass

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.telnedex.beymen.model.MasterPassInfo
import com.telnedex.beymen.model.PaymentSettings
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/**
 * Parcelize generates the Parcel code, so both nested model types must themselves be parcelable.
 */
@Parcelize
@Serializable
data class MasterPassConfigResponse(
    @SerializedName("MasterPassInfo")
    var masterPassInfo: MasterPassInfo? = null,
    @SerializedName("PaymentSettings")
    var paymentSettings: PaymentSettings? = null
) : Parcelable
