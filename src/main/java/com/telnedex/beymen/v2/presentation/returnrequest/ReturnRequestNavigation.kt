package com.telnedex.beymen.v2.presentation.returnrequest

import android.app.Activity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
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
    // This controller drives only the screens of this host; findNavController from the caller is
    // accepted but the screens are given this inner controller.
    val navController = rememberNavController()
    // The flow always opens on the order return screen, and the other routes are reached from
    // there.
    NavHost(
        navController = navController,
        startDestination = OrderReturnRoute
    ) {
        composable<OrderReturnRoute>{
            OrderReturnScreen(
                orderId = orderId,
                sellerCode = sellerCode,
                sellerName = sellerName,
                requireActivity = requireActivity,
                findNavController = navController,
                )
        }
        // Each custom argument type in the route must be listed in typeMap with its NavType, or
        // toRoute cannot decode the list arguments.
        composable<ReturnRequestRoute>(
            typeMap = mapOf(
                typeOf<ArrayList<CancelReturnItem>>() to CustomNavType.cancelReturnItemListType,
                typeOf<ArrayList<CancellableOrderItem>>() to CustomNavType.cancellableOrderItemListType
            )
        ){
            val args = it.toRoute<ReturnRequestRoute>()
           // Only an explicit true selects the large product flow; null and false both fall
           // through to the standard return screen.
           if (args.isLargeProduct == true) {
               LargeProductReturnScreen(
                   findNavController = navController,
                   orderId = orderId,
                   requireActivity = requireActivity,
                   shipmentNumber = args.shipmentNumber,
                   productCode = args.productCode
               )
           } else {
               // The view model is scoped to the order return graph so it is shared across its screens
               val parentEntry = remember(it) { navController.getBackStackEntry(OrderReturnGraph) }
               val returnRequestViewModel: ReturnRequestViewModel = hiltViewModel(parentEntry)
               ReturnRequestScreen(
                   findNavController = navController,
                   returnRequestViewModel = returnRequestViewModel,
                   orderId = orderId,
                   isQrKod = false,
                   requireActivity = requireActivity,
                   sellerCode = sellerCode,
                   sellerName = sellerName,
                   shipmentNumber = args.shipmentNumber,
                   productCode = args.productCode
               )
           }
        }
        // This map must cover every non-primitive field of ReturnRequestSummaryRoute; a missing
        // entry fails when the destination is built, not at compile time.
        composable<ReturnRequestSummaryRoute>(
            typeMap = mapOf(
                typeOf<AddressModel>() to CustomNavType.addressModelType,
                typeOf<MediaModelDataPass>() to CustomNavType.mediaModelDataPassType,
                typeOf<ArrayList<CancelReturnItem>>() to CustomNavType.cancelReturnItemListType,
                typeOf<ArrayList<CancellableOrderItem>>() to CustomNavType.cancellableOrderItemListType
            )
        ){
            val args = it.toRoute<ReturnRequestSummaryRoute>()
            ReturnRequestSummaryScreen(
                findNavController = navController,
                orderId = orderId,
                requireActivity = requireActivity,
                shipmentNumber = shipmentNumber,
                shippingPreference = args.shippingPreference,
                refundType = args.refundType,
                reasonCode = args.reasonCode,
                returnCount = args.returnCount,
                isPartialReturn = args.isPartialReturn ?: false,
                comment = args.comment,
                pickupAddress = args.pickupAddress,
                bankAccount = args.bankAccount,
                invoiceNumber = args.invoiceNumber,
            )
        }
        // The response object is passed as a route argument, so it needs its own NavType in
        // typeMap.
        composable<ReturnRequestSuccessRoute>(
            typeMap = mapOf(
                typeOf<CancelReturnOrderItemResponse>() to CustomNavType.cancelReturnOrderItemResponseType
            ),
            content = ReturnRequestNavigationReturnRequestNavigationClosure1x4(requireActivity, navController)
        )
        composable<ZoomGalleryRoute>(
            content = ReturnRequestNavigationReturnRequestNavigationClosure1x5(navController)
        )
    }
}
