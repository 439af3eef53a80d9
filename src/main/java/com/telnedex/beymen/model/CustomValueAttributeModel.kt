/*
 * Holds one attribute value record that Gson fills from the JSON keys given in the SerializedName
 * annotations, and that is passed between Android components as a Parcel. writeToParcel writes the
 * eight fields in a fixed order, and CREATOR.createFromParcel reads them back in that same order.
 * Any field that is added, removed or moved must change in both places at once, or every later
 * read gets the wrong value.
 */
package com.telnedex.beymen.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class CustomValueAttributeModel(

        @SerializedName("ID")
        var iD: String? = null,
        @SerializedName("AttributeID")
        var attributeID: String? = null,
        @SerializedName("CustomValueText")
        var customValueText: String? = null,
        @SerializedName("CodeName")
        var codeName: String? = null,
        @SerializedName("DisplayName")
        var displayName: String? = null,
        @SerializedName("IsVisibleToCustomer")
        var isVisibleToCustomer: Boolean? = null,
        @SerializedName("isClassification")
        var isClassification: Boolean? = null,
        @SerializedName("ActualValueText")
        var actualValueText: String? = null

) : Parcelable {

    /**
     * Returns 0 because only strings and ints are written, with no file descriptors.
     */
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(iD)
        writeString(attributeID)
        writeString(customValueText)
        writeString(codeName)
        writeString(displayName)
        // Nullable values are written as a presence flag followed by the value
        val visibleToCustomer = isVisibleToCustomer
        // Trace: null writes a single 0, true writes 1 then 1, and false writes 1 then 0, so a
        // false value stays different from a missing one.
        if (visibleToCustomer == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(if (visibleToCustomer) 1 else 0)
        }
        val classification = isClassification
        if (classification == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(if (classification) 1 else 0)
        }
        writeString(actualValueText)
    }

    companion object {

        @JvmField
        val CREATOR = object : Parcelable.Creator<CustomValueAttributeModel> {
            override fun createFromParcel(parcel: Parcel): CustomValueAttributeModel {
                // Kotlin evaluates named arguments in the order they are written, which here
                // matches the write order. For each Boolean, the first readInt is the presence
                // flag, and the second is read only when that flag is nonzero.
                return CustomValueAttributeModel(
                        iD = parcel.readString(),
                        attributeID = parcel.readString(),
                        customValueText = parcel.readString(),
                        codeName = parcel.readString(),
                        displayName = parcel.readString(),
                        isVisibleToCustomer = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                        isClassification = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                        actualValueText = parcel.readString()
                )
            }

            // Returns an array with every slot null, for the platform to fill when it reads arrays
            // of this type.
            override fun newArray(size: Int): Array<CustomValueAttributeModel?> {
                return arrayOfNulls(size)
            }
        }
    }
}
