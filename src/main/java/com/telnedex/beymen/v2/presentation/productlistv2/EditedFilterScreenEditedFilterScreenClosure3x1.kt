/*
 * Composable sheet content, meant to be passed to the dialog manager, that warns about leaving
 * with unsaved filter edits. Choosing to leave pops the back stack and then dismisses the sheet.
 * Choosing to keep editing only dismisses it, so the edited filters stay as they are.
 */
package com.telnedex.beymen.v2.presentation.productlistv2

import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import com.telnedex.beymen.v2.presentation.address.components.OnBackBottomSheet
import com.telnedex.beymen.v2.presentation.utils.bottomsheet.ComposableDialogManager

// Sheet content warning that unsaved filter edits will be lost.
internal class EditedFilterScreenEditedFilterScreenClosure3x1(
    private val navController: NavHostController,
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        OnBackBottomSheet(
            "D\u00fczenlemeniz Kaydedilmedi",
            "Filtreleri d\u00fczenleme i\u015fleminiz kaydedilmedi. Sayfadan ayr\u0131lmak istedi\u011finize emin misiniz?",
            "SAYFADAN AYRIL",
            "D\u00dcZENLEMEYE DEVAM ET",
            {
                // Navigation runs before the dismiss here, the reverse of the order used when
                // clearing filters.
                navController.popBackStack()
                ComposableDialogManager.dismiss()
            },
            {
                ComposableDialogManager.dismiss()
            },
        )
    }
}
