/*
 * Carries one subcategory entry of a product-list response, deserialized by Gson and made
 * Parcelable; writeToParcel and the private Parcel constructor must walk the four fields in the
 * same order.
 */
package com.telnedex.beymen.model.responses.productListResponse

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Every property defaults to null, so Kotlin also generates a no-argument constructor for it on
 * the JVM.
 */
data class SubCategory(
    @SerializedName("CategoryId") val categoryId: Int? = null,
    @SerializedName("SubCategoryDisplayName") val subCategoryDisplayName: String? = null,
    @SerializedName("SubCategoryFriendlyName") val subCategoryFriendlyName: String? = null,
    @SerializedName("SubCategoryId") val subCategoryId: Int? = null
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Nullable values are written as a presence flag followed by the value
        if (categoryId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // For a categoryId of 5 this writes 1 then 5; null writes only a single 0.
            parcel.writeInt(categoryId)
        }
        parcel.writeString(subCategoryDisplayName)
        parcel.writeString(subCategoryFriendlyName)
        if (subCategoryId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(subCategoryId)
        }
    }

    /**
     * Reads the flag first and takes the next int only when the flag is nonzero, so null fields
     * consume one int and present ones two.
     */
    private constructor(parcel: Parcel) : this(
        categoryId = if (parcel.readInt() == 0) null else parcel.readInt(),
        subCategoryDisplayName = parcel.readString(),
        subCategoryFriendlyName = parcel.readString(),
        subCategoryId = if (parcel.readInt() != 0) parcel.readInt() else null
    )

    companion object CREATOR : Parcelable.Creator<SubCategory> {
        override fun createFromParcel(parcel: Parcel): SubCategory {
            return SubCategory(parcel)
        }

        override fun newArray(size: Int): Array<SubCategory?> {
            return arrayOfNulls(size)
        }
    }
}
