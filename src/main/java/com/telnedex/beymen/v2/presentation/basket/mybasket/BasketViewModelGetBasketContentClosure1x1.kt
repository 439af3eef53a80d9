package com.telnedex.beymen.v2.presentation.basket.mybasket

import androidx.lifecycle.viewModelScope
import com.telnedex.beymen.model.LoyaltyCardModel
import com.telnedex.beymen.model.responses.CartResponseModel
import com.telnedex.beymen.v2.data.model.request.CheckFastAvailabilityProducts
import com.telnedex.beymen.v2.data.util.network.NetworkResult
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

internal class BasketViewModelGetBasketContentClosure1x1(
    private val viewModel: BasketViewModel
) : suspend (NetworkResult<*>) -> Unit {

    override suspend fun invoke(result: NetworkResult<*>) {
        when (result) {
            is NetworkResult.OnLoading -> {
                viewModel.mutableUiState.update { it.copy(isLoading = true, errorMessage = null) }
            }

            is NetworkResult.OnError -> {
                viewModel.mutableUiState.update {
                    it.copy(
                        isLoading = false,
                        errorMessage = result.message
                    )
                }
            }

            is NetworkResult.OnSuccess -> {
                // A null payload still clears loading and stores a null cart, which yields an
                // empty basket.
                val cartPayload = result.data as CartResponseModel?
                viewModel.mutableUiState.update {
                    it.copy(
                        isLoading = false,
                        errorMessage = null,
                        cartResponse = cartPayload
                    )
                }

                // Only items paid in a single installment are listed
                val basketItems = viewModel.mutableUiState.value.cartResponse
                    ?.cart
                    ?.groupProducts
                    ?.flatMap { it.productList.orEmpty() }
                    ?.filter { it.installmentCount == 1 }
                    .orEmpty()

                // basketItems feeds only the non-installment list; the empty flag is taken from the
                // whole cart, so a cart of installment products still counts as filled.
                viewModel.mutableUiState.update { it.copy(basketItems = basketItems) }
                val isBasketEmpty = cartPayload?.cart?.groupProducts?.all { it.productList.isNullOrEmpty() } ?: true
                viewModel.mutableUiState.update { it.copy(isBasketEmpty = isBasketEmpty) }

                // Takes the smallest non-null installment count across all products, so every
                // product's limit is respected, or 0 when none has one; unlike basketItems it is not
                // filtered to single-installment items.
                val installmentCount = viewModel.mutableUiState.value.cartResponse
                    ?.cart
                    ?.groupProducts
                    ?.flatMap { it.productList.orEmpty() }
                    ?.mapNotNull { it.installmentCount }
                    ?.minOrNull() ?: 0

                // Example: products with installment counts null, 3 and 1 give 1 here.
                viewModel.mutableUiState.update { it.copy(installmentCount = installmentCount) }

                // Without a OneCard discount on the cart, re-check OneCard when card info is cached
                if (cartPayload?.cart?.totalOneCardDiscount == 0.0 &&
                    viewModel.clientPreferences.getObject("oneCard", LoyaltyCardModel::class.java) != null
                ) {
                    // Runs only when the discount is exactly 0.0; a null cart or null discount
                    // skips the OneCard check.
                    viewModel.viewModelScope.launch(block = BasketViewModelOneCardCheckClosure(viewModel))
                }

                // Launched separately so the item count refresh does not block the availability
                // check below.
                viewModel.viewModelScope.launch { viewModel.loadBasketItemCount() }

                if (viewModel.mutableUiState.value.showFastAvailability) {
                    val fastRequest = cartPayload?.cart
                        ?.groupProducts
                        ?.flatMap { it.productList.orEmpty() }
                        ?.mapNotNull { item ->
                            val productId = item.productID
                            val productVariantId = item.variantID
                            // Products missing either id are dropped rather than failing the whole
                            // request.
                            if (productId != null && productVariantId != null) {
                                CheckFastAvailabilityProducts(
                                    productId = productId,
                                    variantId = productVariantId
                                )
                            } else {
                                null
                            }
                        }
                        .orEmpty()

                    // No availability request is sent when no product has both ids.
                    if (fastRequest.isNotEmpty()) {
                        viewModel.viewModelScope.launch(
                            block = BasketViewModelCheckFastAvailabilityClosure(viewModel, 1, fastRequest)
                        )
                    }
                }
            }
        }
    }
}
