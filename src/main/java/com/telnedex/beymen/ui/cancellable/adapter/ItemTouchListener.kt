package com.telnedex.beymen.ui.cancellable.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import com.telnedex.beymen.model.responses.easyreturn.CancellableOrderItem

/**
 * A touch elsewhere on the row ends note editing: the note loses focus and the keyboard closes.
 * The touch itself goes on as usual.
 */
class ItemTouchListener(private val holder: CancellableAdapter.ViewHolder,
                        private val adapter: CancellableAdapter,
                        private val model: CancellableOrderItem) : View.OnTouchListener {

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        if (holder.returnReasonNoteEdit.hasFocus()) {
            holder.returnReasonNoteEdit.clearFocus()
            val keyboard = adapter.activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            keyboard.hideSoftInputFromWindow(holder.returnReasonNoteEdit.windowToken, 0)
        }
        return false
    }
}
