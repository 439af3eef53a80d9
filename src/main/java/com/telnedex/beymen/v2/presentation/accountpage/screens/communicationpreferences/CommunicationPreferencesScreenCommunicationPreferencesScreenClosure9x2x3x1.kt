package com.telnedex.beymen.v2.presentation.accountpage.screens.communicationpreferences

import android.content.Context
import android.view.View
import androidx.compose.foundation.ScrollState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Color
import com.telnedex.beymen.R
import com.telnedex.beymen.v2.presentation.ui.components.popup.BeymenPopupData
import com.telnedex.beymen.v2.presentation.ui.components.popup.BeymenPopupTypes
import com.telnedex.beymen.v2.presentation.ui.theme.errorColor
import com.telnedex.beymen.v2.presentation.utils.showPopupInSnackbar
import kotlinx.coroutines.CoroutineScope

// Marks the approval section as erroneous, scrolls down to it and shows an error popup.
internal class CommunicationPreferencesScreenCommunicationPreferencesScreenClosure9x2x3x1(
    private val scrollState: ScrollState,
    private val context: Context,
    private val view: View,
    private val approvalColor: MutableState<Color>
) : suspend (CoroutineScope) -> Unit {
    /**
     * Runs in three steps: mark the approval section with the error color, scroll to the bottom of
     * the content, then show an error popup asking the user to confirm the agreement.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        approvalColor.value = errorColor
        // The scroll target is the scroll state's largest value, so the view ends at the bottom.
        val maxAvailableScrollValue = scrollState.maxValue
        scrollState.animateScrollTo(maxAvailableScrollValue)
        context.showPopupInSnackbar(
            view,
            BeymenPopupData(
                BeymenPopupTypes.ERROR,
                context.getString(R.string.text_confirm_agreement_to_save_preference)
            )
        )
    }
}
