package com.telnedex.beymen.ui.returnable

import android.view.MenuItem
import androidx.appcompat.widget.AppCompatEditText
import com.telnedex.beymen.ui.cancellable.adapter.CancellableAdapter

/**
 * Listener for the grouped order-item adapter. Only item selection is handled; it does nothing, so
 * selecting a row has no effect here.
 */
class ReturnableSuccessFragmentCreateGroupOrderItemsAdapterClosure : CancellableAdapter.ListItemListener{
    override fun onItemSelected(position: Int) {
    }

    /**
     * Every callback other than onItemSelected throws NotImplementedError, so the adapter must
     * never call them while this listener is attached or the app crashes.
     */
    override fun onItemClicked(position: Int) {
        throw NotImplementedError("An operation is not implemented: Not yet implemented")
    }

    override fun onReasonTextChanged(
        v: AppCompatEditText,
        position: Int,
        secondPosition: Int,
        txtReasonType: String,
        isSuccess: Boolean,
        isClickable: Boolean
    ) {
        throw NotImplementedError("An operation is not implemented: Not yet implemented")
    }

    override fun onItemCheckedChanged(position: Int, secondPosition: Int, isChecked: Boolean) {
        throw NotImplementedError("An operation is not implemented: Not yet implemented")
    }

    override fun onChildItemClicked(position: Int, secondPosition: Int) {
        throw NotImplementedError("An operation is not implemented: Not yet implemented")
    }

    override fun onItemRemoved(position: Int) {
        throw NotImplementedError("An operation is not implemented: Not yet implemented")
    }

    override fun onReasonMenuItemSelected(item: MenuItem, position: Int, txtReasonType: String, recyclerPosition: Int, isSuccess: Boolean, isClickable: Boolean) {
        throw NotImplementedError("An operation is not implemented: Not yet implemented")
    }
}
