/*
 * Represents one entry of a SelectionModel optionList, mapped by Gson from JSON and made
 * Parcelable by the kotlinx.parcelize plugin.
 */
package com.telnedex.beymen.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * noStock is a nullable Boolean, so an absent value is null rather than false and must be handled
 * on its own.
 */
@Parcelize
data class SelectionOptionModel(

    @SerializedName("AttributeOptionID")
    var attributeOptionID: String? = null,

    @SerializedName("VariantID")
    var variantID: String? = null,

    @SerializedName("CodeName")
    var codeName: String? = null,

    @SerializedName("ValueText")
    var valueText: String? = null,

    @SerializedName("DisplayOrder")
    var displayOrder: String? = null,

    @SerializedName("NoStock")
    var noStock: Boolean? = null

) : Parcelable
