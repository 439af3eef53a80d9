/*
 * Describes one product attribute as six nullable strings, which Gson fills from JSON and which
 * can be passed between Android components as a Parcelable. The six-argument constructor sets
 * every field, and the empty constructor delegates to it with all nulls. createFromParcel feeds
 * the six strings back into the full constructor in the order writeToParcel wrote them.
 */
package com.telnedex.beymen.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class VisibleAttributeModel : Parcelable {

    @SerializedName("ID")
    var id: String? = null

    @SerializedName("ProductID")
    var productId: String? = null

    @SerializedName("CodeName")
    var codeName: String? = null

    @SerializedName("DisplayName")
    var displayName: String? = null

    @SerializedName("ImageUrl")
    var imageUrl: String? = null

    @SerializedName("ActualValueText")
    var actualValueText: String? = null

    constructor(
        id: String?,
        productId: String?,
        codeName: String?,
        displayName: String?,
        imageUrl: String?,
        actualValueText: String?
    ) {
        this.id = id
        this.productId = productId
        this.codeName = codeName
        this.displayName = displayName
        this.imageUrl = imageUrl
        this.actualValueText = actualValueText
    }

    /**
     * This field order is the parcel format. createFromParcel reads six strings by position, so
     * any reordering or added field must be mirrored there.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(productId)
        parcel.writeString(codeName)
        parcel.writeString(displayName)
        parcel.writeString(imageUrl)
        parcel.writeString(actualValueText)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<VisibleAttributeModel> {
        override fun createFromParcel(parcel: Parcel): VisibleAttributeModel {
            return VisibleAttributeModel(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<VisibleAttributeModel?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Creates an instance with all six fields null, so they can be assigned afterwards, for
     * example by Gson.
     */
    constructor() : this(null, null, null, null, null, null) {
    }
}
