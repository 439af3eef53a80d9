/*
 * Renders the animated approval section. It reads the approval checked flag and the highlight
 * color from shared state and hands both to ApprovalSection. When the box changes, it launches the
 * view model's approval update and resets approvalColor to the theme's normal approval color,
 * which clears any errorColor left by the failed-save check.
 */
package com.telnedex.beymen.v2.presentation.accountpage.screens.communicationpreferences

import android.content.Context
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.graphics.Color
import androidx.lifecycle.viewModelScope
import com.telnedex.beymen.activity.HomeActivity
import com.telnedex.beymen.v2.presentation.ui.theme.approvalColorValue
import kotlinx.coroutines.launch

internal class CommunicationPreferencesScreenCommunicationPreferencesScreenClosure9x2x1x4(
    private val context: Context,
    private val uiState: State<CommunicationPreferencesUiState>,
    private val approvalColor: MutableState<Color>,
    private val viewModel: CommunicationPreferencesViewModel
) : @Composable (AnimatedVisibilityScope) -> Unit {
    @Composable
    override fun invoke(
        animatedVisibilityScope: AnimatedVisibilityScope
    ) {
        // The context must be a HomeActivity, or this cast throws ClassCastException. Reading both
        // state values here makes the section recompose whenever either one changes.
        ApprovalSection(
            context as HomeActivity,
            uiState.value.isApprovalChecked,
            approvalColor.value,
            { checked: Boolean ->
                viewModel.viewModelScope.launch(
                    block = CommunicationPreferencesViewModelUpdateApprovalCheckboxClosure(
                        viewModel,
                        checked
                    )
                )
                // Checking the box clears the error highlight
                approvalColor.value = approvalColorValue
            }
        )
    }
}
