/*
 * Holds two composable lambdas that draw loading placeholder cards for a lazy list, one for each
 * row and one full-width header, kept as object fields so each is created once and reused.
 */
package com.telnedex.beymen.v2.presentation.productReview

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.telnedex.beymen.v2.presentation.productReview.components.ProductPreviewSelectionCardLoading

/**
 * Both lambdas take LazyItemScope as receiver, so they fit item and items content slots; the row
 * lambda ignores its Int index.
 */
internal object ComposableSingletons {
    // Placeholder shown for each row of the list while reviews are loading
    val loadingListItem: @Composable LazyItemScope.(Int) -> Unit = {
        ProductPreviewSelectionCardLoading(modifier = Modifier.padding(vertical = 8.dp))
    }

    // Single full-width placeholder shown while loading
    val loadingHeaderItem: @Composable LazyItemScope.() -> Unit = {
        ProductPreviewSelectionCardLoading(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 8.dp)
        )
    }
}
