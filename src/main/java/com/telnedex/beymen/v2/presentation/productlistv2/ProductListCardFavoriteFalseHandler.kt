/*
 * Clears the shared favorite flag on every call and ignores the String argument.
 */
package com.telnedex.beymen.v2.presentation.productlistv2

import androidx.compose.runtime.MutableState

internal class ProductListCardFavoriteFalseHandler(
    private val isFavorite: MutableState<Boolean>,
) : Function1<String, Unit> {
    override fun invoke(value: String) {
        isFavorite.value = false
    }
}
