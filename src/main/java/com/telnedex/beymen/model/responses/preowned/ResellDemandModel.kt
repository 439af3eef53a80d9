/*
 * Bundles Gson-parsed demand and OTP results as a Parcelable.
 */
package com.telnedex.beymen.model.responses.preowned

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.RawValue

@Parcelize
data class ResellDemandModel(
    @SerializedName("demandResult")
    var demandResult: @RawValue DemandResult,
    @SerializedName("isOtpRequired")
    var isOtpRequired: @RawValue OtpRequiredResult
) : Parcelable
