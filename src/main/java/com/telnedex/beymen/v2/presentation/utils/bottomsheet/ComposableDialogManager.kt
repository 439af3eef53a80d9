package com.telnedex.beymen.v2.presentation.utils.bottomsheet

import android.app.Activity
import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.telnedex.beymen.v2.presentation.ui.sheets.KVKKApprovalProcessSheet

/**
 * A utility class to help show/dismiss a composable dialog.
 */

object ComposableDialogManager {
    /**
     * Only one dialog is tracked; opening another through show dismisses the earlier one first.
     */
    var current: ComposableBottomSheetDialog? = null
        private set
    /**
     * One state object is shared by every dialog this manager creates, so it reflects whichever
     * dialog changed last.
     */
    private val dialogState = mutableStateOf(false)

    fun dismiss() {
        current?.dismiss()
        // Cleared after dismiss so a second call does nothing.
        current = null
    }

    /**
     * Show a composable bottom sheet.
     * @param context Parent context, must be an instance of AppCompatActivity.
     * @param cancelable Whether the dialog is cancelable or not.
     * @param content Composable function that will be used as dialog content.
     */
    fun show(
        context: Context,
        cancelable: Boolean = true,
        heightFraction: Float = 0.85f,
        onDismissCallback: (() -> Unit)? = null,
        content: @Composable () -> Unit
    ) {
        // Throws for any other context, including a wrapped context of an AppCompatActivity.
        if (context !is AppCompatActivity)
            throw Exception("Parent activity should be AppCompatActivity")

        val manager = context.supportFragmentManager
        // An already open dialog is dismissed before the new one is shown.
        if (current?.isAdded == true) {
            current?.dismissAllowingStateLoss()
        }

        ComposableBottomSheetDialog(
            content = content,
            dialogState = dialogState,
            sheetState = BottomSheetBehavior.STATE_COLLAPSED,
            heightFraction = heightFraction,
            onDismissCallback = onDismissCallback
        ).apply {
            // isCancelable is set after show, so it applies to the fragment that is already
            // committed.
            show(manager, "composable dialog")
            current = this
            isCancelable = cancelable
        }
    }

    fun showKVKKApprovalProcessSheet(
        context: Context,
        onAcceptPermissionClick: ((Boolean) -> Unit)?,
        onRejectPermissionClick: (() -> Unit)?,
        onClickText: (() -> Unit)?
    )
    {
        // Same context rule as show; the later cast to Activity relies on this check.
        if (context !is AppCompatActivity)
            throw Exception("Parent activity should be AppCompatActivity")

        val manager = context.supportFragmentManager
        if (current?.isAdded == true) {
            current?.dismissAllowingStateLoss()
        }

        ComposableBottomSheetDialog(
            content = { KVKKApprovalProcessSheet(context as Activity,onAcceptPermissionClick,onRejectPermissionClick,onClickText) },
            dialogState = dialogState,
            sheetState = BottomSheetBehavior.STATE_COLLAPSED,
            heightFraction = 0.85f,
            onDismissCallback = null
        ).apply {
            show(manager, "composable dialog")
            current = this
            isCancelable = true
        }
    }

}
