/*
 * Describes one filter group by its display name, display type and attribute entries, and can be
 * parceled between screens.
 */
package com.telnedex.beymen.model

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

import kotlinx.parcelize.Parcelize

@Parcelize
data class FilterModel(
    @SerializedName("DisplayName") private var displayName: String? = null,
    @SerializedName("AttributeDisplayType") private var attributeDisplayType: String? = null,
    @SerializedName("Attributes") var attributes: ArrayList<AttributeModel?>? = null,
    var displayNameWithCount: String? = null
) : Parcelable
