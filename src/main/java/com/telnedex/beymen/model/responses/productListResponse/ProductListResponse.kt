/*
 * Models a product-list result whose fields Gson fills from the JSON keys named in the
 * SerializedName annotations, and lets it travel between Android components as a Parcelable.
 * writeToParcel writes the fields in one fixed sequence, and CREATOR.createFromParcel reads them
 * back in exactly that sequence, so the two methods must always be edited together. Nullable
 * numbers, lists and nested objects are preceded by a 0/1 presence int; strings rely on
 * writeString/readString carrying null themselves. sliderList items and quickFilters go through
 * writeValue/readValue instead. toString shows only six of the fields.
 */
package com.telnedex.beymen.model.responses.productListResponse

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.telnedex.beymen.model.ContentContainerModel
import com.telnedex.beymen.model.ContentItemModel
import com.telnedex.beymen.model.QuickFilters
import kotlinx.parcelize.parcelableCreator

/**
 * Every property is nullable and defaults to null, so a response missing any key still
 * deserializes. createFromParcel calls this constructor positionally, so reordering or inserting
 * parameters here must be mirrored in its final call.
 */
class ProductListResponse(
    @field:SerializedName("ProductList") var productList: List<ProductListItem?>? = null,
    @field:SerializedName("TotalPageCount") var totalPageCount: Int? = null,
    @field:SerializedName("Filters") var filters: List<FiltersItem?>? = null,
    @field:SerializedName("TotalItemCount") var totalItemCount: Int? = null,
    @field:SerializedName("OrderOption") var orderOption: String? = null,
    @field:SerializedName("ContentList") var contentList: List<ContentModel?>? = null,
    @field:SerializedName("DirectRoutingLink") var directRoutingLink: String? = null,
    @field:SerializedName("CustomFilters") var customFilters: CustomFilterModel? = null,
    @field:SerializedName("Category") var category: String? = null,
    @field:SerializedName("ShareLink") var shareLink: String? = null,
    @field:SerializedName("CategoryId") var categoryID: Int? = null,
    @field:SerializedName("SliderList") var sliderList: List<ContentContainerModel?>? = null,
    @field:SerializedName("BannerList") var bannerList: List<ContentItemModel?>? = null,
    @field:SerializedName("QuickFilters") var quickFilters: QuickFilters? = null,
    @field:SerializedName("SubCategoryList") var subCategoryList: List<SubCategory?>? = null,

    @field:SerializedName("FuzzyHeadTitle")
    var fuzzyHeadTitle: String? = null,

    @field:SerializedName("FuzzyFullText")
    var fuzzyFullText: String? = null,

    @field:SerializedName("FuzzySearchLinkText")
    var fuzzySearchLinkText: String? = null,

    @field:SerializedName("FuzzySearchLinkUrl")
    var fuzzySearchLinkUrl: String? = null,

    @field:SerializedName("FuzzyCount")
    var fuzzyCount: Int? = null,

    @field:SerializedName("IsFuzzySearch")
    var isFuzzySearch: Boolean? = null,

    @field:SerializedName("EvvinixAdFilter")
    var evvinixAdFilter: EvvinixAdFilter? = null

) : Parcelable {
    // Returns 0 because the parcel carries no special objects such as file descriptors.
    override fun describeContents(): Int {
        return 0
    }

    // Prints productList, totalPageCount, filters, totalItemCount, orderOption and
    // directRoutingLink only. Lists appear through their own toString, and a null field appears as
    // the text null.
    override fun toString(): String {
        var sb = StringBuilder()
        sb.append("ProductListResponse{")
        sb.append("productList = '")
            .append(productList).append("'")
        sb.append(",totalPageCount = '")
            .append(totalPageCount).append("'")
        sb.append(",filters = '")
            .append(filters).append("'")
        sb.append(",totalItemCount = '")
            .append(totalItemCount).append("'")
        sb.append(",orderOption = '")
            .append(orderOption).append("'")
        sb.append(",directRoutingLink = '")
            .append(directRoutingLink).append("'")
        sb.append("}")
        return sb.toString()
    }

    // Nullable values are written as a presence flag (0/1) followed by the value
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // A list is written as flag 1, its size, then each element's own writeToParcel. For
        // example, two items give 1, 2, item0, item1, while a null list gives just 0. An empty
        // list gives 1, 0. Elements are dereferenced with !!, so every element of a non-null list
        // must itself be non-null or this throws NullPointerException.
        if (productList == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(productList!!.size)
            val iterator = productList!!.iterator()
            while (iterator.hasNext()) {
                iterator.next()!!.writeToParcel(dest, flags)
            }
        }
        // For example, totalPageCount = 5 is written as 1, 5, and null as a single 0. The reader
        // relies on that one-int versus two-int difference.
        if (totalPageCount == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(totalPageCount!!)
        }
        if (filters == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(filters!!.size)
            val iterator = filters!!.iterator()
            while (iterator.hasNext()) {
                iterator.next()!!.writeToParcel(dest, flags)
            }
        }
        if (totalItemCount == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(totalItemCount!!)
        }
        // No presence flag here: writeString records null itself, and readString returns it as
        // null.
        dest.writeString(orderOption)
        if (contentList == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(contentList!!.size)
            val iterator = contentList!!.iterator()
            while (iterator.hasNext()) {
                iterator.next()!!.writeToParcel(dest, flags)
            }
        }
        dest.writeString(directRoutingLink)
        if (customFilters == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // The nested model appends its own fields directly after the flag, so its layout
            // becomes part of this parcel's layout.
            customFilters!!.writeToParcel(dest, flags)
        }
        dest.writeString(category)
        dest.writeString(shareLink)
        if (categoryID == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(categoryID!!)
        }
        if (sliderList == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(sliderList!!.size)
            val iterator = sliderList!!.iterator()
            while (iterator.hasNext()) {
                // Unlike the other lists, slider items use writeValue, which writes a type tag
                // before each value. That means null elements are accepted here without !!.
                dest.writeValue(iterator.next())
            }
        }
        if (bannerList == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(bannerList!!.size)
            val iterator = bannerList!!.iterator()
            while (iterator.hasNext()) {
                iterator.next()!!.writeToParcel(dest, flags)
            }
        }
        // writeValue encodes null itself, so quickFilters needs no separate presence flag.
        dest.writeValue(quickFilters)
        if (subCategoryList == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(subCategoryList!!.size)
            val iterator = subCategoryList!!.iterator()
            while (iterator.hasNext()) {
                iterator.next()!!.writeToParcel(dest, flags)
            }
        }

        dest.writeString(fuzzyHeadTitle)
        dest.writeString(fuzzyFullText)
        dest.writeString(fuzzySearchLinkText)
        dest.writeString(fuzzySearchLinkUrl)

        if (fuzzyCount == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(fuzzyCount!!)
        }

        if (isFuzzySearch == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // A Boolean takes two ints when present: true is written as 1, 1 and false as 1, 0;
            // null is a single 0.
            dest.writeInt(if (isFuzzySearch!!) 1 else 0)
        }

        if (evvinixAdFilter == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            evvinixAdFilter!!.writeToParcel(dest, flags)
        }
    }

    // Reads fields in the same order writeToParcel wrote them. A mismatch in any step shifts every
    // read that follows, so later fields would receive another field's bytes.
    companion object CREATOR : Parcelable.Creator<ProductListResponse> {
        override fun createFromParcel(parcel: Parcel): ProductListResponse {
            // The first readInt is the presence flag. If it is nonzero, a size follows and then
            // exactly that many ProductListItem records.
            val productList: ArrayList<ProductListItem?>?
            if (parcel.readInt() == 0) {
                productList = null
            } else {
                val size = parcel.readInt()
                // Starts the list with capacity equal to the element count just read.
                productList = ArrayList(size)
                var i = 0
                while (i != size) {
                    productList.add(ProductListItem.CREATOR.createFromParcel(parcel))
                    ++i
                }
            }
            // The second readInt runs only when the flag is nonzero, matching the one-or-two-int
            // layout written for Int fields.
            val totalPageCount: Int? = if (parcel.readInt() == 0) null else parcel.readInt()
            val filters: ArrayList<FiltersItem?>?
            if (parcel.readInt() == 0) {
                filters = null
            } else {
                val size = parcel.readInt()
                filters = ArrayList(size)
                var i = 0
                while (i != size) {
                    filters.add(FiltersItem.CREATOR.createFromParcel(parcel))
                    ++i
                }
            }
            val totalItemCount: Int? = if (parcel.readInt() == 0) null else parcel.readInt()
            // Read at this point because orderOption was written right after totalItemCount.
            val orderOption: String? = parcel.readString()
            val contentList: ArrayList<ContentModel?>?
            if (parcel.readInt() == 0) {
                contentList = null
            } else {
                val size = parcel.readInt()
                contentList = ArrayList(size)
                var i = 0
                while (i != size) {
                    contentList.add(ContentModel.CREATOR.createFromParcel(parcel))
                    ++i
                }
            }
            val directRoutingLink: String? = parcel.readString()
            // Mirrors the flag-then-object layout written for customFilters, delegating the body
            // to CustomFilterModel's creator.
            val customFilters: CustomFilterModel? =
                if (parcel.readInt() == 0) null else CustomFilterModel.CREATOR.createFromParcel(
                    parcel
                )
            val category: String? = parcel.readString()
            val shareLink: String? = parcel.readString()
            val categoryID: Int? = if (parcel.readInt() == 0) null else parcel.readInt()
            val sliderList: ArrayList<ContentContainerModel?>?
            if (parcel.readInt() == 0) {
                sliderList = null
            } else {
                val size = parcel.readInt()
                sliderList = ArrayList(size)
                var i = 0
                while (i != size) {
                    // Each element is read with readValue using this class's class loader, which
                    // is needed to resolve the written Parcelable type. The result is cast to
                    // ContentContainerModel?, so a null written by writeValue comes back as null.
                    sliderList.add(parcel.readValue(ProductListResponse::class.java.classLoader) as ContentContainerModel?)
                    ++i
                }
            }
            val bannerList: ArrayList<ContentItemModel?>?
            if (parcel.readInt() == 0) {
                bannerList = null
            } else {
                val size = parcel.readInt()
                bannerList = ArrayList(size)
                var i = 0
                while (i != size) {
                    // parcelableCreator supplies ContentItemModel's CREATOR. It reads back what
                    // each element's writeToParcel produced when the list was written.
                    bannerList.add(parcelableCreator<ContentItemModel>().createFromParcel(parcel))
                    ++i
                }
            }
            // Matches the writeValue call for quickFilters; the cast yields null when a null was
            // written.
            val quickFilters: QuickFilters? =
                parcel.readValue(ProductListResponse::class.java.classLoader) as QuickFilters?
            val subCategoryList: ArrayList<SubCategory?>?
            if (parcel.readInt() == 0) {
                subCategoryList = null
            } else {
                val size = parcel.readInt()
                subCategoryList = ArrayList(size)
                var i = 0
                while (i != size) {
                    // SubCategory records are read back-to-back with no per-element flag, matching
                    // the loop that wrote them with writeToParcel.
                    subCategoryList.add(SubCategory.CREATOR.createFromParcel(parcel))
                    ++i
                }
            }

            // These four strings come straight after subCategoryList, in the same order they were
            // written.
            val fuzzyHeadTitle: String? = parcel.readString()
            val fuzzyFullText: String? = parcel.readString()
            val fuzzySearchLinkText: String? = parcel.readString()
            val fuzzySearchLinkUrl: String? = parcel.readString()
            val fuzzyCount: Int? = if (parcel.readInt() == 0) null else parcel.readInt()
            // After a nonzero flag, any nonzero second int decodes as true; only 0 gives false.
            val isFuzzySearch: Boolean? =
                if (parcel.readInt() == 0) null else parcel.readInt() != 0
            val evvinixAdFilter: EvvinixAdFilter? =
                if (parcel.readInt() == 0) null else EvvinixAdFilter.CREATOR.createFromParcel(parcel)

            // Arguments are positional and must follow the constructor's parameter order exactly.
            // Types line up, so swapping two values of the same type, such as category and
            // shareLink, would compile but silently mix up the fields.
            return ProductListResponse(
                productList,
                totalPageCount,
                filters,
                totalItemCount,
                orderOption,
                contentList,
                directRoutingLink,
                customFilters,
                category,
                shareLink,
                categoryID,
                sliderList,
                bannerList,
                quickFilters,
                subCategoryList,
                fuzzyHeadTitle,
                fuzzyFullText,
                fuzzySearchLinkText,
                fuzzySearchLinkUrl,
                fuzzyCount,
                isFuzzySearch,
                evvinixAdFilter
            )
        }

        /**
         * Lets the Parcelable framework allocate typed arrays; every slot starts as null.
         */
        override fun newArray(size: Int): Array<ProductListResponse?> {
            return arrayOfNulls(size)
        }
    }
}
