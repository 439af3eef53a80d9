/*
 * Handles submitting a card name. A blank name shows an error popup in a snackbar and stops there;
 * otherwise the callback receives the current text, read from shared state at click time.
 */
package com.telnedex.beymen.v2.presentation.checkout.payment.components

import android.content.Context
import android.view.View
import androidx.compose.runtime.MutableState
import com.telnedex.beymen.v2.presentation.ui.components.popup.BeymenPopupData
import com.telnedex.beymen.v2.presentation.ui.components.popup.BeymenPopupTypes
import com.telnedex.beymen.v2.presentation.utils.showPopupInSnackbar

internal class MasterPassComponentMasterpassComponentClosure1x1x1x1x4x2x1(
    private val outlinedText: MutableState<String>,
    private val context: Context,
    private val view: View,
    private val onAddedCardClick: (String) -> Unit
) : () -> Unit {
    override fun invoke() {
        when {
            // isBlank treats both empty text and whitespace-only text, such as three spaces, as
            // missing.
            outlinedText.value.isBlank() -> {
                showPopupInSnackbar(
                    context = context,
                    view = view,
                    data = BeymenPopupData(
                        type = BeymenPopupTypes.ERROR,
                        message = "Lütfen kartınıza bir isim veriniz."
                    )
                )
            }
            else -> {
                // The callback gets the untrimmed text, so leading or trailing spaces are kept.
                onAddedCardClick(outlinedText.value)
            }
        }
    }
}
