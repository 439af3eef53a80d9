/*
 * Describes four kinds of placement request as variants of one sealed type, and lets each variant
 * be sent through an Android Parcel. Every variant writes its placementId first, then its own key
 * fields, then its filters as a count followed by one string list per inner group. Its CREATOR
 * reads the same fields back in the same order. A Parcel holds no field names, so the write order
 * in writeToParcel and the read order in createFromParcel must stay matched, or later fields are
 * read from the wrong bytes.
 */
package com.evvinix.sdk.sponsoredDisplays

import android.os.Parcel
import android.os.Parcelable

/**
 * Sealed base class defining valid placement configurations.
 */
sealed class SponsoredDisplayConfig : Parcelable {

    /**
     * 1. CUSTOM PLACEMENT
     * Used when a specific locationId tag is explicit.
     */
    data class CustomPlacement(
        val placementId: Int,
        /**
         * Example:
         * listOf(
         *     listOf("POD_4"),
         *     listOf("POD_3", "BRAND_1", "BRAND_2")
         * )
         */
        val filters: List<List<String>>,
        val locationId: String?
    ) : SponsoredDisplayConfig() {

        /**
         * Writes placementId, filters, then locationId, and createFromParcel below reads them in
         * exactly this order.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(placementId)

            // The group count goes first because the reader has no other way to know how many
            // string lists follow; for the two-group example above this writes 2, then a list of
            // one string, then a list of three.
            dest.writeInt(filters.size)
            filters.forEach { orGroup ->
                dest.writeStringList(orGroup)
            }

            // writeString accepts null, so a missing locationId stays null through the round trip.
            dest.writeString(locationId)
        }

        override fun describeContents(): Int = 0

        /**
         * Named CREATOR so that Android's Parcelable machinery finds it as the static CREATOR
         * field of this class.
         */
        companion object CREATOR : Parcelable.Creator<CustomPlacement> {
            override fun createFromParcel(parcel: Parcel): CustomPlacement {
                val placementId = parcel.readInt()

                val orGroupsCount = parcel.readInt()
                // Builds exactly orGroupsCount inner lists, one read each; a group that reads back
                // as null becomes an empty list rather than a null entry.
                val filters = List(orGroupsCount) {
                    parcel.createStringArrayList().orEmpty()
                }

                val locationId = parcel.readString()

                return CustomPlacement(
                    placementId = placementId,
                    filters = filters,
                    locationId = locationId
                )
            }

            /**
             * Lets the framework allocate typed arrays of this class, with every slot null until
             * filled.
             */
            override fun newArray(size: Int): Array<CustomPlacement?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * 2. CATEGORY SINGLE VALUE PLACEMENT
     * Explicitly requests a placement using a single category string code.
     */
    data class CategorySingle(
        val placementId: Int,
        val category: String,
        val filters: List<List<String>>
    ) : SponsoredDisplayConfig() {

        /**
         * Same layout as CustomPlacement, except that category sits between placementId and the
         * filters and there is no locationId.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(placementId)
            dest.writeString(category)

            dest.writeInt(filters.size)
            filters.forEach { orGroup ->
                dest.writeStringList(orGroup)
            }
        }

        override fun describeContents(): Int = 0

        companion object CREATOR : Parcelable.Creator<CategorySingle> {

            override fun createFromParcel(parcel: Parcel): CategorySingle {
                val placementId = parcel.readInt()
                // category is non-null in the constructor, so a null read from the parcel is
                // turned into an empty string.
                val category = parcel.readString().orEmpty()

                val orGroupsCount = parcel.readInt()
                val filters = List(orGroupsCount) {
                    parcel.createStringArrayList().orEmpty()
                }

                return CategorySingle(placementId, category, filters)
            }

            override fun newArray(size: Int): Array<CategorySingle?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * 3. CATEGORY MULTIPLE VALUE PLACEMENT
     * Explicitly requests a placement using multiple category string code.
     */
    data class CategoryMultiple(
        val placementId: Int,

        /**
         * Example:
         * listOf("X1", "X2")
         */
        val categories: List<String>,

        val filters: List<List<String>>
    ) : SponsoredDisplayConfig() {
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(placementId)
            // writeStringList stores its own length, so categories needs no separate count, unlike
            // the nested filters.
            dest.writeStringList(categories)

            dest.writeInt(filters.size)
            filters.forEach { orGroup ->
                dest.writeStringList(orGroup)
            }        }

        override fun describeContents(): Int = 0

        companion object CREATOR : Parcelable.Creator<CategoryMultiple> {
            override fun createFromParcel(parcel: Parcel): CategoryMultiple {
                val placementId = parcel.readInt()
                // Reads categories before the filter count to match writeToParcel; a null list
                // becomes empty.
                val categories = parcel.createStringArrayList().orEmpty()

                val orGroupsCount = parcel.readInt()
                val filters = List(orGroupsCount) {
                    parcel.createStringArrayList().orEmpty()
                }

                return CategoryMultiple(placementId, categories, filters)
            }

            override fun newArray(size: Int): Array<CategoryMultiple?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * 4. PRODUCT-BASED PLACEMENT
     * Used when a Product ID is explicit.
     */
    data class ProductBased(
        val placementId: Int,
        val productIds: List<String>,
        val filters: List<List<String>>
    ) : SponsoredDisplayConfig() {

        /**
         * Same layout as CategoryMultiple, with productIds in the place of categories.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(placementId)
            dest.writeStringList(productIds)

            dest.writeInt(filters.size)
            filters.forEach { orGroup ->
                dest.writeStringList(orGroup)
            }
        }

        override fun describeContents(): Int = 0

        companion object CREATOR : Parcelable.Creator<ProductBased> {
            override fun createFromParcel(parcel: Parcel): ProductBased {
                val placementId = parcel.readInt()
                // A null productIds list read back becomes empty, so the rebuilt object never
                // holds a null list.
                val productIds = parcel.createStringArrayList().orEmpty()

                val orGroupsCount = parcel.readInt()
                val filters = List(orGroupsCount) {
                    parcel.createStringArrayList().orEmpty()
                }

                return ProductBased(placementId, productIds, filters)
            }

            override fun newArray(size: Int): Array<ProductBased?> {
                return arrayOfNulls(size)
            }
        }
    }
}
