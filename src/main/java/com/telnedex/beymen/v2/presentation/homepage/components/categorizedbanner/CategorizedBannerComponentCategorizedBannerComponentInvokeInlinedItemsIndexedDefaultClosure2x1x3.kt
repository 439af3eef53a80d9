/*
 * Draws one category tab of a lazy row for the given index, but only when the matching bannerData
 * entry has sub-items and the item has a header. The tab whose index equals categoryIndex is drawn
 * as selected and writes its header into currentTab. A click reports the clicked header together
 * with the header held in currentTab. It then starts a coroutine that stores the new index in the
 * view model's state, scrolls the row to that tab and resets the banner pager to its first page.
 */
package com.telnedex.beymen.v2.presentation.homepage.components.categorizedbanner

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import com.telnedex.beymen.BeymenApplication
import com.telnedex.beymen.v2.data.model.response.homepage.HomePageResponseModel
import com.telnedex.beymen.v2.data.model.response.homepage.ItemList
import com.telnedex.beymen.v2.presentation.homepage.HomePageViewModel
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class CategorizedBannerComponentCategorizedBannerComponentInvokeInlinedItemsIndexedDefaultClosure2x1x3(
    private val items: List<out Any?>,
    private val bannerData: HomePageResponseModel,
    private val categoryIndex: Int,
    private val currentTab: AtomicReference<String?>,
    private val headerItems: ArrayList<ItemList>,
    private val coroutineScope: CoroutineScope,
    private val viewModel: HomePageViewModel,
    private val categoriesListState: LazyListState,
    private val itemsPagerState: PagerState,
) {

    @Composable
    fun invoke(scope: LazyItemScope, itemIndex: Int) {

        // Throws ClassCastException if the element at this index is not an ItemList.
        val itemList = items[itemIndex] as ItemList

        // The sub-item check reads bannerData.itemList rather than items, so both lists must line
        // up index for index.
        if (bannerData.itemList[itemIndex].subItemList.isNotEmpty()) {
            itemList.header?.let { title ->
                if (itemIndex == categoryIndex) {
                    // This runs during composition, so the header is written again on every
                    // recomposition of the selected tab.
                    currentTab.set(headerItems[itemIndex].header.toString())
                }
                CategoryItem(
                    title = title,
                    isSelected = itemIndex == categoryIndex,
                    onClick = {
                        BeymenApplication.analyticsV2.trackUserAction(headerItems[itemIndex].header.toString(), currentTab.get().orEmpty())

                        coroutineScope.launch {
                            // update retries its lambda until the state value is swapped in, so
                            // other fields of the state are kept as they are.
                            viewModel.dataState.update {
                                it.copy(categoryIndex = itemIndex)
                            }
                            categoriesListState.animateScrollToItem(itemIndex)
                            // animateScrollToItem suspends until its scroll ends, so the pager
                            // jumps back to page 0 only after the row has settled on the tab.
                            itemsPagerState.scrollToPage(0)
                        }
                    }
                )
            }
        }

    }

}
