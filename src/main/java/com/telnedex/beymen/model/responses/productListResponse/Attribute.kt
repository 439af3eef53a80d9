/*
 * Holds one filterable attribute from a product-list JSON response, filled by Gson through the
 * SerializedName keys, and lets it pass between Android components as a Parcelable. writeToParcel
 * and the Parcel constructor must stay in lockstep. Strings are written directly, while each
 * nullable Int or Boolean becomes a flag int plus an optional value int. CREATOR is the entry
 * point Android uses to rebuild instances and arrays.
 */
package com.telnedex.beymen.model.responses.productListResponse

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable and defaults to null, so a JSON key that is absent leaves its field
 * null.
 */
data class Attribute(@SerializedName("FriendlyUrl") var friendlyUrl: String? = null,
                     @SerializedName("DisplayName") var displayName: String? = null,
                     @SerializedName("Id") var id: Int? = null,
                     @SerializedName("CheckedOptionCount") var checkedOptionCount: Int? = null,
                     @SerializedName("IsSelectAllVisible") var isSelectAllVisible: Boolean? = null) :
        Parcelable {
    // Nullable values are preceded by a presence flag (0 = null, 1 = value follows)
    constructor(source: Parcel) : this(
        source.readString(),
        source.readString(),
        if (source.readInt() == 0) null else source.readInt(),
        if (source.readInt() == 0) null else source.readInt(),
        if (source.readInt() == 0) null else source.readInt() != 0
    )

    override fun describeContents() = 0

    override fun toString(): String{
        return "Attribute{" +
                "friendlyUrl = '" + friendlyUrl + '\'' +
                ",displayName = '" + displayName + '\'' +
                ",id = '" + id + '\'' +
                ",checkedOptionCount = '" + checkedOptionCount + '\'' +
                ",isSelectAllVisible = '" + "" + '\'' +
                "}"
    }

    /**
     * Write order is friendlyUrl, displayName, id, checkedOptionCount, isSelectAllVisible; for
     * example id = 7 writes 1 then 7, and id = null writes just 0.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest)
    {
        writeString(friendlyUrl)
        writeString(displayName)
        // Copying the var property into a local lets the null check smart-cast it to Int.
        val id = id
        if (id == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(id)
        }
        val checkedOptionCount = checkedOptionCount
        if (checkedOptionCount == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(checkedOptionCount)
        }
        val isSelectAllVisible = isSelectAllVisible
        if (isSelectAllVisible == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(if (isSelectAllVisible) 1 else 0)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Attribute> = object : Parcelable.Creator<Attribute> {
            override fun createFromParcel(source: Parcel): Attribute = Attribute(source)
            override fun newArray(size: Int): Array<Attribute?> = arrayOfNulls(size)
        }
    }
}
