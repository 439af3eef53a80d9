/*
 * Makes a holder for a favorites list Parcelable, but the list itself never crosses the Parcel.
 */
package com.telnedex.beymen.model

import android.os.Parcel
import android.os.Parcelable

class LocalFavoriteModel(): Parcelable {
    /**
     * Starts as an empty list, not null.
     */
    var favoriteList:List<FavoriteGetAllModel>? = ArrayList()

    // The favorite list is not parcelled; only a marker value is written
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(1)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<LocalFavoriteModel> {
        override fun createFromParcel(parcel: Parcel): LocalFavoriteModel {
            // Consumes the marker int so the read matches the write. The returned model always has
            // a fresh empty list, whatever list was parcelled.
            parcel.readInt()
            return LocalFavoriteModel()
        }

        override fun newArray(size: Int): Array<LocalFavoriteModel?> {
            return arrayOfNulls(size)
        }
    }

}
