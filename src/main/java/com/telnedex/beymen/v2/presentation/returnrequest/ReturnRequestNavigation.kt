/*
 * Hosts the return-request flow in its own NavHost, with one nested graph whose first screen is
 * the order-return screen for the given order and seller. Later screens are reached through typed
 * routes, and complex arguments such as item lists, addresses and media travel in the route,
 * decoded by the CustomNavType mappings listed with each destination. The order, shipment, seller
 * and activity values come from this function's parameters rather than from the routes, so every
 * screen sees the same values for the whole flow. Each destination gets the same local controller,
 * and the standard return screen takes its view model from the graph's back stack entry.
 */
package com.telnedex.beymen.v2.presentation.returnrequest

import android.app.Activity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.navigation
import androidx.navigation.compose.rememberNavController
import androidx.navigation.toRoute
import com.telnedex.beymen.model.AddressModel
import com.telnedex.beymen.model.responses.easyreturn.CancelReturnItem
import com.telnedex.beymen.model.responses.easyreturn.CancelReturnOrderItemResponse
import com.telnedex.beymen.model.responses.easyreturn.CancellableOrderItem
import com.telnedex.beymen.v2.presentation.orderreturn.OrderReturnScreen
import com.telnedex.beymen.v2.presentation.returnrequest.screens.LargeProductReturnScreen
import com.telnedex.beymen.v2.presentation.returnrequest.screens.ReturnRequestScreen
import com.telnedex.beymen.v2.presentation.returnrequest.screens.ReturnRequestSummaryScreen
import com.telnedex.beymen.v2.presentation.returnrequest.screens.ReturnRequestViewModel
import com.telnedex.beymen.v2.presentation.utils.navigation.CustomNavType
import kotlin.reflect.typeOf

@Composable
fun ReturnRequestNavigation(
    onBackPressed: () -> Unit,
    orderId: String,
    shipmentNumber: String,
    requireActivity: Activity,
    sellerCode: String,
    sellerName: String,
    findNavController: NavController
){
    // Created and remembered here, so this back stack lives only while this composable stays in
    // composition, apart from any controller passed in.
    val navController = rememberNavController()
    NavHost(
        navController = navController,
        startDestination = OrderReturnGraph
    ) {
      // The start route is built from the function's arguments, but the screen below still takes
      // those values from the parameters rather than decoding the route.
      navigation<OrderReturnGraph>(startDestination = OrderReturnRoute(orderId, sellerCode, sellerName)) {
        composable<OrderReturnRoute>{
            OrderReturnScreen(
                orderId = orderId,
                sellerCode = sellerCode,
                sellerName = sellerName,
                requireActivity = requireActivity,
                navController = navController,
                )
        }
        // Each key must match the route property's declared type exactly, including nullability,
        // or that argument cannot be encoded or decoded when navigating here.
        composable<ReturnRequestRoute>(
            typeMap = mapOf(
                typeOf<ArrayList<CancelReturnItem>?>() to CustomNavType.cancelReturnItemListNavType,
                typeOf<ArrayList<CancellableOrderItem>?>() to CustomNavType.cancellableOrderItemListNavType
            )
        ){
            val args = it.toRoute<ReturnRequestRoute>()
           // Comparing with true treats a null flag as false, so a route sent without the flag
           // opens the standard return screen, and only an explicit true opens
           // LargeProductReturnScreen.
           if (args.isAlternativeDelivery == true) {
               LargeProductReturnScreen(
                   navController = navController,
                   orderId = orderId,
                   requireActivity = requireActivity,
                   returnData = args.returnData,
                   promotionProducts = args.promotionProducts
               )
           } else {
               // The view model is scoped to the order return graph so it is shared across its screens
               val parentEntry = remember(it) { navController.getBackStackEntry(OrderReturnGraph) }
               // Keying remember on this entry means the graph entry is looked up once per
               // destination instance; the lookup requires OrderReturnGraph to still be on the
               // back stack. LargeProductReturnScreen is not given this view model.
               val returnRequestViewModel: ReturnRequestViewModel = hiltViewModel(parentEntry)
               ReturnRequestScreen(
                   navController = navController,
                   viewModel = returnRequestViewModel,
                   orderId = orderId,
                   isAlternativeDelivery = false,
                   requireActivity = requireActivity,
                   sellerCode = sellerCode,
                   sellerName = sellerName,
                   returnData = args.returnData,
                   promotionProducts = args.promotionProducts
               )
           }
        }
        composable<ReturnRequestSummaryRoute>(
            typeMap = mapOf(
                typeOf<AddressModel?>() to CustomNavType.addressModelNavType,
                typeOf<MediaModelDataPass?>() to CustomNavType.mediaModelDataPassNavType,
                typeOf<ArrayList<CancelReturnItem>?>() to CustomNavType.cancelReturnItemListNavType,
                typeOf<ArrayList<CancellableOrderItem>?>() to CustomNavType.cancellableOrderItemListNavType
            )
        ){
            val args = it.toRoute<ReturnRequestSummaryRoute>()
            // A null isAlternativeDelivery in the route reaches the summary screen as false,
            // matching the branch rule used for the request screen.
            ReturnRequestSummaryScreen(
                navController = navController,
                orderId = orderId,
                activity = requireActivity,
                shipmentNumber = shipmentNumber,
                deliveryMethod = args.shippingPreferenceType,
                deliveryAddress = args.deliveryAddress,
                deliveryDate = args.deliveryDate,
                addressToSentBack = args.addressToSentBack,
                isAlternativeDelivery = args.isAlternativeDelivery ?: false,
                cargoCode = args.cargoCode,
                mediaModel = args.mediaModel,
                returnData = args.returnData,
                promotionProducts = args.promotionProducts,
            )
        }
        // The typeMap lets the response object carried by the success route be decoded; the
        // content lambda passes its scope and entry to
        // ReturnRequestNavigationReturnRequestNavigationClosure1x4 together with the activity and
        // controller.
        composable<ReturnRequestSuccessRoute>(
            typeMap = mapOf(
                typeOf<CancelReturnOrderItemResponse?>() to CustomNavType.cancelReturnOrderItemNavType
            ),
            content = { ReturnRequestNavigationReturnRequestNavigationClosure1x4(requireActivity, navController).invoke(this, it) }
        )
        // No typeMap is given, so no custom navigation types are registered for this route's
        // properties.
        composable<ZoomGalleryRoute>(
            content = { ReturnRequestNavigationReturnRequestNavigationClosure1x5(navController).invoke(this, it) }
        )
      }
    }
}
