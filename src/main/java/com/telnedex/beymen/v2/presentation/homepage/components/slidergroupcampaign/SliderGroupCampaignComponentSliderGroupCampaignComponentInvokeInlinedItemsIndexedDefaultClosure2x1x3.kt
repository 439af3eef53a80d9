/*
 * Renders one entry of the campaign category row: an item with a header becomes a CategoryItem,
 * highlighted when its index equals the shared categoryIndex state. Tapping it stores the new
 * index and, in a coroutine, scrolls the category row to that entry and resets the item pager to
 * its first page.
 */
package com.telnedex.beymen.v2.presentation.homepage.components.slidergroupcampaign

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState

import com.telnedex.beymen.v2.data.model.response.homepage.ItemList
import com.telnedex.beymen.v2.presentation.homepage.components.categorizedbanner.CategoryItem

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class SliderGroupCampaignComponentSliderGroupCampaignComponentInvokeInlinedItemsIndexedDefaultClosure2x1x3(
    private val items: List<ItemList>,
    private val categoryIndex: MutableIntState,
    private val coroutineScope: CoroutineScope,
    private val categoriesListState: LazyListState,
    private val itemsListState: PagerState
) {
    @Composable
    fun invoke(scope: LazyItemScope, index: Int) {
        // Items without a header render nothing here, so their index cannot be selected from this
        // row.
        items[index].header?.let {
            CategoryItem(
                it,
                (index == categoryIndex.intValue),
                {
                    coroutineScope.launch {
                        categoriesListState.animateScrollToItem(index)
                        // The reset runs only after the category animation returns, since both
                        // calls run in order in one coroutine.
                        itemsListState.scrollToPage(0)
                    }

                    // This update does not wait for the launched scrolls to finish.
                    categoryIndex.intValue = index
                }
            )
        }
    }
}
