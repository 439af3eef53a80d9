/*
 * Shows a bottom sheet that can't be dismissed by back press or outside taps, with the given
 * message as its title. The underlined cancel text only dismisses it. The button dismisses it and
 * calls navigateToNextScreen. The button label is promotion_dialog_text filled with the uppercase
 * cancellable or returnable label.
 */
package com.telnedex.beymen.ui.cancellable

import android.graphics.Color
import android.graphics.Paint
import android.view.View
import android.widget.Button
import android.widget.TextView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.telnedex.beymen.R

internal class CancellableListFragmentInitializeObserversClosure7(
    private val fragment: CancellableListFragment,
) : (String) -> Unit {
    override fun invoke(message: String) {
        // context is null when the fragment isn't attached, and then no dialog is created.
        val bottomDialog: BottomSheetDialog? = fragment.context?.let { context ->
            BottomSheetDialog(context)
        }
        // The view is inflated with no parent; setContentView places it in the sheet's container,
        // which becomes its parent.
        val view = fragment.layoutInflater.inflate(R.layout.dialog_returned, null)
        if (bottomDialog != null) {
            bottomDialog.setContentView(view)
        }
        (view.parent as View).setBackgroundColor(Color.TRANSPARENT)
        val btnDelete = view.findViewById<Button>(R.id.btnDelete)
        val tvCancel = view.findViewById<TextView>(R.id.tvCancel)
        tvCancel.text = fragment.getString(R.string.general_cancel_title)
        btnDelete.text = fragment.getString(
            R.string.promotion_dialog_text, if (fragment.isCancellable) {
                fragment.getString(R.string.cancellable).uppercase()
            } else {
                fragment.getString(R.string.returnable).uppercase()
            }
        )

        view.findViewById<TextView>(R.id.tvTitle).text = message

        tvCancel.paintFlags = Paint.UNDERLINE_TEXT_FLAG
        tvCancel.setOnClickListener {
            bottomDialog?.dismiss()
        }
        btnDelete.setOnClickListener {
            bottomDialog?.dismiss()
            fragment.navigateToNextScreen()
        }

        // With setCancelable false, the sheet closes only through its two actions.
        bottomDialog?.setCancelable(false)
        bottomDialog?.show()
    }
}
