/*
 * Carries a token and two deeplink strings, keyed by their JSON names, and makes them Parcelable.
 */
package com.telnedex.beymen.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class WorldPayResultResponse (
    @SerializedName("token") var token: String? = null,
    @SerializedName("worldmobilDeeplink") var worldmobilDeeplink: String? = null,
    @SerializedName("mobilsubeDeeplink") var mobilsubeDeeplink: String? = null
):Parcelable {

  /**
   * Strings are written in constructor order: token, then the two deeplinks. createFromParcel
   * reads them back by position, so both must change together.
   */
  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeString(token)
    parcel.writeString(worldmobilDeeplink)
    parcel.writeString(mobilsubeDeeplink)
  }

  override fun describeContents(): Int {
    return 0
  }

  companion object CREATOR : Parcelable.Creator<WorldPayResultResponse> {
    override fun createFromParcel(parcel: Parcel): WorldPayResultResponse {
      return WorldPayResultResponse(
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
      )
    }

    override fun newArray(size: Int): Array<WorldPayResultResponse?> {
      return arrayOfNulls(size)
    }
  }
}
