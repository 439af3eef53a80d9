/*
 * Implements a no-argument callback that opens a confirmation bottom sheet through
 * ComposableDialogManager. Confirming walks every option of every group in
 * viewModel.editedAttributes and passes each to updateOption, then refreshes the filters, closes
 * the sheet and pops the back stack. Cancelling only closes the sheet.
 */
package com.telnedex.beymen.v2.presentation.basket.myfavourite.edit

import android.content.Context

import androidx.navigation.NavController

import com.telnedex.beymen.v2.presentation.basket.myfavourite.FavouriteViewModel
import com.telnedex.beymen.v2.presentation.address.components.OnBackBottomSheet
import com.telnedex.beymen.v2.presentation.utils.bottomsheet.ComposableDialogManager

/**
 * The captured context, view model and NavController are read only when invoke runs, not when the
 * object is built.
 */
internal class FavoriteEditFilterScreenFavoriteEditFilterScreenClosure2x1(
    private val context: Context,
    private val viewModel: FavouriteViewModel,
    private val navController: NavController
) : () -> Unit {
    
    override fun invoke() {
        ComposableDialogManager.show(
            context = context,
            content = {
                OnBackBottomSheet(
                    title = "Filtreleri Temizle",
                    text = "Tüm filtreleri temizlemek istediğinizden emin misiniz?",
                    onLeavePageText = "TEMİZLE",
                    onContinueEditText = "VAZGEÇ",
                    onLeavePageClick = {
                        viewModel.editedAttributes.forEach {
                            // Options are visited group by group in list order; an option with a
                            // null id is passed as an empty string, and true is passed on every
                            // call.
                            it.value.forEach { option ->
                                viewModel.updateOption(option.id ?: "", true)
                            }
                        }
                        viewModel.refreshFilters()
                        ComposableDialogManager.dismiss()
                        navController.popBackStack()
                    },
                    onContinueEditClick = {
                        ComposableDialogManager.dismiss()
                    }
                )
            }
        )
    }
}
