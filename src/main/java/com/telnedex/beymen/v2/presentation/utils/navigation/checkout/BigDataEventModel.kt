package com.telnedex.beymen.v2.presentation.utils.navigation.checkout

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The checkout funnel's figures for the big data order events, handed from the basket to checkout
 * ("bigDataEventModel" extra); each is passed on in the order event's place of the same position.
 */
@Parcelize
data class BigDataEventModel(
    val cartId: Double? = null,
    val orderNumber: String? = null,
    val totalPrice: Double? = null,
    val discount: Float? = null
) : Parcelable
