package com.telnedex.beymen.ui.cancellable.adapter

import android.view.View
import com.telnedex.beymen.model.responses.easyreturn.CancellableOrderItem

/**
 * Row taps of the cancel/return list, chosen by kind: 0 adds a photo for the row's item, any other
 * kind is the row's checkbox, which shows or hides the reason picker and tells the host.
 */
class ItemClickListener(private val adapter: CancellableAdapter,
                        private val holder: CancellableAdapter.ViewHolder,
                        private val model: CancellableOrderItem,
                        private val position: Int,
                        private val kind: Int) : View.OnClickListener {

    override fun onClick(v: View) {
        if (kind == 0) {
            adapter.listItemListener.onPhotoAdded(position, model.OrderItemID)
            return
        }
        if (holder.checkBox.isChecked) {
            holder.spinnerLayout.visibility = View.VISIBLE
        } else {
            holder.spinnerLayout.visibility = View.GONE
            holder.returnReasonContainer.visibility = View.GONE
            holder.imagesToUploadContainer.visibility = View.GONE
            holder.noteContainerLayout.visibility = View.GONE
        }
        adapter.listItemListener.onCheckChanged(position)
    }
}
