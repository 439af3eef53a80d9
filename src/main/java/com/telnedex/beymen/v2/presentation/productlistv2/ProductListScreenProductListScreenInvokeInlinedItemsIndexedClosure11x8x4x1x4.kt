/*
 * Draws one slider row cell of the lazy grid through ProductListDotSliderComponent, with 4 dp of
 * horizontal padding. The component gets the row's content items and two callbacks. The first
 * handles a tapped item and, for an ad banner, also sends an Evvinix event with 0 as its first
 * argument. The second always sends an event with 1 as its first argument for the item it is
 * given. Both events carry the same evvinixSessionId and go through the shared view model.
 */
package com.telnedex.beymen.v2.presentation.productlistv2

import android.content.Context
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.telnedex.beymen.model.ContentItemModel
import com.telnedex.beymen.v2.analytics.EvvinixEvent
import com.telnedex.beymen.v2.presentation.productlistv2.components.ProductListDotSliderComponent

class ProductListScreenProductListScreenInvokeInlinedItemsIndexedClosure11x8x4x1x4(
        private val items: List<List<ContentItemModel>>,
        private val context: Context,
        private val viewModel: ProductListViewModel,
        private val evvinixSessionId: String
) : @Composable (LazyGridItemScope, Int) -> Unit {
    @Composable
    override fun invoke(scope: LazyGridItemScope, index: Int) {
        ProductListDotSliderComponent(
            Modifier.padding(horizontal = 4.dp),
            items[index],
            { data ->
                // Opens the tapped item; ad banners also send a Evvinix event
                openContentItem(context, data)
                // isAdBanner is compared with true, so a null flag counts as not a banner. Both
                // checks must pass before the event is sent.
                if (data.adId != null && data.isAdBanner == true) {
                    viewModel.sendEvvinixEvent(
                        EvvinixEvent(
                            0,
                            evvinixSessionId,
                            data.adId
                        )
                    )
                }
            },
            { data ->
                viewModel.sendEvvinixEvent(
                    EvvinixEvent(
                        1,
                        evvinixSessionId,
                        data.adId
                    )
                )
            }
        )
    }
}
