/*
 * Holds nullable segment code and name, points text and a loyalty flag.
 */
package com.telnedex.beymen.model.responses.productDetail.productV2

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class OneCardPointInfoCalculation(
    val CustomerSegmentCode: String? = null,
    val CustomerSegmentName: String? = null,
    val PointsText: String? = null,
    val IsLoyaltyPoint:Boolean?=null
):Parcelable
