/*
 * Fills a lazy list scope with five rows, each drawing the shared loadingListItem content,
 * whatever the number of reviews.
 */
package com.telnedex.beymen.v2.presentation.productReview

import androidx.compose.foundation.lazy.LazyListScope

// Yükleme iskeleti: 5 adet placeholder satırı
internal object ProductReviewScreenProductReviewScreenClosure3x1x2x1 : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        scope.items(5, itemContent = ComposableSingletons.loadingListItem)
    }
}
