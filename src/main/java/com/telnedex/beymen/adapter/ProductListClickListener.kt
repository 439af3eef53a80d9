package com.telnedex.beymen.adapter

/**
 * Told which product of a product row was tapped; the id is null for an item without one.
 */
interface ProductListClickListener {
    fun onProductItemClicked(productId: Int?)
}
