/*
 * Carries segment identifiers, points as text and as Double for both instalment cases, a loyalty
 * flag, a message and page fields, all nullable and parcelable.
 */
package com.telnedex.beymen.model.responses.productDetail.productV2

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The Double points fields are nullable, so a missing amount (null) stays distinct from a zero
 * amount.
 */
@Parcelize
data class OneCardPointInfoCheckout(
    val CustomerSegment: String? = null,
    val CustomerSegmentCode: String? = null,
    val CustomerSegmentName: String? = null,
    val InstallmentPointsText: String? = null,
    val NonInstallmentPointsText: String? = null,
    val IsLoyaltyPoint:Boolean?=null,
    val OneCardMessage:String?=null,
    val InstallmentPoints:Double?=null,
    val NonInstallmentPoints:Double?=null,
    /** The points' information page: its title and address. */
    val title: String? = null,
    val detailFaqUrl: String? = null
    ):Parcelable
