package com.telnedex.beymen.v2.presentation.basket.myfavourite.edit

import androidx.compose.runtime.MutableState
import androidx.navigation.NavController

import com.telnedex.beymen.v2.data.model.response.favorite.AttributeOption
import com.telnedex.beymen.v2.presentation.basket.myfavourite.FavouriteViewModel

internal class FavoriteEditFilterScreenFavoriteEditFilterScreenClosure4x1x2x1x1(
    private val oldEditedList: MutableState<Map<String, List<AttributeOption>>>,
    private val navController: NavController,
    private val viewModel: FavouriteViewModel
) : () -> Unit {
    
    override fun invoke() {
        // Edits are applied only when the current filters differ from the snapshot; unchanged
        // filters are left as they are.
        if(viewModel.editedAttributes != oldEditedList.value) {
            viewModel.refreshFilters()
            viewModel.applyFilters()
        }
        // Navigation happens whether or not the filters were applied.
        navController.popBackStack()
    }
}
