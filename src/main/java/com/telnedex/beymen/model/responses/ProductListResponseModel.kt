/*
 * Carries a paged product-list API response, with its products, filters, top category, banners and
 * totals, and flattens it into an Android Parcel and back. writeToParcel and the CREATOR's
 * createFromParcel share one hand-written layout. Each field goes in declaration order, preceded
 * by an int presence flag (0 for null, 1 for present). Both sides must change together, field for
 * field.
 */
package com.telnedex.beymen.model.responses

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.telnedex.beymen.model.CategoryModel
import com.telnedex.beymen.model.ContentItemModel
import com.telnedex.beymen.model.FilterModel
import com.telnedex.beymen.model.ProductListModel
import kotlinx.parcelize.parcelableCreator

/**
 * Gson fills the fields from the capitalised JSON keys. Every field is nullable, so a missing key
 * or a null written to the parcel both end up as null here.
 */
data class ProductListResponseModel(
        @SerializedName("ProductList") var productList: ArrayList<ProductListModel>? = null,
        @SerializedName("Filters") var filters: ArrayList<FilterModel?>? = null,
        @SerializedName("TopCategory") var topCategory: CategoryModel? = null,
        @SerializedName("BannerList") var bannerList: ArrayList<ContentItemModel?>? = null,
        @SerializedName("TotalItemCount") var totalItemCount: Int? = null,
        @SerializedName("TotalPageCount") var totalPageCount: Int? = null) : Parcelable {

    companion object CREATOR : Parcelable.Creator<ProductListResponseModel> {
        override fun createFromParcel(parcel: Parcel): ProductListResponseModel {
            return ProductListResponseModel(
                    if (parcel.readInt() == 0) null else {
                        val size = parcel.readInt()
                        val list = ArrayList<ProductListModel>(size)
                        for (i in 0 until size) {
                            list.add(ProductListModel.CREATOR.createFromParcel(parcel))
                        }
                        list
                    },
                    if (parcel.readInt() == 0) null else {
                        val list = ArrayList<FilterModel?>()
                        // The range bound calls readInt once, when the loop starts, so the count
                        // is consumed before the first element. Each element then reads its own
                        // 0/1 flag.
                        for (i in 0 until parcel.readInt()) {
                            list.add(if (parcel.readInt() == 0) null else parcelableCreator<FilterModel>().createFromParcel(parcel))
                        }
                        list
                    },
                    if (parcel.readInt() == 0) null else CategoryModel.CREATOR.createFromParcel(parcel),
                    if (parcel.readInt() == 0) null else {
                        val list = ArrayList<ContentItemModel?>()
                        // This loop reads the same way as the filters loop: the count first, then
                        // a flag before each banner.
                        for (i in 0 until parcel.readInt()) {
                            list.add(if (parcel.readInt() == 0) null else parcelableCreator<ContentItemModel>().createFromParcel(parcel))
                        }
                        list
                    },
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    if (parcel.readInt() == 0) null else parcel.readInt())
        }

        override fun newArray(size: Int): Array<ProductListResponseModel?> = arrayOfNulls(size)
    }

    /**
     * The writes must mirror createFromParcel's reads exactly. Any extra, missing or reordered
     * write shifts every later read.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (productList == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(productList!!.size)
            for (i in productList!!) {
                i.writeToParcel(parcel, flags)
            }
        }
        if (filters == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(filters!!.size)
            for (i in filters!!) {
                // A null filter takes up only its 0 flag, and no object bytes follow it.
                if (i == null) parcel.writeInt(0) else {
                    parcel.writeInt(1)
                    i.writeToParcel(parcel, flags)
                }
            }
        }
        if (topCategory == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            topCategory!!.writeToParcel(parcel, flags)
        }
        if (bannerList == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(bannerList!!.size)
            for (i in bannerList!!) {
                if (i == null) parcel.writeInt(0) else {
                    parcel.writeInt(1)
                    i.writeToParcel(parcel, flags)
                }
            }
        }
        // For example, totalItemCount = 42 writes the ints 1 then 42, while null writes just 0.
        if (totalItemCount == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(totalItemCount!!)
        }
        if (totalPageCount == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(totalPageCount!!)
        }
    }

    /**
     * Returns 0 because no file descriptors are written into the parcel.
     */
    override fun describeContents() = 0
}
