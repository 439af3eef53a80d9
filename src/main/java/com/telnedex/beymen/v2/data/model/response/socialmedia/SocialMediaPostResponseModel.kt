/*
 * Turns a social media post and its optional product list into an Android Parcel and builds it
 * back again. writeToParcel and Creator.createFromParcel must handle the fields in exactly the
 * same order. Each product is written and read by SocialMediaProducts' own methods, in line with
 * the post's fields. Nullable strings go through as null. Non-null fields are read back with !!,
 * so a null there throws.
 */
package com.telnedex.beymen.v2.data.model.response.socialmedia

import android.os.Parcel
import android.os.Parcelable

/**
 * The fields declared nullable here are exactly the ones createFromParcel reads without !!.
 */
data class SocialMediaPostResponseModel(
        val scode: String,
        val media_type: String,
        val media: String,
        val media2: String?,
        val video: String?,
        val insta_link: String,
        val insta_user: String,
        val like_count: String,
        val comment_count: String?,
        val caption_txt: String,
        val created_time: String,
        val products: List<SocialMediaProducts>?
        ) : Parcelable {

    /**
     * The order of these writes is the wire format; createFromParcel reads in the same sequence,
     * so adding or moving a field means changing both.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(scode)
        parcel.writeString(media_type)
        parcel.writeString(media)
        parcel.writeString(media2)
        parcel.writeString(video)
        parcel.writeString(insta_link)
        parcel.writeString(insta_user)
        parcel.writeString(like_count)
        parcel.writeString(comment_count)
        parcel.writeString(caption_txt)
        parcel.writeString(created_time)
        // Presence flag (0 = null, 1 = present), then size and the items
        val products = this.products
        if (products == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(products.size)
            for (product in products) {
                // Each product appends its eight strings with no marker between items, so the
                // reader splits them only by the size written above.
                product.writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<SocialMediaPostResponseModel> {
        override fun createFromParcel(parcel: Parcel): SocialMediaPostResponseModel {
            // The !! throws a NullPointerException if a null was written for a required field.
            val scode = parcel.readString()!!
            val mediaType = parcel.readString()!!
            val media = parcel.readString()!!
            val media2 = parcel.readString()
            val video = parcel.readString()
            val instaLink = parcel.readString()!!
            val instaUser = parcel.readString()!!
            val likeCount = parcel.readString()!!
            val commentCount = parcel.readString()
            val captionTxt = parcel.readString()!!
            val createdTime = parcel.readString()!!
            val products: ArrayList<SocialMediaProducts>?
            if (parcel.readInt() == 0) {
                products = null
            } else {
                val size = parcel.readInt()
                products = ArrayList(size)
                var i = 0
                // A size of 0 gives an empty list, not null.
                while (i != size) {
                    products.add(SocialMediaProducts.CREATOR.createFromParcel(parcel))
                    i++
                }
            }
            return SocialMediaPostResponseModel(scode, mediaType, media, media2, video, instaLink, instaUser,
                    likeCount, commentCount, captionTxt, createdTime, products)
        }

        override fun newArray(size: Int): Array<SocialMediaPostResponseModel?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SocialMediaPostResponseModel> = Creator()
    }

}
