/*
 * Fills a lazy list with one review card for each entry in uiState.reviews. While more pages load,
 * it adds a single footer item after them. Rows are keyed by orderId and variantId joined with an
 * underscore. Two reviews that share both ids would therefore produce the same key.
 */
package com.telnedex.beymen.v2.presentation.productReview

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.telnedex.beymen.v2.data.model.response.productReview.ProductReviewItem
import com.telnedex.beymen.v2.presentation.productReview.components.ProductPreviewSelectionCard

/*  İçerik + Load-More Lambda  */
/** yorumlar listesi */
internal class ProductReviewScreenProductReviewScreenClosure3x1x2x3(
    private val uiState: ProductReviewContract.UiState,
    private val onAction: (ProductReviewContract.UiAction) -> Unit
) : (LazyListScope) -> Unit {

    override fun invoke(scope: LazyListScope) = scope.run {

        /* normal satırlar  */
        itemsIndexed(
            items = uiState.reviews,
            // satır anahtarı: orderId_variantId
            key = { _, item: ProductReviewItem -> "${item.orderId}_${item.variantId}" },
            contentType = { _, _ -> null }
        ) { _, item ->

            /* modifier & stabil callback  */
            val cardModifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 24.dp, vertical = 16.dp)

            // A missing status falls back to 2, so the card always gets an id: null becomes 2,
            // while 0 stays 0.
            val safeStatusId = item.reviewStatusId ?: 2

            // Keying on onAction and item rebuilds the lambda only when one of them changes, so an
            // unchanged row keeps the same callback across recompositions.
            val onClick = remember(onAction, item) {
                {
                    onAction(
                        ProductReviewContract
                            .UiAction
                            .OnNavigateToProductReviewChoice(item)
                    )
                }
            }

            // If any of these fields is nullable, toString() gives the text "null" for a missing
            // value instead of failing.
            ProductPreviewSelectionCard(
                modifier          = cardModifier,
                brandName         = item.brand.toString(),
                productName       = item.productName.toString(),
                productImageUrl   = item.productImage.toString(),
                reviewStatusId    = safeStatusId,
                reviewStatusDescription = item.reviewStatusDesc.toString(),
                onCardClick       = onClick
            )
        }

        /* load-more tail footer  */
        if (uiState.isLoadingMore) {
            // Only while isLoadingMore is true, this single item is appended after every review
            // row.
            item(content = ComposableSingletons.loadingHeaderItem)
        }
    }
}
