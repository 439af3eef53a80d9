/*
 * Groups order lines with promotion lines and a product count, which default to none and zero.
 */
package com.telnedex.beymen.v2.presentation.checkout.components

import com.telnedex.beymen.model.GroupProductItemModel

data class OrderProductsCollection(
    val orderProducts: List<GroupProductItemModel>? = null,
    val promotionProducts: ArrayList<GroupProductItemModel>? = null,
    val productCount: Int = 0,
)
