/*
 * Bundles six optional URL strings and passes them through a Parcel. writeToParcel writes them
 * from Delivery through PreOwnedStatus, and createFromParcel reads them by position in that same
 * order. A field that is added or moved must therefore be changed in the constructor call and in
 * the write list alike.
 */
package com.telnedex.beymen.model.responses.productDetail

import android.os.Parcel
import android.os.Parcelable

data class ContentUrl(
    val Delivery: String?,
    val OneCard: String?,
    val Shipment: String?,
    val SizeChartUrl: String?,
    val ShipmentAndDelivery: String?,
    val PreOwnedStatus: String?
):Parcelable
{
    companion object {
        @JvmField val CREATOR: Parcelable.Creator<ContentUrl> = object : Parcelable.Creator<ContentUrl> {
            // A null string written by writeString reads back as null, so absent URLs survive the
            // round trip.
            override fun createFromParcel(source: Parcel): ContentUrl = ContentUrl(
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString()
            )
            override fun newArray(size: Int): Array<ContentUrl?> = arrayOfNulls(size)
        }
    }

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(Delivery)
        writeString(OneCard)
        writeString(Shipment)
        writeString(SizeChartUrl)
        writeString(ShipmentAndDelivery)
        writeString(PreOwnedStatus)
    }
    override fun describeContents() = 0
}
