/*
 * A suspend block that shows an error popup in a snackbar and then clears the view model's error
 * message. It ignores the coroutine scope it receives.
 */
package com.telnedex.beymen.v2.presentation.address

import android.content.Context
import android.view.View
import com.telnedex.beymen.v2.presentation.ui.components.popup.BeymenPopupData
import com.telnedex.beymen.v2.presentation.ui.components.popup.BeymenPopupTypes
import com.telnedex.beymen.v2.presentation.utils.showPopupInSnackbar
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

internal class AddressScreenAddressScreenClosure5x1x1(
    private val context: Context,
    private val view: View,
    private val text: String,
    private val viewModel: AddAddressViewModelV2,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        showPopupInSnackbar(
            context,
            view,
            BeymenPopupData(BeymenPopupTypes.ERROR, text)
        )
        // This runs only after showPopupInSnackbar returns. The update copies the current state
        // with errorMessage set to null and keeps every other field.
        viewModel.uiState.update { it.copy(errorMessage = null) }
    }
}
