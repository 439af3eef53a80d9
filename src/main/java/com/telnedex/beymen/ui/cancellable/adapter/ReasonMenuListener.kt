package com.telnedex.beymen.ui.cancellable.adapter

import android.view.MenuItem
import androidx.appcompat.widget.PopupMenu
import com.telnedex.beymen.model.responses.easyreturn.CancelReasonsItem

/**
 * A reason picked from the row's popup: the items carry no ids, so the reason is found by its
 * title; the row shows it and the host is told which one, with its note and photo needs.
 */
class ReasonMenuListener(private val holder: CancellableAdapter.ViewHolder,
                         private val reasons: List<CancelReasonsItem>,
                         private val adapter: CancellableAdapter,
                         private val orderItemId: Int,
                         private val position: Int) : PopupMenu.OnMenuItemClickListener {

    override fun onMenuItemClick(item: MenuItem): Boolean {
        val reason = reasons.firstOrNull { it.reasonText == item.title.toString() } ?: return false
        holder.cancelReasonType.text = reason.reasonText
        adapter.listItemListener.onReasonMenuItemClick(
            item,
            orderItemId,
            reason.reasonText,
            position,
            reason.shouldCustomerAddDescription == true,
            reason.shouldPhotoBeAdded == true
        )
        return true
    }
}
