/*
 * Handles one VAST network result for the single, non-grid video slot. On success, it reads the
 * first media file and the click-through of the first creative of the first ad and stores them as
 * evvinixVideoModel. A success without a media URL, and any error, set that slot to null. Loading
 * results leave the state untouched. Only the success branch calls resetLoading.
 */
package com.telnedex.beymen.v2.presentation.productlistv2

import android.util.Log
import com.telnedex.beymen.v2.data.model.response.gowitvideo.VastResponse
import com.telnedex.beymen.v2.data.util.network.NetworkResult
import com.telnedex.beymen.v2.presentation.productlistv2.components.DynamicVastVideoModel
import kotlinx.coroutines.flow.update

/**
 * Maps the first ad of a VAST response into the single dynamic VAST video model of the UI state.
 */
internal class ProductListViewModelFetchVastVideoContentClosure2x1(
    private val viewModel: ProductListViewModel
) : suspend (NetworkResult<VastResponse?>) -> Unit {

    override suspend fun invoke(result: NetworkResult<VastResponse?>) {
        when (result) {
            is NetworkResult.OnLoading -> {
                // Nothing to do while loading
            }

            is NetworkResult.OnSuccess -> {
                viewModel.resetLoading()
                val vastModel = result.data

                // Only the URL decides whether a model is stored. Height, width and click-through
                // may each be null without blocking it.
                val videoUrl = vastModel?.ad
                    ?.firstOrNull()
                    ?.inLine
                    ?.creatives
                    ?.creatives
                    ?.firstOrNull()
                    ?.linear
                    ?.mediaFiles
                    ?.mediaFiles
                    ?.firstOrNull()
                    ?.url
                // Height and width follow the same path as the URL, so all three describe the same
                // media file.
                val videoHeight = vastModel?.ad
                    ?.firstOrNull()
                    ?.inLine
                    ?.creatives
                    ?.creatives
                    ?.firstOrNull()
                    ?.linear
                    ?.mediaFiles
                    ?.mediaFiles
                    ?.firstOrNull()
                    ?.height
                val videoWidth = vastModel?.ad
                    ?.firstOrNull()
                    ?.inLine
                    ?.creatives
                    ?.creatives
                    ?.firstOrNull()
                    ?.linear
                    ?.mediaFiles
                    ?.mediaFiles
                    ?.firstOrNull()
                    ?.width
                // The click-through comes from the same linear creative's videoClicks, not from
                // the media file.
                val clickThrough = vastModel?.ad
                    ?.firstOrNull()
                    ?.inLine
                    ?.creatives
                    ?.creatives
                    ?.firstOrNull()
                    ?.linear
                    ?.videoClicks
                    ?.clickThrough

                // The ad id is read from the first ad even when no model is built from it.
                val adId = vastModel?.ad?.firstOrNull()?.id

                videoUrl?.let { url ->
                    viewModel.uiStateFlow.update {
                        it.copy(
                            evvinixVideoModel = DynamicVastVideoModel(
                                videoUrl = url,
                                height = videoHeight,
                                width = videoWidth,
                                link = clickThrough,
                                isVast = true,
                                adId = adId
                            )
                        )
                    }
                } ?: run {
                    // Clearing here keeps a video from an earlier result from staying on screen
                    // after a success that has no playable URL.
                    viewModel.uiStateFlow.update { it.copy(evvinixVideoModel = null) }
                }
            }

            is NetworkResult.OnError -> {
                Log.e("ProductListVM", "VAST video content fetch failed: ${result.message}")
                // The error message is logged and the slot is cleared, the same outcome as a
                // success with no URL.
                viewModel.uiStateFlow.update { it.copy(evvinixVideoModel = null) }
            }
        }
    }
}
