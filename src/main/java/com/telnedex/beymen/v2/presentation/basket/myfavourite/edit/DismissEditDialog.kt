/*
 * Give-up action for the edit dialog; it only dismisses the dialog and changes no favourites.
 */
package com.telnedex.beymen.v2.presentation.basket.myfavourite.edit

import com.telnedex.beymen.v2.presentation.utils.bottomsheet.ComposableDialogManager

internal object DismissEditDialog : Function0<Unit> {
    override fun invoke() {
        ComposableDialogManager.dismiss()
    }
}
