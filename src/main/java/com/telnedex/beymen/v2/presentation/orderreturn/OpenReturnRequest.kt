/*
 * A no-argument callback that, when invoked, navigates to the return request route with the
 * prepared return items, order and seller values and the promotion products, then dismisses the
 * dialog managed by ComposableDialogManager. The alternative-delivery flag is read from uiState
 * when the callback runs, not when it is constructed.
 */
package com.telnedex.beymen.v2.presentation.orderreturn

import androidx.compose.runtime.State
import androidx.navigation.NavHostController

import com.telnedex.beymen.model.responses.easyreturn.CancelReturnItem
import com.telnedex.beymen.model.responses.easyreturn.CancellableOrderItem
import com.telnedex.beymen.v2.presentation.returnrequest.ReturnRequestRoute
import com.telnedex.beymen.v2.presentation.utils.bottomsheet.ComposableDialogManager

internal class OpenReturnRequest(
    private val navController: NavHostController,
    private val list: ArrayList<CancelReturnItem>,
    private val orderId: String,
    private val sellerCode: String,
    private val sellerName: String,
    private val promotions: ArrayList<CancellableOrderItem>?,
    private val uiState: State<OrderReturnUiState>
) : Function0<Unit> {
    override fun invoke() {
        navController.navigate(
            ReturnRequestRoute(
                isAlternativeDelivery = uiState.value.cancellableOrderItemsResponse?.isAlternativeDelivery,
                returnData = list,
                orderId = orderId,
                sellerCode = sellerCode,
                sellerName = sellerName,
                promotionProducts = promotions
            )
        )

        // Closes the dialog whose promotion sheet was given this callback as its click handler.
        ComposableDialogManager.dismiss()
    }
}
