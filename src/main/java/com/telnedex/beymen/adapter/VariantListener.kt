/*
 * Declares the callback that receives a selected product variant's position.
 */
package com.telnedex.beymen.adapter

interface VariantListener {
    fun onProductVariantSelection(position: Int)
}
