/*
 * Parcelable product entry linked to a social media post; pstid and both price fields are
 * nullable, the rest required.
 */
package com.telnedex.beymen.v2.data.model.response.homepage

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class SocialMediaProducts(
    val pname: String,
    val pinfo: String,
    val purl: String,
    val pimage: String,
    val pstid: String?,
    val pprice1: String?,
    val pprice2: String?,
    val pbrand: String
) : Parcelable
