/*
 * Recomputes the card's favorite flag from FavoriteManager and ignores the String it receives.
 */
package com.telnedex.beymen.v2.presentation.productlistv2

import androidx.compose.runtime.MutableState
import com.telnedex.beymen.model.responses.productListResponse.ProductListItem
import com.telnedex.beymen.utils.FavoriteManager

internal class ProductListCardFavoriteCheckHandler(
    private val product: ProductListItem,
    private val isFavorite: MutableState<Boolean>,
) : Function1<String, Unit> {
    override fun invoke(value: String) {
        val variantId =
            FavoriteManager.instance.findVariantId(
                product.productId.toString(),
            )
        // A null, empty or blank variant id means not favorite, and any other id means favorite.
        isFavorite.value = !variantId.isNullOrBlank()
    }
}
