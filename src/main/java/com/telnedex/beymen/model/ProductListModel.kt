/*
 * Holds one product entry read from JSON by Gson, with each field mapped from a capitalised key,
 * and lets it be passed between Android components as a Parcelable. writeToParcel and the private
 * Parcel constructor walk the fields in the same order. Strings go straight through writeString
 * and readString, and every other nullable value is preceded by a presence int. Adding or
 * reordering a field means changing both sides the same way, or later values are read from the
 * wrong offsets.
 */
package com.telnedex.beymen.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.telnedex.beymen.model.responses.ClassificationModel
import kotlinx.parcelize.parcelableCreator

/**
 * Every field is a nullable var defaulting to null, so Gson leaves missing keys as null and the
 * parcel code must handle null for each one.
 */
data class ProductListModel(
    @SerializedName("ID") var iD: String? = null,
    @SerializedName("FirstProductImageURL") var firstProductImageURL: String? = null,
    @SerializedName("SecondProductImageURL") var secondProductImageURL: String? = null,
    @SerializedName("FullSizeFirstProductImageURL") var fullSizeFirstProductImageURL: String? = null,
    @SerializedName("FullSizeSecondProductImageURL") var fullSizeSecondProductImageURL: String? = null,
    @SerializedName("BrandName") var brandName: String? = null,
    @SerializedName("ExternalSystemCode") var externalSystemCode: String? = null,
    @SerializedName("StrikeThroughPriceToShowOnScreen") var strikeThroughPriceToShowOnScreen: Double? = null,
    @SerializedName("ActualPriceToShowOnScreen") var actualPriceToShowOnScreen: Double? = null,
    @SerializedName("IsStrikeThroughPriceExists") var isStrikeThroughPriceExists: Boolean? = null,
    @SerializedName("DisplayName") var displayName: String? = null,
    @SerializedName("Classifications") var classifications: ArrayList<ClassificationModel>? = null,
    @SerializedName("IsPreOrder") var isPreOrder: Boolean? = null,
    @SerializedName("DiscountRate") var discountRate: Int? = null
    ) : Parcelable {
    // Nullable values are stored behind a presence flag: 0 = null, 1 = value follows
    private constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readDouble(),
        if (parcel.readInt() == 0) null else parcel.readDouble(),
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.createTypedArrayList(parcelableCreator<ClassificationModel>()),
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else parcel.readInt()
    ) {
    }

    /**
     * readString restores a null string by itself, so only the non-string fields need an explicit
     * flag here.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(iD)
        parcel.writeString(firstProductImageURL)
        parcel.writeString(secondProductImageURL)
        parcel.writeString(fullSizeFirstProductImageURL)
        parcel.writeString(fullSizeSecondProductImageURL)
        parcel.writeString(brandName)
        parcel.writeString(externalSystemCode)
        parcel.apply {
            // return@apply exits only this apply block, so the remaining fields are still written.
            // A price of 199.9 writes 1 then 199.9, while null writes a single 0 and the reader
            // then skips readDouble.
            strikeThroughPriceToShowOnScreen ?: run {
                writeInt(0)
                return@apply
            }
            writeInt(1)
            writeDouble(strikeThroughPriceToShowOnScreen!!)
        }
        parcel.apply {
            actualPriceToShowOnScreen ?: run {
                writeInt(0)
                return@apply
            }
            writeInt(1)
            writeDouble(actualPriceToShowOnScreen!!)
        }
        // Booleans take two ints: true writes 1 then 1, false writes 1 then 0, and null writes a
        // single 0.
        parcel.apply {
            isStrikeThroughPriceExists ?: run {
                writeInt(0)
                return@apply
            }
            writeInt(1)
            writeInt(if (isStrikeThroughPriceExists!!) 1 else 0)
        }
        parcel.writeString(displayName)
        parcel.apply {
            classifications ?: run {
                writeInt(0)
                return@apply
            }
            writeInt(1)
            // The size, then a 0 or 1 flag before each element, is the layout createTypedArrayList
            // reads back. A list [a, null] writes 1, 2, 1, a's fields, 0.
            writeInt(classifications!!.size)
            for (model: ClassificationModel? in classifications!!) {
                if (model == null) {
                    writeInt(0)
                    continue
                }
                writeInt(1)
                model.writeToParcel(this, flags)
            }
        }
        parcel.apply {
            isPreOrder ?: run {
                writeInt(0)
                return@apply
            }
            writeInt(1)
            writeInt(if (isPreOrder!!) 1 else 0)
        }
        // A discountRate of 15 writes 1 then 15, and the reader takes the second int as the value.
        parcel.apply {
            discountRate ?: run {
                writeInt(0)
                return@apply
            }
            writeInt(1)
            writeInt(discountRate!!)
        }
    }

    /**
     * Zero declares no special contents, such as file descriptors, in the written data.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android finds this static CREATOR field to rebuild instances, and createFromParcel reads
     * them back through the private constructor.
     */
    companion object CREATOR : Parcelable.Creator<ProductListModel> {
        override fun createFromParcel(parcel: Parcel): ProductListModel {
            return ProductListModel(parcel)
        }

        override fun newArray(size: Int): Array<ProductListModel?> {
            return arrayOfNulls(size)
        }
    }
}
