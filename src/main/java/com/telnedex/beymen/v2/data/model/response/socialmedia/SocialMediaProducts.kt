/*
 * Writes a product linked to a social media post into a Parcel as eight strings in declaration
 * order and reads it back. SocialMediaPostResponseModel calls these methods for each item in its
 * products list.
 */
package com.telnedex.beymen.v2.data.model.response.socialmedia

import android.os.Parcel
import android.os.Parcelable

data class SocialMediaProducts(
        val pname: String,
        val pinfo: String,
        val purl: String,
        val pimage: String,
        val pstid: String?,
        val pprice1: String?,
        val pprice2: String?,
        val pbrand:String
):Parcelable {

    /**
     * pstid, pprice1 and pprice2 may be written as null, and they are read back without !!.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(pname)
        parcel.writeString(pinfo)
        parcel.writeString(purl)
        parcel.writeString(pimage)
        parcel.writeString(pstid)
        parcel.writeString(pprice1)
        parcel.writeString(pprice2)
        parcel.writeString(pbrand)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<SocialMediaProducts> {
        override fun createFromParcel(parcel: Parcel): SocialMediaProducts {
            // The reads are positional and must match the write order; the first four and the last
            // use !! and throw if a null was written.
            return SocialMediaProducts(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<SocialMediaProducts?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SocialMediaProducts> = Creator()
    }

}
