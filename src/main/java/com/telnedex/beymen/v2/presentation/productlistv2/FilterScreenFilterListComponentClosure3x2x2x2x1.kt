/*
 * Draws the select-all or remove-all row at the top of a filter's option list. Its tap handler
 * changes view-model state in one of two modes, chosen by isSelectedExcluding. In excluding mode
 * it drops the attribute's selectedAttributes entry and unchecks every option. Otherwise it drops
 * any pending entry, ensures an empty selectedAttributes entry and checks every option. Both paths
 * end with syncCheckedOptions on the captured attributes list.
 */
package com.telnedex.beymen.v2.presentation.productlistv2

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.telnedex.beymen.R
import com.telnedex.beymen.model.responses.productListResponse.AttributeOptionListItem
import com.telnedex.beymen.v2.presentation.ui.components.Divider
import com.telnedex.beymen.v2.presentation.ui.components.Medium500Text
import com.telnedex.beymen.v2.presentation.ui.theme.goldColor
import com.telnedex.beymen.v2.presentation.ui.theme.primaryTextColor

internal class FilterScreenFilterListComponentClosure3x2x2x2x1(
    private val viewModel: ProductListViewModel,
    private val searchQuery: MutableState<String>,
    private val isSelectedExcluding: Boolean?,
    private val attributes: List<AttributeOptionListItem>
) : @Composable (LazyItemScope) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope) {
        // Both conditions must hold. A null filter, a null attribute or a null isSelectAllVisible
        // hides the row, as does any non-blank search query. The divider below is hidden along
        // with the row.
        if (viewModel.getSelectedFilter()?.attribute?.isSelectAllVisible == true && searchQuery.value.isBlank()) {
            Row(
                Modifier
                    .fillMaxWidth()
                    .clickable {
                        // A null isSelectedExcluding is treated like false, so it takes the
                        // select-all branch.
                        if (isSelectedExcluding == true) {
                            // Removing the whole map entry, rather than single values, clears
                            // every exclusion for this attribute. The options are then unchecked
                            // in place, and refreshProducts runs only after both changes.
                            viewModel.selectedAttributes.remove(viewModel.getSelectedFilter()?.attribute?.friendlyUrl)
                            viewModel.getSelectedFilter()?.attributeOptionList?.forEach { it.isChecked = false }
                            viewModel.refreshProducts(true)
                            viewModel.syncCheckedOptions(attributes)
                        } else {
                            val attribute = viewModel.getSelectedFilter()?.attribute
                            // Pending selections for this attribute are dropped before select-all
                            // is applied, so they do not linger alongside it.
                            if (viewModel.pendingFilters.containsKey(attribute?.friendlyUrl)) viewModel.pendingFilters.remove(
                                attribute?.friendlyUrl
                            )
                            // With a null friendlyUrl nothing is stored, checked or refreshed, yet
                            // syncCheckedOptions below still runs. getOrPut keeps an existing list
                            // unchanged and only adds an empty one when the key is missing.
                            // Excluding mode stores excluded values in this list, so an empty list
                            // excludes nothing.
                            attribute?.friendlyUrl?.let { urlKey ->
                                viewModel.selectedAttributes.getOrPut(urlKey) { SnapshotStateList() }
                                viewModel.getSelectedFilter()?.attributeOptionList?.forEach { it.isChecked = true }
                                viewModel.refreshProducts(true)
                            }
                            viewModel.syncCheckedOptions(attributes)
                        }

                    },
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The label follows the mode: "Tümünü Kaldır" (remove all) in excluding mode,
                // "Tümünü Seç" (select all) otherwise.
                Medium500Text(
                    text = if (isSelectedExcluding == true) "Tümünü Kaldır" else "Tümünü Seç",
                    modifier = Modifier.padding(16.dp),
                    color = primaryTextColor,
                    fontSize = 13.sp,
                    lineHeight = 16.sp
                )
                // The gold check mark appears only in excluding mode.
                if (isSelectedExcluding == true) {
                    Image(
                        painter = painterResource(id = R.drawable.ic_check_gold),
                        contentDescription = null,
                        modifier = Modifier.padding(end = 16.dp),
                        colorFilter = ColorFilter.tint(goldColor)
                    )
                }
            }
            Divider(Modifier.padding(start = 16.dp))
        }
    }
}
