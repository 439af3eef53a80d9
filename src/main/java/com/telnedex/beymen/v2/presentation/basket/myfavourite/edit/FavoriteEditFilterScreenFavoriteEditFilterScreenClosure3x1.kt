/*
 * Supplies the composable content of a bottom sheet shown when filter edits were not saved.
 * Leaving the page replaces viewModel.editedAttributes with a new SnapshotStateMap rebuilt from
 * the oldEditedList snapshot, then pops the back stack and dismisses the dialog through
 * ComposableDialogManager. Continuing only dismisses the dialog. oldEditedList is read only when
 * the leave button is clicked, so the restore uses whatever value that state holds at that moment.
 */
package com.telnedex.beymen.v2.presentation.basket.myfavourite.edit

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.navigation.NavController

import com.telnedex.beymen.v2.data.model.response.favorite.AttributeOption
import com.telnedex.beymen.v2.presentation.basket.myfavourite.FavouriteViewModel
import com.telnedex.beymen.v2.presentation.address.components.OnBackBottomSheet
import com.telnedex.beymen.v2.presentation.utils.bottomsheet.ComposableDialogManager

/**
 * The class is itself a composable lambda, so invoke must be called from inside a composition.
 */
internal class FavoriteEditFilterScreenFavoriteEditFilterScreenClosure3x1(
    private val oldEditedList: MutableState<Map<String, List<AttributeOption>>>,
    private val navController: NavController,
    private val viewModel: FavouriteViewModel
) : @Composable () -> Unit {
    
    @Composable
    override fun invoke() {
        OnBackBottomSheet(
            title = "Düzenlemeniz Kaydedilmedi",
            text = "Filtreleri düzenleme işleminiz kaydedilmedi. Sayfadan ayrılmak istediğinize emin misiniz?",
            onLeavePageText = "SAYFADAN AYRIL",
            onContinueEditText = "DÜZENLEMEYE DEVAM ET",
            onLeavePageClick = {
                // Restore the filters as they were before editing
                viewModel.editedAttributes = SnapshotStateMap<String, SnapshotStateList<AttributeOption>>().apply {
                    // Each group is copied into a fresh SnapshotStateList, so later edits to
                    // viewModel.editedAttributes do not change the saved snapshot.
                    oldEditedList.value.forEach { option ->
                        val list = SnapshotStateList<AttributeOption>()
                        // A group whose saved list is empty is still restored, with its key mapped
                        // to an empty SnapshotStateList.
                        option.value?.let {
                            list.addAll(it)
                        }
                        // Only keys present in the snapshot are put, so a group that appeared
                        // during editing is absent from the restored map. For example, a snapshot
                        // with groups a and b restores exactly a and b, even if c was added
                        // meanwhile.
                        put(option.key, list)
                    }
                }
                navController.popBackStack()
                ComposableDialogManager.dismiss()
            },
            onContinueEditClick = {
                ComposableDialogManager.dismiss()
            }
        )
    }
}
