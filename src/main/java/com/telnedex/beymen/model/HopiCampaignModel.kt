/*
 * Describes a campaign entry and carries it between Android components through hand-written
 * Parcelable code. writeToParcel and createFromParcel must agree on one field order: the two
 * strings, then type, multiplier, limit and selected, then campaignEndTime. Reordering or adding a
 * field on one side only shifts every later read.
 */
package com.telnedex.beymen.model

import android.os.Parcel
import android.os.Parcelable

data class HopiCampaignModel(
    var code: String? = null,
    var description: String? = null,
    var type: Int? = null,
    var multiplier: Float? = null,
    var limit: Int? = null,
    var selected: Boolean? = null,
    var campaignEndTime: String? = null
) : Parcelable {
    // Nullable values are written as a presence flag (0/1) followed by the value
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(code)
        parcel.writeString(description)
        // Copied to a local so the null check smart-casts; the var property itself cannot be
        // smart-cast.
        val type = this.type
        if (type == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(type)
        }
        val multiplier = this.multiplier
        if (multiplier == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeFloat(multiplier)
        }
        val limit = this.limit
        if (limit == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(limit)
        }
        val selected = this.selected
        if (selected == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The Boolean is stored as an Int, 1 for true; on reading, any non-zero value becomes
            // true.
            parcel.writeInt(if (selected) 1 else 0)
        }
        parcel.writeString(campaignEndTime)
    }

    /**
     * Returns 0 because no file descriptors are written.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<HopiCampaignModel> {
        override fun createFromParcel(parcel: Parcel): HopiCampaignModel {
            // Each conditional reads the flag first and reads the value only when the flag is
            // non-zero. For example, a null limit is written as a single 0 and read back as null.
            return HopiCampaignModel(
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readFloat(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                parcel.readString()
            )
        }

        /**
         * Parcel uses this to allocate typed arrays, and every slot starts as null.
         */
        override fun newArray(size: Int): Array<HopiCampaignModel?> {
            return arrayOfNulls(size)
        }
    }
}
