/*
 * Holds two progress flags and a product list that is null until one is supplied.
 */
package com.telnedex.beymen.v2.presentation.productdetail.screens.shopthelook

import com.telnedex.beymen.v2.data.model.response.shopthelook.ShopTheLookProductModel

data class ShopTheLookUiState(
    val isLoading: Boolean = false,
    val isListProcessCompleted: Boolean = false,
    val combineProducts: List<ShopTheLookProductModel>? = null,
)
