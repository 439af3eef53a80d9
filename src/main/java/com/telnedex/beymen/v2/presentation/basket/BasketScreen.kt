/*
 * Lays out the basket. A loading dialog sits over the content while uiState says loading, and
 * MyBasketScreen fills the height that is left. For a basket with items, the buy bar sits under
 * it, with a price summary toggled by local state. findCartSummary looks up one summary row by its
 * type.
 */
package com.telnedex.beymen.v2.presentation.basket

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavHostController
import com.telnedex.beymen.model.CartSummaryModel
import com.telnedex.beymen.v2.presentation.basket.mybasket.BasketViewModel
import com.telnedex.beymen.v2.presentation.basket.mybasket.BuyButtonField
import com.telnedex.beymen.v2.presentation.basket.mybasket.MyBasketScreen
import com.telnedex.beymen.v2.presentation.ui.components.BeymenContent
import com.telnedex.beymen.v2.presentation.ui.components.BeymenLoadingDialog
import com.telnedex.beymen.v2.presentation.utils.navigation.checkout.BigDataEventModel

@Composable
fun BasketScreen(
    navController: NavHostController,
    isVisibleBottomBar: Boolean,
    onBackPressed: () -> Unit,
    viewModel: BasketViewModel = hiltViewModel()
) {
    val context = LocalContext.current
    val view = LocalView.current
    // collectAsStateWithLifecycle stops collecting while the lifecycle is below STARTED and
    // resumes with the latest value.
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()
    val priceSummary by viewModel.cartSummaries.collectAsStateWithLifecycle()
    // Held with remember, not rememberSaveable, so an open summary closes again when a
    // configuration change recreates the screen.
    var isSummaryVisible by remember { mutableStateOf(false) }

    // Drawn alongside the content rather than instead of it, so the basket stays composed under
    // the dialog.
    if (uiState.isLoading) BeymenLoadingDialog()

    // Inside the home tabs the bottom bar leads away, so the back arrow only acts when the basket
    // stands on its own.
    BeymenContent(title = "Sepetim", onNavigationClick = { if (!isVisibleBottomBar) onBackPressed() }) {
        // MyBasketScreen shows the empty-basket layout itself; the buy bar is left out then.
        Box(Modifier.weight(1f)) {
            // Given the same uiState and priceSummary read above, so the list and the buy bar draw
            // from one snapshot.
            MyBasketScreen(viewModel, navController, uiState, priceSummary)
        }
        if (!uiState.isBasketEmpty) {
            // Approval is passed as hidden, and the contract click does nothing here. Buy runs the
            // view model's navigation check with a fresh default BigDataEventModel, and the count
            // shown is read from counterState.
            BuyButtonField(
                modifier = Modifier.fillMaxWidth(),
                isSummaryVisible = isSummaryVisible,
                isApprovalVisible = false,
                priceSummary = priceSummary,
                basketCount = viewModel.counterState.intValue,
                onClickSummaryIcon = { isSummaryVisible = !isSummaryVisible },
                onClickBuy = { viewModel.checkNavigateValidation(context, view, BigDataEventModel()) },
                onClickContract = {}
            )
        }
    }
}

/**
 * The summary row of the given type, e.g. "TotalAmountToBePaid"; null when the list holds none.
 */
fun findCartSummary(key: String, summaries: List<CartSummaryModel>): CartSummaryModel? =
    summaries.firstOrNull { it.summaryType == key }
