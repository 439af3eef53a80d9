/*
 * Composable content of the promotion dialog. It renders PromotionBottomSheet with true as its
 * first argument and an OpenReturnRequest built from this sheet's own values as its click handler.
 * Pressing the sheet's button therefore navigates to the return request route with the promotions
 * and closes the dialog.
 */
package com.telnedex.beymen.v2.presentation.orderreturn

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.navigation.NavHostController

import com.telnedex.beymen.model.responses.easyreturn.CancelReturnItem
import com.telnedex.beymen.model.responses.easyreturn.CancellableOrderItem
import com.telnedex.beymen.v2.presentation.ordercancellation.screens.PromotionBottomSheet

internal class ReturnRequestSheet(
    private val navController: NavHostController,
    private val list: ArrayList<CancelReturnItem>,
    private val orderId: String,
    private val sellerCode: String,
    private val sellerName: String,
    private val promotions: ArrayList<CancellableOrderItem>?,
    private val uiState: State<OrderReturnUiState>
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // The callback object is built anew on each recomposition from the values captured at
        // construction.
        PromotionBottomSheet(
            true,
            onClick = OpenReturnRequest(
                navController,
                list,
                orderId,
                sellerCode,
                sellerName,
                promotions,
                uiState
            )
        )
    }
}
