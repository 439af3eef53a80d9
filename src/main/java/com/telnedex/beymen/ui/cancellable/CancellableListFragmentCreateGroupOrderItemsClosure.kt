package com.telnedex.beymen.ui.cancellable

import android.view.MenuItem
import androidx.appcompat.widget.AppCompatEditText
import com.telnedex.beymen.ui.cancellable.adapter.CancellableAdapter

/**
 * Forwards adapter row events to the fragment, recording the touched row as selectedPosition so
 * later photo results attach to that row.
 */
class CancellableListFragmentCreateGroupOrderItemsClosure(
    private val fragment: CancellableListFragment
) : CancellableAdapter.ListItemListener {
        override fun onPositionChanged(position: Int) {
            fragment.selectedPosition = position
        }

        override fun onAddPhotoRequested(position: Int) {
            fragment.selectedPosition = position
            fragment.dialog.show()
        }

        override fun onReasonTextChanged(v: AppCompatEditText, position: Int, itemId: Int, txtReasonType: String, status: Boolean, cargoIsBeymen: Boolean) {
            // Passes the row's photo paths; throws when that row has no photo list yet. The
            // inverted isCancellable marks a return.
            fragment.viewModel.updateCancelItems(itemId, txtReasonType, true, checkNotNull(fragment.photoPathAttachments[position]), !fragment.isCancellable, status, cargoIsBeymen)
        }

        override fun onReasonSelected(itemId: Int, position: Int, status: Boolean) {
            fragment.selectedPosition = position
            fragment.viewModel.updateCancelItems(itemId, "", status, checkNotNull(fragment.photoPathAttachments[position]), !fragment.isCancellable, false, false)
        }

        /**
         * Removes the same index from paths and bitmaps, relying on both lists being kept in the
         * same order.
         */
        override fun onPhotoRemoved(position: Int, photoIndex: Int) {
            fragment.selectedPosition = position

            fragment.photoPathAttachments[position]?.removeAt(photoIndex)
            fragment.photoBitmapMap[fragment.selectedPosition]?.removeAt(photoIndex)

            fragment.adapterOrderItems.updateItemImages(fragment.photoBitmapMap, fragment.selectedPosition)
        }

        /**
         * Clears the row's lists in place rather than removing the keys, so later checkNotNull
         * lookups for this row still succeed.
         */
        override fun onPhotosCleared(position: Int) {
            fragment.selectedPosition = position
            fragment.photoPathAttachments[position]?.clear()
            fragment.photoBitmapMap[position]?.clear()
        }

        override fun onReasonMenuItemSelected(item: MenuItem, itemId: Int, txtReasonType: String, position: Int, status: Boolean, cargoIsBeymen: Boolean) {
            fragment.selectedPosition = position
            fragment.adapterOrderItems.itemList = fragment.viewModel.cancelReturnItems
            fragment.adapterOrderItems.notifyItemChanged(fragment.selectedPosition)
            fragment.viewModel.updateCancelItems(itemId, txtReasonType, true, checkNotNull(fragment.photoPathAttachments[position]), !fragment.isCancellable, status, cargoIsBeymen)
        }
    }
