/*
 * Builds the favourites list content as a function object over LazyListScope. It registers one
 * lazy row per favourite and hands key, content type and row rendering to three helper closures
 * that share the same list. The row closure also gets the context, view model, view, coroutine
 * scope and scroll state. A progress row is appended after the favourites when the UI state says
 * another page is loading.
 */
package com.telnedex.beymen.v2.presentation.basket.myfavourite

import android.content.Context
import android.view.View

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.State

import com.telnedex.beymen.v2.data.model.response.basket.FavouriteItem
import com.telnedex.beymen.v2.presentation.basket.myfavourite.favouritecard.FavouritesUiState

import kotlinx.coroutines.CoroutineScope

/**
 * Content of the favourites list: one row per favourite item, followed by a
 * loading row while the next page is being fetched.
 */
internal class MyFavouritesScreenMyFavouritesScreenClosure7x1(
    private val favoriteItems: List<FavouriteItem>,
    private val context: Context,
    private val viewModel: FavouritesViewModel,
    private val view: View,
    private val coroutineScope: CoroutineScope,
    private val scrollState: LazyListState,
    private val uiState: State<FavouritesUiState>,
) : Function1<LazyListScope, Unit> {
    override fun invoke(lazyListScope: LazyListScope) {
        // Keys combine index and productId, so they stay unique; an empty list emits no rows.
        lazyListScope.items(
            count = favoriteItems.size,
            key = MyFavouritesScreenMyFavouritesScreenInvokeInlinedItemsIndexedDefaultClosure7x1x1(
                favoriteItems
            ) { index: Int, item: FavouriteItem -> "$index-${item.productId}" },
            contentType = MyFavouritesScreenMyFavouritesScreenInvokeInlinedItemsIndexedDefaultClosure7x1x2(
                favoriteItems
            ),
            itemContent = { MyFavouritesScreenMyFavouritesScreenInvokeInlinedItemsIndexedDefaultClosure7x1x3(
                favoriteItems,
                context,
                viewModel,
                view,
                coroutineScope,
                scrollState
            ).invoke(this, it) }
        )
        // The state is read each time the content is built, so the progress row follows the flag.
        // For example, with 3 favourites and the flag true, the list holds 4 rows, and the
        // progress row is last.
        if (uiState.value.isPaginationLoading) {
            // The progress row is added with no key.
            lazyListScope.item(content = ComposableSingletonsMyFavouritesScreenKt.progressItem)
        }
    }
}
