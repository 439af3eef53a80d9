/*
 * Grid-item lambda that draws one mix banner through EvvinixBannerAdComponent, passing the context
 * and banner, null as the third argument, and two closure objects built from the view model and
 * session id.
 */
package com.telnedex.beymen.v2.presentation.productlistv2

import android.content.Context
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import com.telnedex.beymen.v2.data.model.response.bannerAd.MixBannerItem
import com.telnedex.beymen.v2.presentation.productlistv2.components.EvvinixBannerAdComponent

class ProductListScreenProductListScreenClosure11x8x4x1x15x4(
    private val context: Context,
    private val banner: MixBannerItem,
    private val viewModel: ProductListViewModel,
    private val evvinixSessionId: String
) : @Composable (LazyGridItemScope) -> Unit {

    @Composable
    override fun invoke(scope: LazyGridItemScope) {
        // Both closure objects are created anew on each composition of this item.
        EvvinixBannerAdComponent(
            context,
            banner,
            null,
            ProductListScreenProductListScreenClosure11x8x4x1x15x4x1(viewModel, evvinixSessionId),
            ProductListScreenProductListScreenClosure11x8x4x1x15x4x2(viewModel, evvinixSessionId)
        )
    }
}
