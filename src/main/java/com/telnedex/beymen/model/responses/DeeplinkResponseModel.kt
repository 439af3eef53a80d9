/*
 * Holds a deep link's page type and optional parameters, filled from JSON by Gson and Parcelable
 * for passing between Android components; the parameters go through DeepLinkParameterModel's own
 * parcel code behind a presence flag.
 */
package com.telnedex.beymen.model.responses

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import com.telnedex.beymen.model.DeepLinkParameterModel

data class DeeplinkResponseModel(
        @SerializedName("PageType")
        var pageType: String? = null,
        @SerializedName("Parameters")
        var parameters: DeepLinkParameterModel? = null
) : Parcelable {
        /**
         * Reads pageType, then the flag, then the parameters, mirroring writeToParcel; a flag of 0
         * leaves parameters null and reads nothing further.
         */
        constructor(parcel: Parcel) : this(
                parcel.readString(),
                // a leading 0/1 flag marks whether the parameters follow
                if (parcel.readInt() == 0) null else DeepLinkParameterModel.CREATOR.createFromParcel(parcel)) {
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeString(pageType)
                // Copied into a local so the null check can smart-cast, which the mutable property
                // itself does not allow.
                val parameters = this.parameters
                if (parameters == null) {
                        parcel.writeInt(0)
                } else {
                        parcel.writeInt(1)
                        parameters.writeToParcel(parcel, flags)
                }
        }

        override fun describeContents(): Int {
                return 0
        }

        companion object CREATOR : Parcelable.Creator<DeeplinkResponseModel> {
                override fun createFromParcel(parcel: Parcel): DeeplinkResponseModel {
                        return DeeplinkResponseModel(parcel)
                }

                override fun newArray(size: Int): Array<DeeplinkResponseModel?> {
                        return arrayOfNulls(size)
                }
        }
}
