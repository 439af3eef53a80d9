/*
 * Animates a lazy list to the selected delivery date, found by its position in the model's
 * available return dates.
 */
package com.telnedex.beymen.v2.presentation.returnrequest.contents

import androidx.compose.foundation.lazy.LazyListState

import com.telnedex.beymen.v2.data.service.ReturnHomeResponseModel

import kotlinx.coroutines.CoroutineScope

internal class DeliveryFromAddressContentDeliveryFromAddressContentClosure1x1(
    private val selectedDeliveryDate: String?,
    private val returnHomeResponseModel: ReturnHomeResponseModel?,
    private val state: LazyListState
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // A null date skips scrolling; a missing model or date list leaves the index at 0, so the
        // list goes to the first item; a date not in the list gives -1, also skipped.
        val selectedIndex = selectedDeliveryDate?.let {
            var result = 0
            returnHomeResponseModel?.availableReturnDates?.let { data ->
                result = data.indexOf(it)
            }
            result
        }
        // Bring the selected delivery date into view
        if (selectedIndex != null && selectedIndex >= 0) {
            state.animateScrollToItem(selectedIndex)
        }
    }
}
