/*
 * A serializable holder for an optional installment count and total price, both null by default.
 */
package com.telnedex.beymen.v2.presentation.utils.navigation.checkout

import kotlinx.serialization.Serializable

@Serializable
data class InstallmentOptionScreen(
    val installmentCount: Int? = null,
    val totalPrice:Double? = null

)
