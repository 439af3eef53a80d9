/*
 * Holds installment details for a product and flattens them into an Android Parcel. writeToParcel
 * and Creator.createFromParcel must visit the fields in the same order. Each nullable Int or
 * Boolean goes in as a presence flag followed by its value, and strings go through writeString and
 * readString directly.
 */
package com.telnedex.beymen.model.responses.productDetail

import android.os.Parcel
import android.os.Parcelable

data class Installment(
    val HasInstallmentWarning: Boolean?,
    val InstallmentWarningText: String?,
    val Url: String?,
    val InstallmentCount: Int?
):Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        // A null Boolean writes a single 0, while false writes 1 then 0, so the reader can tell
        // null apart from false.
        if (HasInstallmentWarning == null)
            writeInt(0)
        else {
            writeInt(1)
            writeInt(if (HasInstallmentWarning) 1 else 0)
        }
        writeString(InstallmentWarningText)
        writeString(Url)
        if (InstallmentCount == null)
            writeInt(0)
        else {
            writeInt(1)
            writeInt(InstallmentCount)
        }
    }

    override fun describeContents() = 0
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Installment> = Creator()
    }

    class Creator : Parcelable.Creator<Installment> {
        override fun createFromParcel(parcel: Parcel) = with(parcel) {
            Installment(
                HasInstallmentWarning =
                if (readInt() == 0) null
                else readInt() != 0,
                InstallmentWarningText = readString(),
                Url = readString(),
                InstallmentCount =
                if (readInt() == 0) null
                else readInt()
            )
        }

        override fun newArray(size: Int): Array<Installment?> = arrayOfNulls(size)
    }
}
