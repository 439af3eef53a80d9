/*
 * Callback that receives the position of the product variant the user selects.
 */
package com.telnedex.beymen.adapter

interface ProductVariantListener {
    fun onProductVariantSelection(position:Int)

}
