/*
 * Serializable wrapper for a cart item list that defaults to null when left out.
 */
package com.telnedex.beymen.v2.presentation.utils.navigation.checkout

import com.telnedex.beymen.model.CartItemModel
import kotlinx.serialization.Serializable

@Serializable
data class NonInstallmentOptionScreen(
    val cartItemModelList: List<CartItemModel>? = null
)
