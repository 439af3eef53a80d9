/*
 * Registers a nested Compose navigation graph for order cancellation with three type-safe
 * destinations: the cancellation screen, its summary and a success screen. Each destination
 * rebuilds its serializable route from the back stack entry with toRoute and passes the route's
 * fields to its screen. All three screens share the same NavHostController, so they navigate
 * within one back stack. Routes carrying non-primitive arguments register custom NavTypes in
 * typeMap so those values can be encoded into and decoded from the navigation arguments.
 */
package com.telnedex.beymen.v2.presentation.ordercancellation

import android.app.Activity
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import androidx.navigation.navigation
import androidx.navigation.toRoute
import com.telnedex.beymen.model.responses.easyreturn.CancelReturnOrderItemResponse
import com.telnedex.beymen.model.responses.easyreturn.CancellableOrderItem
import com.telnedex.beymen.v2.presentation.ordercancellation.screens.OrderCancellationScreen
import com.telnedex.beymen.v2.presentation.ordercancellation.screens.OrderCancellationSuccessScreen
import com.telnedex.beymen.v2.presentation.ordercancellation.screens.OrderCancellationSummaryScreen
import com.telnedex.beymen.v2.presentation.ordercancellation.screens.ProductAndReasonForCancellation
import com.telnedex.beymen.v2.presentation.utils.navigation.CustomNavType
import kotlin.reflect.typeOf

fun NavGraphBuilder.orderCancellationGraph(
    navController: NavHostController,
    requireActivity: Activity,
) {
    // The start destination is a route instance built with its defaults, so both orderId and
    // sellerCode are null in it.
    navigation<OrderCancellationGraph>(
        startDestination = OrderCancellationRoute()
    ) {
        composable<OrderCancellationRoute> { backStackEntry ->
            val args = backStackEntry.toRoute<OrderCancellationRoute>()
            OrderCancellationScreen(
                orderId = args.orderId,
                sellerCode = args.sellerCode,
                navController = navController,
                requireActivity = requireActivity
            )
        }

        // Each typeOf key must match the route property's declared type exactly, including
        // nullability and the ArrayList versus List distinction. Without a matching key, toRoute
        // has no NavType for that argument.
        composable<OrderCancellationSummaryRoute>(
            typeMap = mapOf(
                typeOf<List<ProductAndReasonForCancellation?>?>() to CustomNavType.productAndReasonForCancellationListNavType,
                typeOf<ArrayList<CancellableOrderItem>?>() to CustomNavType.cancellableOrderItemListNavType
            )
        ) { backStackEntry ->
            val args = backStackEntry.toRoute<OrderCancellationSummaryRoute>()
            OrderCancellationSummaryScreen(
                navController = navController,
                productAndReasonForCancellation = args.productAndReasonForCancellation,
                orderId = args.orderId,
                promotionProducts = args.promotionProducts,
            )
        }

        // The nullable response type is mapped to its own custom NavType, matching the property
        // declared on the success route.
        composable<OrderCancellationSuccessRoute>(
            typeMap = mapOf(typeOf<CancelReturnOrderItemResponse?>() to CustomNavType.cancelReturnOrderItemNavType)
        ) { backStackEntry ->
            val args = backStackEntry.toRoute<OrderCancellationSuccessRoute>()
            OrderCancellationSuccessScreen(
                cancelReturnOrderItemResponse = args.cancelReturnOrderItemResponse,
                navController = navController
            )
        }
    }
}
