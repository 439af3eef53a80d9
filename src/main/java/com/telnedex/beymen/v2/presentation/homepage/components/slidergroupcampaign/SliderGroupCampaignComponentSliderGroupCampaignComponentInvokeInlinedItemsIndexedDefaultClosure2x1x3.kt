package com.telnedex.beymen.v2.presentation.homepage.components.slidergroupcampaign

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composer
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
) : (LazyItemScope, Int, Composer, Int) -> Unit {
    override fun invoke(scope: LazyItemScope, index: Int, composer: Composer, changed: Int) {
        // Record whether the scope and index changed so the item can be skipped
        var dirty = changed
        // These checks run only for parameters whose change state the caller left unset in
        // changed.
        if ((changed and 6) == 0) dirty = dirty or if (composer.K(scope)) 4 else 2
        if ((changed and 0x30) == 0) dirty = dirty or if (composer.d(index)) 32 else 16
        if (composer.o(dirty and 1, (dirty and 0x93) != 0x92)) {
            // Items without a header render nothing.
            items[index].header?.let {
                CategoryItem(
                    it,
                    (index == categoryIndex.d()),
                    {
                        // The launched calls run later; categoryIndex is set below without waiting
                        // for them.
                        coroutineScope.launch {
                            categoriesListState.f(index)
                            itemsListState.g(0)
                        }

                        categoryIndex.f(index)
                    },
                    composer,
                    0,
                    0,
                )
            }

            return
        }

        // Reached only when the composer reports this item can be skipped.
        composer.D()
    }
}
