/*
 * Product attributes that Gson reads from short P-prefixed keys and that are parcelled with the
 * product.
 */
package com.telnedex.beymen.model.responses.productDetail

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * No field has a default, so Kotlin callers must pass each one; only the year is numeric.
 */
@Parcelize
data class GtmModel(
    @SerializedName("Pgen")
    val pgen: String?,
    @SerializedName("Pdsct")
    val pdsct: String?,
    @SerializedName("Pother")
    val pother: String?,
    @SerializedName("Pmaingroup")
    val pmaingroup: String?,
    @SerializedName("Pproductgroup")
    val pproductgroup: String?,
    @SerializedName("Pconsignment")
    val pconsignment: String?,
    @SerializedName("Pseas")
    val pseas: String?,
    @SerializedName("Pyear")
    val pyear: Int?
) : Parcelable
