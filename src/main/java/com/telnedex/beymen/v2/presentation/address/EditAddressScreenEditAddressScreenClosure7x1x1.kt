/*
 * Suspend action that shows the given message as an ERROR popup via showPopupInSnackbar, using the
 * supplied context and view. It then sets errorMessage to null in the view model's mutable UI
 * state.
 */
package com.telnedex.beymen.v2.presentation.address

import android.content.Context
import android.view.View
import com.telnedex.beymen.v2.presentation.ui.components.popup.BeymenPopupData
import com.telnedex.beymen.v2.presentation.ui.components.popup.BeymenPopupTypes
import com.telnedex.beymen.v2.presentation.utils.showPopupInSnackbar
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

/**
 * Hata mesajını göster ve state'i güncelle
 */
class EditAddressScreenEditAddressScreenClosure7x1x1(
    private val context: Context,
    private val view: View,
    private val message: String,
    private val viewModel: EditAddressViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        showPopupInSnackbar(
            context = context,
            view = view,
            data = BeymenPopupData(
                type = BeymenPopupTypes.ERROR,
                message = message
            )
        )
        // update replaces the state atomically with a copy whose errorMessage is null, leaving the
        // other fields unchanged.
        viewModel.mutableUiState.update { it.copy(errorMessage = null) }
    }
}
