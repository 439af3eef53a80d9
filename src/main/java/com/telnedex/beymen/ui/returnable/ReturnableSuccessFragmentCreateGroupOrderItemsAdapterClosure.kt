package com.telnedex.beymen.ui.returnable

import android.view.MenuItem
import androidx.appcompat.widget.AppCompatEditText
import com.telnedex.beymen.ui.cancellable.adapter.CancellableAdapter

/**
 * Listener for the grouped order-item adapter. Only the row check is handled; it does nothing, so
 * checking a row has no effect here.
 */
class ReturnableSuccessFragmentCreateGroupOrderItemsAdapterClosure : CancellableAdapter.ListItemListener{
    override fun onCheckChanged(position: Int) {
    }

    /**
     * Every callback other than onCheckChanged throws NotImplementedError, so the adapter must
     * never call them while this listener is attached or the app crashes.
     */
    override fun onCancelItemClick(position: Int) {
        throw NotImplementedError("An operation is not implemented: Not yet implemented")
    }

    override fun onNoteTextChanged(
        v: AppCompatEditText?,
        position: Int,
        secondPosition: Int,
        txtReasonType: String?,
        isSuccess: Boolean,
        isClickable: Boolean
    ) {
        throw NotImplementedError("An operation is not implemented: Not yet implemented")
    }

    override fun onReasonSelected(position: Int, secondPosition: Int, isChecked: Boolean) {
        throw NotImplementedError("An operation is not implemented: Not yet implemented")
    }

    override fun onPhotoAdded(position: Int, secondPosition: Int) {
        throw NotImplementedError("An operation is not implemented: Not yet implemented")
    }

    override fun onPhotosCleared(position: Int) {
        throw NotImplementedError("An operation is not implemented: Not yet implemented")
    }

    override fun onReasonMenuItemClick(item: MenuItem?, position: Int, txtReasonType: String?, recyclerPosition: Int, isSuccess: Boolean, isClickable: Boolean) {
        throw NotImplementedError("An operation is not implemented: Not yet implemented")
    }
}
