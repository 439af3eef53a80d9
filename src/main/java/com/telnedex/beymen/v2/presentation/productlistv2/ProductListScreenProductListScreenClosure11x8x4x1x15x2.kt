/*
 * Composable grid item content that renders the banner ad component for a captured video model and
 * forwards its two ad-id callbacks to the view model. The first callback sends an event with code
 * 1 and the second one with code 0. Both events carry the captured session id, which may be null.
 */
package com.telnedex.beymen.v2.presentation.productlistv2

import android.content.Context

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable

import com.telnedex.beymen.v2.analytics.EvvinixEvent
import com.telnedex.beymen.v2.presentation.productlistv2.components.DynamicVastVideoModel
import com.telnedex.beymen.v2.presentation.productlistv2.components.EvvinixBannerAdComponent

internal class ProductListScreenProductListScreenClosure11x8x4x1x15x2(
    private val context: Context,
    private val evvinixGridVideoModel: DynamicVastVideoModel,
    private val viewModel: ProductListViewModel,
    private val evvinixSessionId: String?
) : @Composable (LazyGridItemScope) -> Unit {
    @Composable
    override fun invoke(scope: LazyGridItemScope) {
        // The captured Context is passed straight through, and the second argument is always null
        // here.
        EvvinixBannerAdComponent(
            context,
            null,
            evvinixGridVideoModel,
            { adId: String ->
                viewModel.sendEvvinixEvent(
                    EvvinixEvent(1, evvinixSessionId, adId)
                )
            },
            { adId: String ->
                viewModel.sendEvvinixEvent(
                    EvvinixEvent(0, evvinixSessionId, adId)
                )
            }
        )
    }
}
