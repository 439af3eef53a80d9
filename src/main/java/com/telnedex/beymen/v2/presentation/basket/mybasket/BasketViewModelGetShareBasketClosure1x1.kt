/*
 * Handles a share basket result by updating the loading flag and stored share URL in the UI state.
 * When the response carries a URL, it launches the system share sheet from the given context.
 */
package com.telnedex.beymen.v2.presentation.basket.mybasket

import android.content.Context
import android.content.Intent
import com.telnedex.beymen.model.responses.shareBasket.ShareBasketResponseModel
import com.telnedex.beymen.v2.data.util.network.NetworkResult
import kotlinx.coroutines.flow.update

/** Handles a share basket result and opens the share sheet with the basket link. */
internal class BasketViewModelGetShareBasketClosure1x1(
    private val viewModel: BasketViewModel,
    private val context: Context,
) : suspend (NetworkResult<ShareBasketResponseModel?>) -> Unit {

    override suspend fun invoke(result: NetworkResult<ShareBasketResponseModel?>) {
        when (result) {
            is NetworkResult.OnLoading -> viewModel.mutableUiState.update { it.copy(isLoading = true) }
            is NetworkResult.OnSuccess -> {
                // The URL is stored even when null, which clears any earlier link.
                viewModel.mutableUiState.update { currentState ->
                    currentState.copy(
                        isLoading = false,
                        shareBasketUrl = result.data?.Url,
                    )
                }
                // With no response or a null URL nothing is shared, though loading still ends.
                result.data?.Url?.let { link ->
                    val sendIntent: Intent = Intent().apply {
                        action = Intent.ACTION_SEND
                        // The shared text is a fixed message followed by the link.
                        putExtra(Intent.EXTRA_TEXT, "Sizin özel ürünler $link")
                        type = "text/plain"
                    }

                    // A null chooser title leaves the heading to the system default.
                    val shareIntent = Intent.createChooser(sendIntent, null)
                    context.startActivity(shareIntent)
                }
            }

            is NetworkResult.OnError -> viewModel.mutableUiState.update {
                it.copy(isLoading = false, errorMessage = result.message)
            }
        }
    }
}
