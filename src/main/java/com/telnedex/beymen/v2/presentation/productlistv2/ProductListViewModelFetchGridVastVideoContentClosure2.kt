/*
 * Collects the VAST result for one URL from the view model's ad repository and turns each returned
 * ad into a grid video model, placed at the position taken from the current ads response's
 * mix-video display order. The ad at index i takes display order entry i. Because collectLatest is
 * used, a newer emission cancels unfinished handling of an older one. On success,
 * evvinixGridVideoModels is replaced with the new list. On error, it is cleared. Loading emissions
 * change nothing.
 */
package com.telnedex.beymen.v2.presentation.productlistv2

import android.util.Log
import com.telnedex.beymen.v2.data.util.network.NetworkResult
import com.telnedex.beymen.v2.presentation.productlistv2.components.DynamicVastVideoModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update

/**
 * Loads the grid VAST video ads and places each one at the grid position given by the display order.
 */
internal class ProductListViewModelFetchGridVastVideoContentClosure2(
    private val viewModel: ProductListViewModel,
    private val vastUrl: String
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.evviNixSearchAdRepository.getVideoContent(vastUrl).collectLatest { result ->
            when (result) {
                is NetworkResult.OnLoading -> {}
                is NetworkResult.OnSuccess -> {
                    viewModel.resetLoading()
                    val vastModel = result.data
                    // The order is read once, from the state at the moment of success; if it is
                    // missing, the list is empty and every ad is skipped. Example: order [3, 8]
                    // with three ads puts ad 0 at 3, ad 1 at 8 and drops ad 2.
                    val displayOrder = viewModel.uiStateFlow.value.getAdsResponseModel?.mixVideoResponse?.displayOrder ?: emptyList()
                    val videoList = mutableListOf<DynamicVastVideoModel>()

                    // Ads without a matching display order entry are skipped
                    vastModel?.ad?.forEachIndexed { index, ad ->
                        val position = displayOrder.getOrNull(index) ?: return@forEachIndexed
                        // URL, height and width all come from the first media file of the first
                        // creative, so they describe the same file.
                        val url = ad.inLine?.creatives?.creatives?.firstOrNull()?.linear?.mediaFiles?.mediaFiles?.firstOrNull()?.url
                        val height = ad.inLine?.creatives?.creatives?.firstOrNull()?.linear?.mediaFiles?.mediaFiles?.firstOrNull()?.height
                        val width = ad.inLine?.creatives?.creatives?.firstOrNull()?.linear?.mediaFiles?.mediaFiles?.firstOrNull()?.width
                        val clickThrough = ad.inLine?.creatives?.creatives?.firstOrNull()?.linear?.videoClicks?.clickThrough
                        // Uses the first extension whose type is exactly "product", or null if
                        // there is none.
                        val product = ad.inLine?.extensions?.extension?.firstOrNull { it.type == "product" }?.product
                        // An ad without a media URL is dropped but still uses up its display order
                        // entry, so the ads after it keep their index-based positions.
                        if (url != null) {
                            videoList.add(DynamicVastVideoModel(
                                videoUrl = url,
                                height = height,
                                width = width,
                                link = clickThrough,
                                isVast = true,
                                isGrid = true,
                                displayOrder = position,
                                product = product,
                                adId = ad.id
                            ))
                        }
                    }
                    viewModel.uiStateFlow.update {
                        // An empty list is stored as null, so the state looks the same as after an
                        // error.
                        it.copy(evvinixGridVideoModels = videoList.ifEmpty { null })
                    }
                }
                is NetworkResult.OnError -> {
                    Log.e("ProductListVM", "VAST fetch error: ${result.message}")
                    viewModel.uiStateFlow.update { it.copy(evvinixGridVideoModels = null) }
                }
            }
        }
    }
}
