package com.telnedex.beymen.v2.presentation.utils.bottomsheet

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.ComposeView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.telnedex.beymen.R
import com.telnedex.beymen.v2.presentation.ui.components.BottomSheet
import dagger.hilt.android.AndroidEntryPoint

/**
 * Compose based custom [BottomSheetDialog] implementation.
 *
 * @param content Lambda function that is responsible for dialog content
 * @param dialogState A mutable boolean state that is updated after dialog display changes
 * @param sheetState Initial state of the sheet behavior
 * @param heightFraction Height fraction passed to the bottom sheet content
 * @param onDismissCallback Callback that will be invoked when dialog is dismissed
 */

@AndroidEntryPoint
class ComposableBottomSheetDialog(
    private val content: @Composable () -> Unit,
    val dialogState: MutableState<Boolean>,
    private val sheetState: Int,
    private val heightFraction: Float,
    private val onDismissCallback: (() -> Unit)? = null

) : Hilt_ComposableBottomSheetDialog() {

    // The fragment manager makes the sheet anew through this when its activity is made anew (the
    // phone turned, the process restored); the content and callbacks are not kept, so onCreate
    // closes that sheet.
    constructor() : this({}, mutableStateOf(false), BottomSheetBehavior.STATE_COLLAPSED, 0.85f)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null) dismissAllowingStateLoss()
    }

    override fun getTheme(): Int {
        return R.style.AppBottomSheetDialogTheme
    }
    /**
     * Cancel is followed by a dismiss, so the state is also cleared in onDismiss; both writes set
     * false, so the repeat is harmless.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        dialogState.value = false
    }
    // Apply the initial sheet state and expand the sheet once it is shown
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        super.onCreateDialog(savedInstanceState).apply {
            // The cast is needed to reach behavior; the platform creates a BottomSheetDialog here,
            // so the cast holds.
            this as BottomSheetDialog
            // This state applies until the show listener runs, which then replaces it with
            // expanded.
            behavior.state = sheetState
            setOnShowListener(OnShowExpandListener(this@ComposableBottomSheetDialog, this))
        }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The view is a ComposeView, so the sheet body is drawn entirely by Compose inside the
        // fragment.
        return ComposeView(requireContext()).apply {
            setContent {
                BottomSheet(
                    heightFraction = heightFraction,
                    content = {
                        content()
                    }
                )
            }
        }
    }

    // Set dialog state to false when dialog is dismissed
    override fun onDismiss(dialog: DialogInterface) {
        // Order matters: the shared state is cleared before the callback runs, so the callback
        // sees the dialog as closed.
        super.onDismiss(dialog)
        dialogState.value = false
        onDismissCallback?.invoke()
    }
}
