/*
 * Draws one web view content cell of the lazy grid. It passes the content model at the index and
 * the host activity to ProductListContentWebView, with 8 dp of horizontal padding.
 */
package com.telnedex.beymen.v2.presentation.productlistv2

import android.content.Context
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.telnedex.beymen.activity.HomeActivity
import com.telnedex.beymen.model.responses.productListResponse.ContentModel
import com.telnedex.beymen.v2.presentation.productlistv2.components.ProductListContentWebView

class ProductListScreenProductListScreenInvokeInlinedItemsClosure11x8x4x1x4(
        private val items: List<ContentModel>,
        private val context: Context
) : @Composable (LazyGridItemScope, Int) -> Unit {
    @Composable
    override fun invoke(scope: LazyGridItemScope, index: Int) {
        // The context is cast to HomeActivity, so this cell needs a grid hosted by that activity;
        // any other context throws ClassCastException here.
        ProductListContentWebView(
                contentModel = items[index],
                activityContext = context as HomeActivity,
                modifier = Modifier.padding(horizontal = 8.dp)
        )
    }
}
