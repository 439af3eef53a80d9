/*
 * Carries one row of stock data for a store location and variant, filled by Gson from the keys in
 * the annotations, and passes it between Android components as a Parcel. writeToParcel and
 * createFromParcel must handle the same fields in the same order. Each string takes one slot,
 * while the nullable Boolean takes one or two ints.
 */
package com.telnedex.beymen.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ProductStockStoreModel(
    @SerializedName("LokasyonID")
    var lokasyonID: String?=null,
    @SerializedName("LokasyonAdi")
    var lokasyonAdi: String?=null,
    @SerializedName("RenkAdi")
    var renkAdi: String?=null,
    @SerializedName("BedenAdi")
    var bedenAdi: String?=null,
    @SerializedName("Varyant")
    var varyant: String?=null,
    @SerializedName("AktifStok")
    var aktifStok: String?=null,
    @SerializedName("DigerStok")
    var digerStok: String?=null,
    @SerializedName("Bold")
    var isBold: Boolean?=null,
    @SerializedName("Barkod")
    var barkod: String?=null
):Parcelable
{
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(lokasyonID)
        parcel.writeString(lokasyonAdi)
        parcel.writeString(renkAdi)
        parcel.writeString(bedenAdi)
        parcel.writeString(varyant)
        parcel.writeString(aktifStok)
        parcel.writeString(digerStok)
        // nullable boolean: presence flag followed by the value
        val isBold = this.isBold
        // A null is written as a single 0, true as 1 then 1, and false as 1 then 0. The reader
        // uses the first int to decide whether a second one follows.
        if (isBold == null)
            parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeInt(if (isBold) 1 else 0)
        }
        parcel.writeString(barkod)
    }

    override fun describeContents(): Int {
        return 0
    }
    override fun toString(): String {
        // Lists or adapters that call toString show the location name, so lokasyonAdi must be
        // non-null whenever this is called; the !! throws otherwise.
        return lokasyonAdi!!
    }

    companion object CREATOR : Parcelable.Creator<ProductStockStoreModel> {
        override fun createFromParcel(parcel: Parcel): ProductStockStoreModel {
            return ProductStockStoreModel(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<ProductStockStoreModel?> {
            return arrayOfNulls(size)
        }
    }
}
