/*
 * Shows the customer's orders as a paged list taken from the repository's pager with an empty
 * status filter, collected into lazy paging items. The refresh load state alone picks what appears
 * above the list: a loading dialog, an error text, or a continue-shopping button when loading
 * finished with no orders. Tapping a row stores the order id in the current back-stack entry's
 * saved state and then navigates to the detail route.
 */
package com.telnedex.beymen.v2.presentation.accountpage.screens.orders

import android.app.Activity
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import androidx.paging.LoadState
import androidx.paging.compose.collectAsLazyPagingItems
import com.telnedex.beymen.R
import com.telnedex.beymen.v2.presentation.ui.components.BeymenButton
import com.telnedex.beymen.v2.presentation.ui.components.BeymenLoadingDialog
import com.telnedex.beymen.v2.presentation.ui.components.Content
import com.telnedex.beymen.v2.presentation.ui.components.Divider
import com.telnedex.beymen.v2.presentation.ui.components.Medium500Text
import com.telnedex.beymen.v2.presentation.ui.components.Regular400Text
import com.telnedex.beymen.v2.presentation.utils.formatCurrency
import com.telnedex.beymen.v2.presentation.utils.formatDateTimeTurkish

/**
 * The customer's orders, a page at a time: code, date, status and amount of each. A tap opens the
 * order's detail; with no orders the page offers to go shopping ([navigateHomePage]).
 */
@Composable
fun OrdersScreen(
    navControllerCompose: NavHostController,
    context: Activity,
    navigateHomePage: () -> Unit,
    viewModel: OrdersViewModel = hiltViewModel()
) {
    // All item statuses: the list is not filtered by status.
    val orders = remember { viewModel.repository.getOrderByItemStatus("") }.collectAsLazyPagingItems()
    // Back in the app bar pops this screen off the navigation stack.
    Content(
        title = stringResource(R.string.orders_title),
        modifier = Modifier.fillMaxSize(),
        navigationIcon = R.drawable.ic_arrow_left_for_account,
        onBackClick = { navControllerCompose.popBackStack() }
    ) {
        // Only the first load or a refresh is reflected here; the states of appending further
        // pages are not shown.
        val refresh = orders.loadState.refresh
        // The dialog is composed while the first page or a refresh is loading.
        if (refresh is LoadState.Loading) BeymenLoadingDialog()
        // itemCount is also 0 while loading, so the NotLoading check keeps the shopping button
        // hidden until the empty result is known.
        if (refresh is LoadState.NotLoading && orders.itemCount == 0) {
            Column(Modifier.fillMaxWidth().padding(16.dp)) {
                BeymenButton(
                    modifier = Modifier.fillMaxWidth().height(48.dp),
                    text = stringResource(R.string.continue_shopping),
                    onClick = navigateHomePage
                )
            }
        }
        // Shows the load exception's message in red, or an empty text when it has none; any rows
        // already loaded stay listed below.
        if (refresh is LoadState.Error) {
            Regular400Text(refresh.error.message.orEmpty(), Modifier.padding(16.dp), color = Color.Red)
        }
        // The list is always composed, under whichever state content appears above.
        LazyColumn(Modifier.fillMaxSize()) {
            // Reading orders[index] tells Paging which item is in view, which triggers loading the
            // next page as the end nears. A null item, which is a placeholder, draws no row.
            items(orders.itemCount) { index ->
                val order = orders[index] ?: return@items
                Column(
                    Modifier
                        .fillMaxWidth()
                        .clickable {
                            // The detail screen reads the id from this entry's saved state.
                            navControllerCompose.currentBackStackEntry?.savedStateHandle?.set("orderId", order.id)
                            // The id must be set before navigate: afterwards currentBackStackEntry
                            // would be the detail entry, not this one.
                            navControllerCompose.navigate("order_detail_screen")
                        }
                        .padding(16.dp)
                ) {
                    // Code, date, status and amount each fall back to an empty string when
                    // missing, so rows keep their shape.
                    Medium500Text(order.orderCode.orEmpty(), fontSize = 14.sp)
                    // The formatter may return null, for example when createTime is missing, and
                    // orEmpty then leaves the line blank.
                    Regular400Text(formatDateTimeTurkish(order.createTime).orEmpty(), fontSize = 12.sp, color = Color.Gray)
                    Regular400Text(order.orderStatusDisplayName.orEmpty(), fontSize = 13.sp)
                    // With no total amount the formatter is not called and the line is blank.
                    Medium500Text(order.totalAmount?.formatCurrency().orEmpty(), fontSize = 13.sp)
                }
                // A divider follows every row, the last one included.
                Divider(Modifier.padding(horizontal = 16.dp))
            }
        }
    }
}
