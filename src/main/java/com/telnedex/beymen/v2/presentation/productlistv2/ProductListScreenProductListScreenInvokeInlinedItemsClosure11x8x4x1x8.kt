/*
 * Draws one image cell of the lazy grid. Glide loads the imageUrl of the item at the index and
 * crops it to fill the cell width, inset by 8 dp on each side. A tap runs a click closure built
 * from the context and that item.
 */
package com.telnedex.beymen.v2.presentation.productlistv2

import android.content.Context
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.dp
import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi
import com.bumptech.glide.integration.compose.GlideImage
import com.telnedex.beymen.R
import com.telnedex.beymen.model.ContentItemModel

class ProductListScreenProductListScreenInvokeInlinedItemsClosure11x8x4x1x8(
        private val items: List<ContentItemModel>,
        private val context: Context
) : @Composable (LazyGridItemScope, Int) -> Unit {
    /**
     * GlideImage in Glide's Compose integration is marked experimental, so this opt-in is needed
     * for the call to compile.
     */
    @OptIn(ExperimentalGlideComposeApi::class)
    @Composable
    override fun invoke(scope: LazyGridItemScope, index: Int) {
        // The sliderHeight dimension resource sets the minimum height, so the cell keeps that
        // height before the image loads. Padding comes after fillMaxWidth, so the inset is taken
        // from inside the full width. A null contentDescription makes accessibility services skip
        // the image.
        GlideImage(
                model = items[index].imageUrl,
                contentDescription = null,
                modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 8.dp)
                        .defaultMinSize(minHeight = dimensionResource(id = R.dimen.sliderHeight).value.dp)
                        .clickable(
                                onClick = ProductListScreenProductListScreenClosure11x8x4x1x13x1(context, items[index])
                        ),
                contentScale = ContentScale.Crop
        )
    }
}
