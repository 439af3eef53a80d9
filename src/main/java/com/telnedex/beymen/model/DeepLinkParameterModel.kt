/*
 * Holds a set of optional link parameters that Gson fills from JSON. The guid property is read
 * from the key "c", and onlyReducedPrice from "onlyReducedPrices". The object travels between
 * Android components as a Parcel. writeToParcel and CREATOR.createFromParcel use one shared field
 * order: nine strings, then a flag-prefixed Int, then a flag-prefixed Boolean, then the final
 * string. Both methods must change together, because a Parcel is read strictly in sequence and
 * carries no field names.
 */
package com.telnedex.beymen.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class DeepLinkParameterModel(

    @SerializedName("categoryId")
    var categoryId: String? = null,

    @SerializedName("title")
    var title: String? = null,

    @SerializedName("requestUrl")
    var requestUrl: String? = null,

    @SerializedName("searchKey")
    var searchKey: String? = null,

    @SerializedName("orderOption")
    var orderOption: String? = null,

    @SerializedName("currentFilterIDList")
    var currentFilterIDList: String? = null,

    @SerializedName("productId")
    var productId: String? = null,

    @SerializedName("customCss")
    var customCss: String? = null,

    @SerializedName("webViewUrl")
    var webViewUrl: String? = null,

    @SerializedName("messageId")
    var messageId: Int? = null,

    @SerializedName("onlyReducedPrices")
    var onlyReducedPrice: Boolean? = null,

    @SerializedName("c")
    var guid: String? = null

) : Parcelable {

    /**
     * Returns 0 because nothing written here is a file descriptor.
     */
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(categoryId)
        writeString(title)
        writeString(requestUrl)
        writeString(searchKey)
        writeString(orderOption)
        writeString(currentFilterIDList)
        writeString(productId)
        writeString(customCss)
        writeString(webViewUrl)
        // Nullable values are written as a presence flag followed by the value
        val message = messageId
        // Trace: null writes only 0, while a messageId of 0 writes 1 then 0. The flag is what lets
        // the reader tell a zero id from a missing one.
        if (message == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(message)
        }
        // Uses the same scheme as messageId: false writes 1 then 0, and true writes 1 then 1.
        val reducedOnly = onlyReducedPrice
        if (reducedOnly == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(if (reducedOnly) 1 else 0)
        }
        // guid is read last. If the reader takes the wrong number of ints before it, this string
        // comes from the wrong bytes.
        writeString(guid)
    }

    companion object {

        @JvmField
        val CREATOR = object : Parcelable.Creator<DeepLinkParameterModel> {
            override fun createFromParcel(parcel: Parcel): DeepLinkParameterModel {
                // The arguments are evaluated in the order written. Each flag-prefixed value does
                // its second readInt only when the first int is nonzero, which mirrors the one or
                // two ints written above.
                return DeepLinkParameterModel(
                    categoryId = parcel.readString(),
                    title = parcel.readString(),
                    requestUrl = parcel.readString(),
                    searchKey = parcel.readString(),
                    orderOption = parcel.readString(),
                    currentFilterIDList = parcel.readString(),
                    productId = parcel.readString(),
                    customCss = parcel.readString(),
                    webViewUrl = parcel.readString(),
                    messageId = if (parcel.readInt() == 0) null else parcel.readInt(),
                    onlyReducedPrice = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                    guid = parcel.readString()
                )
            }

            // Returns an array of nulls of the requested size, for the platform to fill when it
            // unparcels arrays.
            override fun newArray(size: Int): Array<DeepLinkParameterModel?> {
                return arrayOfNulls(size)
            }
        }
    }
}
