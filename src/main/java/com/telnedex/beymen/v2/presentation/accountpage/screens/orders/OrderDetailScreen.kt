/*
 * Shows one order, fetched in a LaunchedEffect straight from the view model's repository and held
 * in remembered local state. The content stays empty until a detail arrives, then lists each
 * package group with its items and actions, the address, payments, total, invoices and the address
 * and gift-note buttons. Invoice taps run a second repository call, getDeeplink, in a
 * composition-scoped coroutine and open its web page in a Custom Tab. Cancellation, return,
 * address change and gift note all navigate through navControllerCompose.
 */
package com.telnedex.beymen.v2.presentation.accountpage.screens.orders

import android.app.Activity
import android.net.Uri
import android.widget.Toast
import androidx.browser.customtabs.CustomTabsIntent
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import com.telnedex.beymen.BeymenApplication
import com.telnedex.beymen.R
import com.telnedex.beymen.activity.NavigationHelper
import com.telnedex.beymen.v2.data.util.network.NetworkResult
import com.telnedex.beymen.v2.presentation.ordercancellation.OrderCancellationRoute
import com.telnedex.beymen.v2.presentation.returnrequest.OrderReturnRoute
import com.telnedex.beymen.v2.presentation.ui.components.BeymenButton
import com.telnedex.beymen.v2.presentation.ui.components.BeymenLoadingDialog
import com.telnedex.beymen.v2.presentation.ui.components.Content
import com.telnedex.beymen.v2.presentation.ui.components.Divider
import com.telnedex.beymen.v2.presentation.ui.components.Medium500Text
import com.telnedex.beymen.v2.presentation.ui.components.Regular400Text
import com.telnedex.beymen.v2.presentation.utils.formatCurrency
import com.telnedex.beymen.v2.presentation.utils.formatDateTimeTurkish
import kotlinx.coroutines.launch

/**
 * One order: code, date and status, each package of it with its timeline, cargo and products, the
 * delivery address, the payments, the total and the invoices. Where the order allows it, the
 * address can be changed and the gift note edited.
 */
@Composable
fun OrderDetailScreen(
    activity: Activity,
    navControllerCompose: NavHostController,
    orderId: String?,
    viewModel: OrderDetailViewModel = hiltViewModel()
) {
    // Held with remember, so the detail survives recomposition but is fetched again when the
    // screen re-enters composition.
    var detail by remember { mutableStateOf<OrderDetailResponseModel?>(null) }
    var isLoading by remember { mutableStateOf(false) }
    // Ties invoice lookups to this composition: leaving the screen cancels any still running.
    val scope = rememberCoroutineScope()
    // Restarts only when orderId changes; a null orderId returns before any request, leaving the
    // screen empty with no loader.
    LaunchedEffect(orderId) {
        viewModel.repository.getOrderDetail(orderId ?: return@LaunchedEffect).collect { result ->
            isLoading = result is NetworkResult.OnLoading
            // A success replaces the detail, and null data empties the screen again; an error
            // keeps the previous detail and toasts its message when there is one.
            when (result) {
                is NetworkResult.OnSuccess -> detail = result.data
                is NetworkResult.OnError -> result.message?.let { Toast.makeText(activity, it, Toast.LENGTH_SHORT).show() }
                else -> Unit
            }
        }
    }
    // Drawn beside Content, so the frame and any loaded detail stay behind the loader.
    if (isLoading) BeymenLoadingDialog()
    Content(
        title = stringResource(R.string.order_detail_title),
        modifier = Modifier.fillMaxSize(),
        navigationIcon = R.drawable.ic_arrow_left_for_account,
        onBackClick = { navControllerCompose.popBackStack() }
    ) {
        // Until a detail arrives only the title bar and back arrow are drawn.
        val order = detail ?: return@Content
        Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(16.dp)) {
            Medium500Text(order.orderCode.orEmpty(), fontSize = 15.sp)
            Regular400Text(
                stringResource(R.string.order_detail_date, formatDateTimeTurkish(order.createTime).orEmpty()),
                fontSize = 12.sp,
                color = Color.Gray
            )
            Regular400Text(stringResource(R.string.order_detail_status, order.orderStatusDisplayName.orEmpty()), fontSize = 13.sp)
            // The lines still in the order, then those cancelled and those returned, each group with its state.
            (order.groupedOrderItems.orEmpty() + order.groupedCancelledOrderItems.orEmpty() + order.groupedReturnedOrderItems.orEmpty()).forEach { group ->
                Divider(Modifier.padding(vertical = 12.dp))
                // A missing status shows as an empty line under the group's divider.
                Medium500Text(group.status.orEmpty(), fontSize = 13.sp)
                // Groups without a timeline skip the timeline component.
                group.timeline?.let { OrderTimelineComponent(it) }
                // The package's cargo (its company and tracking number) and its tracking page, opened
                // as the order detail always opened it (OrderDetailActivityClosure3.onTrackShipment).
                group.easyReturnShipmentInfo?.let { shipment ->
                    Regular400Text("${shipment.CargoInfo?.companyName.orEmpty()} ${shipment.TrackingNumber.orEmpty()}", fontSize = 13.sp)
                }
                // The tracking text shows only when the group has a tracking url; the company name
                // passed with it comes from easyReturnShipmentInfo and may be null.
                group.shipmentTrackingUrl?.let { url ->
                    Regular400Text(
                        stringResource(R.string.returnable_cancel),
                        Modifier.clickable { NavigationHelper.openWebViewWithCss(activity, group.easyReturnShipmentInfo?.CargoInfo?.companyName, url) },
                        fontSize = 13.sp,
                        textDecoration = TextDecoration.Underline
                    )
                }
                // A null salePrice shows empty text rather than a zero amount.
                group.orderItems.orEmpty().forEach { item ->
                    Column(Modifier.padding(vertical = 6.dp)) {
                        Medium500Text(item.brandName.orEmpty(), fontSize = 13.sp)
                        Regular400Text(item.displayName.orEmpty(), fontSize = 13.sp)
                        // colour and size as the line holds them, then its quantity
                        item.toOrderItemAttributeModel().forEach { Regular400Text("${it.displayName.orEmpty()}: ${it.valueText.orEmpty()}", fontSize = 13.sp) }
                        // A missing itemCount shows as a quantity of 1.
                        Regular400Text(stringResource(R.string.basket_product_quantity, item.itemCount ?: "1"), fontSize = 13.sp)
                        Regular400Text(item.salePrice?.formatCurrency().orEmpty(), fontSize = 13.sp)
                    }
                }
                // The group's seller under its last line, as the order detail always named it.
                group.sellerName?.takeIf { it.isNotEmpty() }?.let { Regular400Text("$it tarafından gönderilecektir.", fontSize = 13.sp) }
                // As the order's easy-return state allows: "None" offers neither, a group still
                // cancellable opens the cancellation graph, any other the return graph (both in
                // the account's nav host; their success screens pop back to this screen).
                val easyReturnStatus = group.easyReturnInfo?.easyReturnStatus
                // A missing status and "None" both hide the button; every value other than
                // "AvailableForCancel" is treated as returnable.
                if (easyReturnStatus != null && easyReturnStatus != "None") {
                    val isCancel = easyReturnStatus == "AvailableForCancel"
                    BeymenButton(
                        modifier = Modifier.fillMaxWidth().padding(top = 8.dp).height(48.dp),
                        text = stringResource(if (isCancel) R.string.cancellable_request else R.string.returnable_request),
                        onClick = {
                            if (isCancel) {
                                // The order id goes as text, null when the order has none, with
                                // this group's seller code rather than one for the whole order.
                                navControllerCompose.navigate(OrderCancellationRoute(order.orderId?.toString(), group.sellerCode))
                            } else {
                                // The return route also takes the group's seller name.
                                navControllerCompose.navigate(OrderReturnRoute(order.orderId?.toString(), group.sellerCode, group.sellerName))
                            }
                        }
                    )
                }
            }
            // The address text is built by getShippingAddressText; the other fields fall back to
            // empty text.
            AddressInfoCard(
                titleRes = R.string.text_delivery_address,
                name = order.shippingName.orEmpty(),
                phone = order.shippingPhone.orEmpty(),
                addressDescription = order.addressDescription.orEmpty(),
                address = order.getShippingAddressText()
            )
            // Plain Text rather than Regular400Text; buildPaymentInfoText composes the payment
            // lines.
            Text(order.buildPaymentInfoText(), Modifier.padding(top = 16.dp), fontSize = 13.sp)
            Medium500Text(order.totalAmount?.formatCurrency().orEmpty(), Modifier.padding(top = 8.dp), fontSize = 15.sp)
            // The order's invoices, each opened as the order detail always opened one (InvoiceItemClickListener):
            // the shop's link service names its page, and a web page opens in a Custom Tab.
            order.invoices.orEmpty().forEach { invoice ->
                Regular400Text(
                    "${stringResource(R.string.invoice_view)} ${invoice.number.orEmpty()}",
                    Modifier.padding(top = 12.dp).clickable {
                        // An invoice without fileUrl is still listed and underlined, but tapping
                        // it does nothing.
                        val url = invoice.fileUrl ?: return@clickable
                        scope.launch {
                            // Each tap starts its own collection; only a success whose parameters
                            // are present goes on to open a page.
                            viewModel.repository.getDeeplink(url).collect { result ->
                                if (result is NetworkResult.OnError) result.message?.let { Toast.makeText(activity, it, Toast.LENGTH_SHORT).show() }
                                val page = (result as? NetworkResult.OnSuccess)?.data?.takeIf { it.parameters != null } ?: return@collect
                                // Only these two page types open; any other type is ignored
                                // without feedback.
                                if (page.pageType == "ExternalWebView" || page.pageType == "WebView") {
                                    // setShowTitle(true) shows the page title in the tab's bar.
                                    CustomTabsIntent.Builder().setShowTitle(true).build().launchUrl(activity, Uri.parse(page.parameters?.webViewUrl))
                                }
                            }
                        }
                    },
                    fontSize = 13.sp,
                    textDecoration = TextDecoration.Underline
                )
            }
            // A null isAddressCanBeChanged hides the button, as false does.
            if (order.isAddressCanBeChanged == true) {
                // The client preference composeNavigationSource is written before navigating;
                // orderCode and orderId travel as query arguments of the route.
                BeymenButton(
                    modifier = Modifier.fillMaxWidth().padding(top = 16.dp).height(48.dp),
                    text = stringResource(R.string.change_address_title),
                    onClick = {
                        BeymenApplication.getClientPreferences().putString("composeNavigationSource", "order_detail_screen")
                        navControllerCompose.navigate("change_address_screen?orderCode=${order.orderCode}&orderId=${order.orderId}")
                    }
                )
            }
            // Shown only when hasAnyGiftItem is true; null hides it.
            if (order.hasAnyGiftItem == true) {
                // navigate runs first: once it returns, currentBackStackEntry is the gift note
                // entry, so the values land in its saved state; written before, they would go to
                // this screen's entry. giftProducts holds only the active groups' lines, not the
                // cancelled or returned ones.
                BeymenButton(
                    modifier = Modifier.fillMaxWidth().padding(top = 16.dp).height(48.dp),
                    text = stringResource(R.string.add_gift_note),
                    onClick = {
                        navControllerCompose.navigate("order_gift_note_screen")
                        // The gift note screen reads these from its own entry's saved state.
                        navControllerCompose.currentBackStackEntry?.savedStateHandle?.apply {
                            set("giftProducts", order.groupedOrderItems.orEmpty().flatMap { it.orderItems.orEmpty() })
                            set("orderGiftNote", order.giftNote)
                            set("orderId", order.orderId?.toString())
                        }
                    }
                )
            }
        }
    }
}
