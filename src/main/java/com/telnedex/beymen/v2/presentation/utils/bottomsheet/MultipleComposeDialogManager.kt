/*
 * Keeps a stack of bottom sheets over one activity so that only the newest is visible. show hides
 * the current top sheet's window, opens a new ComposableBottomSheetDialog and pushes it. When a
 * sheet is dismissed, its callback removes it from the stack and makes the new top visible again.
 * All sheets share one dialogState.
 */
package com.telnedex.beymen.v2.presentation.utils.bottomsheet

import android.content.Context
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import com.google.android.material.bottomsheet.BottomSheetBehavior

object MultipleComposeDialogManager {
    private val dialogStack = ArrayDeque<ComposableBottomSheetDialog>()
    private val dialogState = mutableStateOf(false)

    fun dismissTop() {
        dialogStack.removeLastOrNull()?.apply {
            dismissAllowingStateLoss()
            showTopDialogView()
        }
    }

    fun dismissAll() {
        while (dialogStack.isNotEmpty()) {
            dialogStack.removeLast().dismissAllowingStateLoss()
        }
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
        onDismiss: (() -> Unit)? = null,
        content: @Composable () -> Unit,
    ) {
        if (context !is AppCompatActivity)
            throw IllegalStateException("Parent activity should be AppCompatActivity")
        val manager = context.supportFragmentManager
        // The previous top is only hidden, not dismissed, so it reappears unchanged when the sheet
        // above it closes.
        dialogStack.lastOrNull()?.dialog?.window?.decorView?.visibility = View.GONE
        // Declared before assignment so the dismiss callback can refer to its own sheet instance.
        var dialog: ComposableBottomSheetDialog? = null
        dialog = ComposableBottomSheetDialog(
            content = content,
            dialogState = dialogState,
            sheetState = BottomSheetBehavior.STATE_COLLAPSED,
            heightFraction = heightFraction,
            onDismissCallback = {
                dialog?.let {
                    // remove matches this exact instance, so a sheet below the top that is
                    // dismissed leaves the rest in order.
                    dialogStack.remove(it)
                    showTopDialogView()
                }
                onDismiss?.invoke()
            }
        )
        // Tags hold the stack size, so the first sheet is "composable dialog 0" and the next
        // "composable dialog 1".
        dialog.show(manager, "composable dialog ${dialogStack.size}")
        dialog.isCancelable = cancelable
        dialogStack.addLast(dialog)
    }


    private fun showTopDialogView() {
        dialogStack.lastOrNull()?.dialog?.window?.decorView?.visibility = View.VISIBLE
    }
}
