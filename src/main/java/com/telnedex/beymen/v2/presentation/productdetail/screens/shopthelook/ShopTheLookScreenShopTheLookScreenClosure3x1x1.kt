package com.telnedex.beymen.v2.presentation.productdetail.screens.shopthelook

import com.telnedex.beymen.v2.data.model.response.shopthelook.ShopTheLookProductModel

// Grid item key built from the product id and its position
internal object ShopTheLookScreenShopTheLookScreenClosure3x1x1 : (Int, ShopTheLookProductModel) -> String {
    /**
     * The index is included so the same product id appearing twice still yields distinct keys,
     * e.g. "42 - 0" and "42 - 3".
     */
    override fun invoke(index: Int, product: ShopTheLookProductModel) = "${product.productId} - $index"
}
