/*
 * Toggles the checked state of one option in one filter group of viewModel.editedAttributes. The
 * group is found by the captured entry's key and the option by its id.
 */
package com.telnedex.beymen.v2.presentation.basket.myfavourite.edit

import androidx.compose.runtime.snapshots.SnapshotStateList

import com.telnedex.beymen.v2.data.model.response.favorite.AttributeOption
import com.telnedex.beymen.v2.presentation.basket.myfavourite.FavouriteViewModel

internal class FavoriteEditFilterScreenFavoriteEditFilterScreenClosure4x1x1x1x1x1x1x1x1(
    private val viewModel: FavouriteViewModel,
    private val filter: Map.Entry<String, SnapshotStateList<AttributeOption>>,
    private val removeItem: AttributeOption
) : () -> Unit {
    
    override fun invoke() {
        val filterKey = filter.key
        // If no group exists under that key, the call does nothing.
        viewModel.editedAttributes[filterKey]?.let { optionList ->
            val updateIndex = optionList.indexOfFirst {
                // Only the first option with a matching id is changed; two null ids also count as
                // a match.
                it.id == removeItem.id
            }
            // The new value is isChecked != true, so null or false becomes true and true becomes
            // false. If no id matches, the list stays unchanged.
            if(updateIndex != -1) {
                // Toggle the checked state of the matching option
                optionList[updateIndex] = optionList[updateIndex].copy(isChecked = optionList[updateIndex].isChecked != true)
                // The element was already replaced inside the list, and the same list is stored
                // again under its key.
                viewModel.editedAttributes[filterKey] = optionList
            }
        }
    }
}
