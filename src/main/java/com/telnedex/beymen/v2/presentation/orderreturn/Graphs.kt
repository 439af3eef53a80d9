/*
 * Registers the order-return flow as a nested navigation graph keyed by OrderReturnGraph and ties
 * each type-safe route class to the screen it shows. Each destination decodes its arguments with
 * toRoute. Fields that are not primitive, such as item lists, addresses, media data and the return
 * response, are decoded through CustomNavType entries in that destination's typeMap. The shared
 * NavHostController and, in most destinations, the Activity are passed on to the screens. The
 * return request destination picks between a large-product screen and the standard screen, and
 * only the standard screen gets a ReturnRequestViewModel owned by the graph's back stack entry.
 */
package com.telnedex.beymen.v2.presentation.orderreturn

import com.telnedex.beymen.v2.analytics.ExoPlayerManager
import androidx.compose.ui.platform.LocalContext
import android.app.Activity
import androidx.compose.runtime.remember
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import androidx.navigation.navigation
import androidx.navigation.toRoute
import com.telnedex.beymen.model.AddressModel
import com.telnedex.beymen.model.responses.easyreturn.CancelReturnItem
import com.telnedex.beymen.model.responses.easyreturn.CancelReturnOrderItemResponse
import com.telnedex.beymen.model.responses.easyreturn.CancellableOrderItem
import com.telnedex.beymen.v2.presentation.productdetail.util.ZoomGalleryMedia
import com.telnedex.beymen.v2.presentation.productdetail.util.ZoomGalleryMediaType
import com.telnedex.beymen.v2.presentation.productdetail.zoomgallery.ProductDetailZoomGallery
import com.telnedex.beymen.v2.presentation.returnrequest.MediaModelDataPass
import com.telnedex.beymen.v2.presentation.returnrequest.OrderReturnGraph
import com.telnedex.beymen.v2.presentation.returnrequest.OrderReturnRoute
import com.telnedex.beymen.v2.presentation.returnrequest.ReturnRequestRoute
import com.telnedex.beymen.v2.presentation.returnrequest.ReturnRequestSuccessRoute
import com.telnedex.beymen.v2.presentation.returnrequest.ReturnRequestSummaryRoute
import com.telnedex.beymen.v2.presentation.returnrequest.ZoomGalleryRoute
import com.telnedex.beymen.v2.presentation.returnrequest.screens.LargeProductReturnScreen
import com.telnedex.beymen.v2.presentation.returnrequest.screens.ReturnRequestScreen
import com.telnedex.beymen.v2.presentation.returnrequest.screens.ReturnRequestSuccessScreen
import com.telnedex.beymen.v2.presentation.returnrequest.screens.ReturnRequestSummaryScreen
import com.telnedex.beymen.v2.presentation.returnrequest.screens.ReturnRequestViewModel
import com.telnedex.beymen.v2.presentation.utils.navigation.CustomNavType
import kotlin.reflect.typeOf

/**
 * Meant to be called inside a NavHost builder. The destination lambdas capture navController and
 * requireActivity, so every screen in the flow navigates through the same controller.
 */
fun NavGraphBuilder.orderReturnGraph(
    navController: NavHostController,
    requireActivity: Activity,
) {
    navigation<OrderReturnGraph>(
        startDestination = OrderReturnRoute(null, null, null),
    ) {
        composable<OrderReturnRoute> { backStackEntry ->
            val route = backStackEntry.toRoute<OrderReturnRoute>()

            OrderReturnScreen(
                orderId = route.orderId,
                sellerCode = route.sellerCode,
                sellerName = route.sellerName,
                requireActivity = requireActivity,
                navController = navController
            )
        }
        // toRoute looks up each NavType by the declared property type. The keys here must
        // therefore match the route's field types exactly, nullability included, or decoding the
        // route fails at runtime.
        composable<ReturnRequestRoute>(
            typeMap = mapOf(
                typeOf<ArrayList<CancelReturnItem>?>() to CustomNavType.cancelReturnItemListNavType,
                typeOf<ArrayList<CancellableOrderItem>?>() to CustomNavType.cancellableOrderItemListNavType
            )
        ) { backStackEntry ->
            val route = backStackEntry.toRoute<ReturnRequestRoute>()
            // A missing flag is treated as false, so a route built without it opens the standard
            // return screen.
            val isAlternativeDelivery = route.isAlternativeDelivery ?: false
            val orderId = route.orderId

            // The large-product branch gets no graph-scoped view model and no seller fields. A
            // null orderId is passed to it as an empty string.
            if (isAlternativeDelivery) {
                LargeProductReturnScreen(
                    navController = navController,
                    orderId = orderId ?: "",
                    requireActivity = requireActivity,
                    returnData = route.returnData,
                    promotionProducts = route.promotionProducts
                )
            } else {
                // The view model is scoped to the whole return graph so it is shared between its screens
                val returnGraphEntry = remember(backStackEntry) {
                    // The graph's entry stays on the back stack while any destination inside it is
                    // shown. Keying remember on backStackEntry means the lookup runs once per
                    // entry instead of on every recomposition.
                    navController.getBackStackEntry(OrderReturnGraph)
                }
                // Using the graph entry as the owner makes hiltViewModel return the same instance
                // for as long as the graph is on the back stack. The instance is cleared when the
                // whole graph is popped.
                val returnRequestViewModel: ReturnRequestViewModel =
                    hiltViewModel(returnGraphEntry)

                ReturnRequestScreen(
                    navController = navController,
                    viewModel = returnRequestViewModel,
                    orderId = orderId ?: "",
                    isAlternativeDelivery = false,
                    requireActivity = requireActivity,
                    sellerCode = route.sellerCode ?: "",
                    sellerName = route.sellerName ?: "",
                    returnData = route.returnData,
                    promotionProducts = route.promotionProducts,
                )
            }
        }
        // Each entry covers every field of that type in ReturnRequestSummaryRoute, so one
        // AddressModel? entry serves all address fields declared with that type.
        composable<ReturnRequestSummaryRoute>(
            typeMap = mapOf(
                typeOf<AddressModel?>() to CustomNavType.addressModelNavType,
                typeOf<MediaModelDataPass?>() to CustomNavType.mediaModelDataPassNavType,
                typeOf<ArrayList<CancelReturnItem>?>() to CustomNavType.cancelReturnItemListNavType,
                typeOf<ArrayList<CancellableOrderItem>?>() to CustomNavType.cancellableOrderItemListNavType
            )
        ) { backStackEntry ->
            val route = backStackEntry.toRoute<ReturnRequestSummaryRoute>()
            // The same null-to-false default applies here, but the flag is passed on to the
            // summary screen instead of choosing between screens.
            val isAlternativeDelivery = route.isAlternativeDelivery ?: false
            ReturnRequestSummaryScreen(
                navController = navController,
                orderId = route.orderId,
                activity = requireActivity,
                shipmentNumber = route.shipmentNumber,
                deliveryMethod = route.shippingPreferenceType,
                deliveryAddress = route.deliveryAddress,
                deliveryDate = route.deliveryDate,
                addressToSentBack = route.addressToSentBack,
                isAlternativeDelivery = isAlternativeDelivery,
                cargoCode = route.cargoCode,
                mediaModel = route.mediaModel,
                returnData = route.returnData,
                promotionProducts = route.promotionProducts
            )
        }
        // Only the response object needs a custom NavType, and the other fields are decoded with
        // built-in types.
        composable<ReturnRequestSuccessRoute>(
            typeMap = mapOf(
                typeOf<CancelReturnOrderItemResponse?>() to CustomNavType.cancelReturnOrderItemNavType
            )
        ) { backStackEntry ->
            val route = backStackEntry.toRoute<ReturnRequestSuccessRoute>()
            ReturnRequestSuccessScreen(
                cancelReturnOrderItemResponse = route.cancelReturnOrderItemResponse,
                deliveryAddress = route.deliveryAddress,
                requireActivity = requireActivity,
                navController = navController
            )
        }

        // There is no typeMap, so initialPage and imageList rely on Navigation's built-in argument
        // types.
        composable<ZoomGalleryRoute> { backStackEntry ->
            val route = backStackEntry.toRoute<ZoomGalleryRoute>()
            val selectedIndex = route.initialPage
            // Each image string is wrapped as IMAGE media, with the last two fields null. Two
            // strings give a two-item list. A null imageList stays null instead of becoming an
            // empty list.
            val mediaList = route.imageList?.map { ZoomGalleryMedia(ZoomGalleryMediaType.IMAGE.value, it, null, null) }

            ProductDetailZoomGallery(
                navController = navController,
                initialPage = selectedIndex,
                imageList = mediaList,
                onCloseClick = { navController.popBackStack() },
                exoPlayerManager = ExoPlayerManager(LocalContext.current.applicationContext)
            )
        }
    }
}
