package com.telnedex.beymen.ui.cancellable.adapter

import android.view.View
import com.telnedex.beymen.model.responses.easyreturn.CancellableOrderItem

/**
 * When the note loses focus, the host is told its final length, so the selection keeps the note
 * even when no further text change follows.
 */
class NoteFocusChangeListener(private val adapter: CancellableAdapter,
                              private val holder: CancellableAdapter.ViewHolder,
                              private val model: CancellableOrderItem,
                              private val position: Int) : View.OnFocusChangeListener {

    override fun onFocusChange(v: View, hasFocus: Boolean) {
        if (!hasFocus) {
            val length = holder.returnReasonNoteEdit.text?.length ?: 0
            adapter.listItemListener.onNoteTextChanged(
                holder.returnReasonNoteEdit,
                1000,
                length,
                model.OrderItemID.toString(),
                adapter.allowEdit,
                length > 0
            )
        }
    }
}
