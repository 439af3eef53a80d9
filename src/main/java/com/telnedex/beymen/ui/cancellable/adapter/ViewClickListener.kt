package com.telnedex.beymen.ui.cancellable.adapter

import android.view.View

/**
 * Row controls of the cancel/return list, chosen by kind; kind 11 (the reason field) opens the
 * row's reason popup.
 */
class ViewClickListener(private val holder: CancellableAdapter.ViewHolder,
                        private val kind: Int) : View.OnClickListener {

    override fun onClick(v: View) {
        if (kind == 11) {
            holder.reasonMenu?.show()
        }
    }
}
