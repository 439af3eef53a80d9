package com.telnedex.beymen.ui.cancellable.adapter

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View

/**
 * Lets the multi-line note scroll its own text: while a finger is on it, the scrolling parents
 * do not take the gesture.
 */
class NoteTouchListener(private val holder: CancellableAdapter.ViewHolder) : View.OnTouchListener {

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        if (v.id == holder.returnReasonNoteEdit.id) {
            v.parent.requestDisallowInterceptTouchEvent(event.actionMasked != MotionEvent.ACTION_UP)
        }
        return false
    }
}
