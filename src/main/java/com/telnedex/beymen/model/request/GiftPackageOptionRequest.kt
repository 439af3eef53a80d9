/*
 * Holds one required, mutable flag; with no @SerializedName, Gson uses the property name as key.
 */
package com.telnedex.beymen.model.request

data class GiftPackageOptionRequest(
    var isMultipleGiftPackage: Boolean
)
