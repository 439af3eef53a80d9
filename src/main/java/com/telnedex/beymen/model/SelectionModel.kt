/*
 * Describes one selectable attribute group read by Gson from capitalized JSON keys, with its
 * choices held as SelectionOptionModel entries.
 */
package com.telnedex.beymen.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Both optionList and the entries inside it may be null.
 */
@Parcelize
data class SelectionModel(
    @SerializedName("CodeName")
    var codeName: String? = null,

    @SerializedName("DisplayName")
    var displayName: String? = null,

    @SerializedName("DisplayOrder")
    var displayOrder: String? = null,

    @SerializedName("OptionList")
    var optionList: ArrayList<SelectionOptionModel?>? = null

) : Parcelable
