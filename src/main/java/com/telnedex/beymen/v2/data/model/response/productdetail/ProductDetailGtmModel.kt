/*
 * Holds product attributes from the detail response, each mapped by Gson from the JSON key in its
 * SerializedName annotation; all are nullable strings except pyear.
 */
package com.telnedex.beymen.v2.data.model.response.productdetail

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable

/**
 * Pyear is typed Int, so its JSON value must parse as an integer, while the other keys stay plain
 * strings.
 */
@Serializable
data class ProductDetailGtmModel(
    @SerializedName("Pseas")
    val pseas : String?,
    @SerializedName("Pgen")
    val pgen : String?,
    @SerializedName("Pdsct")
    val pdsct : String?,
    @SerializedName("Pother")
    val pother : String?,
    @SerializedName("Pmaingroup")
    val pmaingroup : String?,
    @SerializedName("Pproductgroup")
    val pproductgroup : String?,
    @SerializedName("Pconsignment")
    val pconsignment : String?,
    @SerializedName("Pyear")
    val pyear : Int?
)
