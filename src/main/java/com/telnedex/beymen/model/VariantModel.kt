/*
 * A product variant record that Gson fills from JSON and that Android can pass as a Parcelable.
 * writeToParcel and createFromParcel must keep the same order: the iD flag and value,
 * externalSystemCode, barcode, then the productID flag and value.
 */
package com.telnedex.beymen.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class VariantModel(
    @SerializedName("ID")
    var iD: Int? = null,
    @SerializedName("ExternalSystemCode")
    var externalSystemCode: String? = null,
    @SerializedName("Barcode")
    var barcode: String? = null,
    @SerializedName("ProductID")
    var productID: Int? = null
) : Parcelable {

    // Nullable ints are written as a presence flag followed by the value
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            iD?.let { writeInt(1); writeInt(it) } ?: writeInt(0)
            writeString(externalSystemCode)
            writeString(barcode)
            productID?.let { writeInt(1); writeInt(it) } ?: writeInt(0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<VariantModel> {
        override fun createFromParcel(parcel: Parcel): VariantModel {
            // Each nullable int reads its flag first and reads a value only when the flag is
            // non-zero. For example, iD 7 is read from the ints 1 and 7, and a null iD from the
            // single int 0.
            return VariantModel(
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() != 0) parcel.readInt() else null
            )
        }

        override fun newArray(size: Int): Array<VariantModel?> {
            return arrayOfNulls(size)
        }
    }

}
