/*
 * Composable content for the delete confirmation dialog: it shows the selected count, wires
 * give-up to DismissEditDialog and wires delete to ConfirmEditDialog.
 */
package com.telnedex.beymen.v2.presentation.basket.myfavourite.edit

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import com.telnedex.beymen.v2.data.model.response.favorite.FavProduct
import com.telnedex.beymen.v2.presentation.basket.myfavourite.FavouriteViewModel

internal class EditScreenEditScreenClosure5x1(
    private val howManyItemSelected: State<Int>,
    private val viewModel: FavouriteViewModel,
    private val favoriteItems: List<FavProduct>
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // A new ConfirmEditDialog is built on each recomposition and captures the view model and
        // item list this content holds.
        EditDialogScreen(
            countOfSelectedItems = selectedCount(howManyItemSelected),
            onClickGiveUp = DismissEditDialog,
            onClickDelete = ConfirmEditDialog(viewModel, favoriteItems)
        )
    }
}
