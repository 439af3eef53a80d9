/*
 * Builds a cancel-return request from the application-wide selected items and starts it on the
 * view model whenever the observed Boolean fires, whatever its value. The view model's own
 * selectedCancelReturnItems list is refilled and reused as the request's list. OnLoading is posted
 * before the IO coroutine is launched, so observers see loading before any result.
 */
package com.telnedex.beymen.ui.cancellable

import androidx.lifecycle.viewModelScope
import com.telnedex.beymen.BeymenApplication
import com.telnedex.beymen.data.OnLoading
import com.telnedex.beymen.model.responses.easyreturn.CancelReturnItem
import com.telnedex.beymen.model.responses.easyreturn.CancelReturnItemRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class CancellableSuccessFragmentInitializeObserversClosure6(private val fragment: CancellableSuccessFragment) :
    Function1<Boolean, Unit> {
    override fun invoke(it: Boolean) {
        val viewModel = fragment.viewModel
        // The view model's list is cleared before items are appended, so each trigger sends only
        // the current selection.
        val count = BeymenApplication.selectedCancelReturnItems.size
        val selectedReturnItems = viewModel.selectedCancelReturnItems
        selectedReturnItems.clear()
        if (count > 0) {
            for (orderItem in BeymenApplication.selectedCancelReturnItems) {
                // Only orderItemId and mainItemIds come from each selected item; every other
                // constructor argument is a fixed value.
                selectedReturnItems.add(CancelReturnItem(orderItem.orderItemId, "", 0, null, "", "", false, false, false, false, true, orderItem.mainItemIds))
            }
        }
        // With zero selected items the request is still sent, carrying an empty list.
        val request = CancelReturnItemRequest(selectedReturnItems)
        // postValue queues the state for delivery to observers on the main thread.
        viewModel.cancelReturnResultLiveData.postValue(OnLoading)
        viewModel.viewModelScope.launch(Dispatchers.IO, block = CancellableSuccessViewModelCancelReturnItemsClosure(viewModel, request))
    }
}
