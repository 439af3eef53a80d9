/*
 * Builds the order-cancellation flow as a Compose navigation graph with three type-safe routes:
 * the cancellation screen, a summary screen and a success screen. The graph starts at the
 * cancellation route, built from the incoming order and seller codes, and every screen gets the
 * same navController for moving between routes. The summary and success routes carry lists and a
 * response object, so each registers a typeMap that pairs those Kotlin types with custom NavTypes
 * for encoding and decoding.
 */
package com.telnedex.beymen.v2.presentation.ordercancellation

import android.app.Activity
import androidx.compose.runtime.Composable
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import androidx.navigation.toRoute
import com.telnedex.beymen.model.responses.easyreturn.CancelReturnOrderItemResponse
import com.telnedex.beymen.model.responses.easyreturn.CancellableOrderItem
import com.telnedex.beymen.v2.presentation.ordercancellation.screens.OrderCancellationScreen
import com.telnedex.beymen.v2.presentation.ordercancellation.screens.OrderCancellationSuccessScreen
import com.telnedex.beymen.v2.presentation.ordercancellation.screens.OrderCancellationSummaryScreen
import com.telnedex.beymen.v2.presentation.ordercancellation.screens.ProductAndReasonForCancellation
import com.telnedex.beymen.v2.presentation.utils.navigation.CustomNavType
import kotlin.reflect.typeOf

@Composable
fun OrderCancellationNavigation(
    orderId: String?,
    sellerCode: String?,
    requireActivity: Activity
) {
    // rememberNavController keeps one controller across recompositions, so the back stack survives
    // redraws.
    val navController = rememberNavController()
    NavHost(
        navController = navController,
        startDestination = OrderCancellationRoute(orderId, sellerCode)
    ) {
        // The start screen takes orderId and sellerCode from the function parameters, not from the
        // decoded route.
        composable<OrderCancellationRoute> {
            OrderCancellationScreen(
                orderId = orderId,
                sellerCode = sellerCode,
                navController = navController,
                requireActivity = requireActivity
            )
        }

        // Each typeOf key must match the type of its route property exactly, nullability included,
        // or the argument has no matching NavType.
        composable<OrderCancellationSummaryRoute>(
            typeMap = mapOf(
                typeOf<List<ProductAndReasonForCancellation?>?>() to CustomNavType.productAndReasonForCancellationListNavType,
                typeOf<ArrayList<CancellableOrderItem>?>() to CustomNavType.cancellableOrderItemListNavType,
            )
        ) {
            // toRoute rebuilds the summary route from the back stack entry's arguments with the
            // typeMap above.
            val summaryRoute = it.toRoute<OrderCancellationSummaryRoute>()
            OrderCancellationSummaryScreen(
                navController = navController,
                productAndReasonForCancellation = summaryRoute.productAndReasonForCancellation,
                orderId = summaryRoute.orderId,
                promotionProducts = summaryRoute.promotionProducts
            )
        }

        composable<OrderCancellationSuccessRoute>(
            typeMap = mapOf(
                typeOf<CancelReturnOrderItemResponse?>() to CustomNavType.cancelReturnOrderItemNavType,
            )
        ) {
            // The route's response argument needs its typeMap entry to be decoded.
            val successRoute: OrderCancellationSuccessRoute = it.toRoute()
            OrderCancellationSuccessScreen(
                cancelReturnOrderItemResponse = successRoute.cancelReturnOrderItemResponse,
                navController = navController,
            )
        }
    }
}
