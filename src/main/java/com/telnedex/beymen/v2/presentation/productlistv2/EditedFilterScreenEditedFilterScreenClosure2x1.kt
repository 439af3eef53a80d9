/*
 * Click handler that opens a two-button confirmation sheet through ComposableDialogManager.
 * Confirming clears filters in the view model, closes the sheet and leaves the screen by popping
 * the back stack. Cancelling only closes the sheet. Context, view model and nav controller are
 * captured at construction and used only when the handler runs.
 */
package com.telnedex.beymen.v2.presentation.productlistv2

import android.content.Context
import androidx.navigation.NavHostController
import com.telnedex.beymen.v2.presentation.address.components.OnBackBottomSheet
import com.telnedex.beymen.v2.presentation.utils.bottomsheet.ComposableDialogManager

// Asks for confirmation before clearing all filters.
internal class EditedFilterScreenEditedFilterScreenClosure2x1(
    private val context: Context,
    private val viewModel: ProductListViewModel,
    private val navController: NavHostController,
) : () -> Unit {

    override fun invoke() {
        ComposableDialogManager.show(context) {
            OnBackBottomSheet(
                "Filtreleri Temizle",
                "T\u00fcm filtreleri temizlemek istedi\u011finizden emin misiniz?",
                "TEM\u0130ZLE",
                "VAZGE\u00c7",
                {
                    viewModel.clearFilters(true)
                    ComposableDialogManager.dismiss()
                    // Popping after the dismiss means the sheet is closed before navigation leaves
                    // this screen.
                    navController.popBackStack()
                },
                {
                    ComposableDialogManager.dismiss()
                },
            )
        }
    }
}
