package com.telnedex.beymen.v2.presentation.utils.navigation.productdetail

import kotlinx.serialization.Serializable

/** The shop-the-look screen: the ids of the look's products and the page it was opened from. */
@Serializable
data class ShopTheLookRoute(
    val productIds: List<Int>? = null,
    val pageOpeningType: String? = null
)
