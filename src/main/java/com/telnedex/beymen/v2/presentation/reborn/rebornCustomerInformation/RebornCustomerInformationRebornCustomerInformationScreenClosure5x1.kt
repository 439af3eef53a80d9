/*
 * A suspend effect body that shows the current UI state's error message as an error popup in a
 * snackbar attached to the given view. It needs the activity context and view captured at
 * construction, and it reads the state only when it runs.
 */
package com.telnedex.beymen.v2.presentation.reborn.rebornCustomerInformation

import android.content.Context
import android.view.View
import androidx.compose.runtime.State
import com.telnedex.beymen.v2.presentation.reborn.rebornCustomerInformation.RebornCustomerInformationContract.UiState
import com.telnedex.beymen.v2.presentation.ui.components.popup.BeymenPopupData
import com.telnedex.beymen.v2.presentation.ui.components.popup.BeymenPopupTypes
import com.telnedex.beymen.v2.presentation.utils.showPopupInSnackbar
import kotlinx.coroutines.CoroutineScope

internal class RebornCustomerInformationRebornCustomerInformationScreenClosure5x1(
    private val activityContext: Context,
    private val view: View,
    private val uiState: State<UiState>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Null and empty messages show nothing. The value is read at run time, so the popup uses
        // the message that is current when the effect runs.
        if (!uiState.value.errorMessage.isNullOrEmpty()) {
            showPopupInSnackbar(
                activityContext,
                view,
                BeymenPopupData(BeymenPopupTypes.ERROR, uiState.value.errorMessage)
            )
        }
    }
}
