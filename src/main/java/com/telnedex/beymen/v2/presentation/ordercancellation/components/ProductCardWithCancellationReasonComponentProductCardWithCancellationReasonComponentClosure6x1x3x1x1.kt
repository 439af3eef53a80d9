/*
 * Click handler for one cancellation-reason dropdown entry. It closes the dropdown and records
 * whether the chosen reason carries a review choice id. It then reports the chosen reason, paired
 * with the item and its index, to the caller.
 */
package com.telnedex.beymen.v2.presentation.ordercancellation.components

import androidx.compose.runtime.MutableState
import com.telnedex.beymen.model.responses.easyreturn.CancelReasonsItem
import com.telnedex.beymen.model.responses.easyreturn.CancellableOrderItem
import com.telnedex.beymen.v2.presentation.ordercancellation.screens.ProductAndReasonForCancellation

internal class  ProductCardWithCancellationReasonComponentProductCardWithCancellationReasonComponentClosure6x1x3x1x1(val
        cancelReason: CancelReasonsItem, 
        val
        onClickDropDownItem: (ProductAndReasonForCancellation) -> Unit, 
        val
        index: Int, 
        val
        item: CancellableOrderItem, 
        val
        isDropDownExpanded: MutableState<Boolean>, 
        val
        isSizeReason: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        isDropDownExpanded.value = false
        // isSizeReason is true exactly when sfReviewChoiceId is non-null. For example, a reason
        // with id 3 sets it true and a null id sets it false. Both branches assign, so an earlier
        // selection never leaves the flag stale.
        if (cancelReason.sfReviewChoiceId != null) {
            isSizeReason.value = true
        }   else {
            isSizeReason.value = false
        }
        // The listener runs last, after both states are updated, so it sees the dropdown already
        // closed and the flag already set.
        onClickDropDownItem.invoke(ProductAndReasonForCancellation(index, item,
                    cancelReason))
    }
}
