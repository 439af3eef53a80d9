/*
 * Forwards row events from CancellableAdapter to the fragment that owns it, working directly on
 * that fragment's public fields. Most callbacks first record the row in selectedPosition, so a
 * later photo result lands on that row. Reason changes push the row's current photo paths into the
 * view model selection. Photo removal edits the parallel path and bitmap lists by the same index.
 */
package com.telnedex.beymen.ui.cancellable

import android.view.MenuItem
import androidx.appcompat.widget.AppCompatEditText
import com.telnedex.beymen.BeymenApplication
import com.telnedex.beymen.ui.cancellable.adapter.CancellableAdapter

class CancellableListFragmentCreateGroupOrderItemsClosure(
    private val fragment: CancellableListFragment
) : CancellableAdapter.ListItemListener {
        override fun onCheckChanged(position: Int) {
            fragment.selectedPosition = position
        }

        override fun onPhotoAdded(position: Int, id: Int) {
            fragment.selectedPosition = position
            // selectedPosition is set first, so the photo picked in the sheet is stored for this
            // row.
            fragment.dialog.show()
        }

        /**
         * The row's note (custom reason description) changed: the adapter passes the note field,
         * the note limit, the note length and the order item id; the text is kept by order item
         * id for the list's validation and on the selected item.
         */
        override fun onNoteTextChanged(v: AppCompatEditText?, position: Int, itemId: Int, txtReasonType: String?, status: Boolean, cargoIsBeymen: Boolean) {
            // Throws NullPointerException if txtReasonType is null, or NumberFormatException if it
            // is not an integer.
            val orderItemId = txtReasonType!!.toInt()
            BeymenApplication.customReasonDescriptions[orderItemId] = v?.text.toString()
            fragment.viewModel.cancelReturnItems.find { it.orderItemId == orderItemId }?.customReasonDescription = v?.text.toString()
        }

        override fun onReasonSelected(position: Int, itemId: Int, status: Boolean) {
            fragment.selectedPosition = position
            // Passes an empty reason text, the row's photo paths and the negated isCancellable.
            // checkNotNull throws if the row has no path list.
            fragment.viewModel.updateCancelItems(itemId, "", status, checkNotNull(fragment.photoPathAttachments[position]), !fragment.isCancellable, false, false)
        }

        /**
         * Both lists insert at index 0, so one index names the same photo in each. For example,
         * removing index 1 from paths [c, b, a] drops b and its bitmap.
         */
        fun onPhotoRemoved(position: Int, photoIndex: Int) {
            fragment.selectedPosition = position

            fragment.photoPathAttachments[position]?.removeAt(photoIndex)
            fragment.photoBitmapMap[fragment.selectedPosition]?.removeAt(photoIndex)

            fragment.adapterOrderItems.updateItemImages(fragment.photoBitmapMap, fragment.selectedPosition)
        }

        /**
         * Empties both lists for the row without redrawing the adapter.
         */
        override fun onPhotosCleared(position: Int) {
            fragment.selectedPosition = position
            fragment.photoPathAttachments[position]?.clear()
            fragment.photoBitmapMap[position]?.clear()
        }

        override fun onCancelItemClick(position: Int) {
            fragment.selectedPosition = position
        }

        override fun onReasonMenuItemClick(item: MenuItem?, itemId: Int, txtReasonType: String?, position: Int, status: Boolean, cargoIsBeymen: Boolean) {
            fragment.selectedPosition = position
            // Points the adapter at the view model's list and redraws the row, then updates the
            // selection with the chosen reason text, which becomes empty if null.
            fragment.adapterOrderItems.cancelReturnItems = fragment.viewModel.cancelReturnItems
            fragment.adapterOrderItems.notifyItemChanged(fragment.selectedPosition)
            fragment.viewModel.updateCancelItems(itemId, txtReasonType.orEmpty(), true, checkNotNull(fragment.photoPathAttachments[position]), !fragment.isCancellable, status, cargoIsBeymen)
        }
    }
