/*
 * Registers the checkout payment screens on a navigation graph, each keyed by a serializable route
 * class. The class is itself a NavGraphBuilder function, so it is passed where a graph-building
 * lambda is expected, and invoke adds each destination. The content lambdas capture the two view
 * models and the NavController from the constructor, so screens that share a model also share its
 * state.
 */
package com.telnedex.beymen.v2.presentation.utils.navigation.checkout

import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavType
import androidx.navigation.compose.ComposeNavigator
import androidx.navigation.compose.ComposeNavigatorDestinationBuilder
import androidx.navigation.get
import androidx.navigation.toRoute
import com.telnedex.beymen.model.DeliveryToPaymentModel
import com.telnedex.beymen.v2.data.model.response.masterpass.MasterPassConfigResponse
import com.telnedex.beymen.v2.presentation.checkout.ordercomplete.OrderCompleteScreen
import com.telnedex.beymen.v2.presentation.checkout.payment.PaymentOptionsViewModel
import com.telnedex.beymen.v2.presentation.checkout.savedcards.AddNewCardViewModel
import com.telnedex.beymen.v2.presentation.utils.navigation.CustomNavType
import com.telnedex.beymen.v2.presentation.utils.webview.WebView3D
import kotlin.reflect.typeOf

/**
 * Each of these is one shared instance. paymentOptionsViewModel reaches four destinations and
 * addNewCardViewModel reaches two. navController is used by every destination except
 * OrderCompleteRoute.
 */
internal class GraphsPaymentOptionsScreenGraphClosure(
    private val paymentOptionsViewModel: PaymentOptionsViewModel,
    private val navController: NavController,
    private val addNewCardViewModel: AddNewCardViewModel

) : (NavGraphBuilder) -> Unit {

    override fun invoke(builder: NavGraphBuilder) {

        // The type map tells the library how to write and read the DeliveryToPaymentModel
        // argument. The key must match the route property's KType, nullability included, or
        // building the destination fails because no NavType is found.
        builder.addDestination(
            ComposeNavigatorDestinationBuilder(builder.provider[ComposeNavigator::class], PaymentOptionsRoute::class, mapOf(
                typeOf<DeliveryToPaymentModel?>() to CustomNavType.deliveryToPaymentModelNavType),
                content = { GraphsPaymentOptionsScreenGraphClosure1x1(navController, paymentOptionsViewModel).invoke(this, it) },
            ).build(),
        )
        // An empty type map works only while every property of the route uses a type the library
        // supports by default.
        builder.addDestination(
            ComposeNavigatorDestinationBuilder(builder.provider[ComposeNavigator::class], AddressScreenRoute::class, mapOf(),
                content = { GraphsPaymentOptionsScreenGraphClosure1x2(navController, paymentOptionsViewModel).invoke(this, it) },
            ).build(),
        )
        // The MasterPass config is an object argument, so it needs the custom NavType. This
        // screen's content gets only the NavController.
        builder.addDestination(
            ComposeNavigatorDestinationBuilder(builder.provider[ComposeNavigator::class], SavedCardsRoute::class, mapOf(
                typeOf<MasterPassConfigResponse?>() to CustomNavType.masterPassConfigNavType
            ),
                content = { GraphsPaymentOptionsScreenGraphClosure1x3(navController).invoke(this, it) },
            ).build(),
        )
        // Boolean is mapped to NavType.BoolType next to the custom config type, and MpOtpRoute
        // below repeats the same two-entry map.
        builder.addDestination(
            ComposeNavigatorDestinationBuilder(builder.provider[ComposeNavigator::class], AddNewCardRoute::class, mapOf(
                typeOf<MasterPassConfigResponse?>() to CustomNavType.masterPassConfigNavType,
                typeOf<Boolean>() to NavType.BoolType
            ),
                content = { GraphsPaymentOptionsScreenGraphClosure1x4(addNewCardViewModel, navController).invoke(this, it) },
            ).build(),
        )
        // This screen shares addNewCardViewModel with AddNewCardRoute, so both screens work on the
        // same card-entry state.
        builder.addDestination(
            ComposeNavigatorDestinationBuilder(builder.provider[ComposeNavigator::class], MpOtpRoute::class, mapOf(
                typeOf<MasterPassConfigResponse?>() to CustomNavType.masterPassConfigNavType,
                typeOf<Boolean>() to NavType.BoolType
            ),
                content = { GraphsPaymentOptionsScreenGraphClosure1x5(addNewCardViewModel, navController).invoke(this, it) },
            ).build(),
        )
        // Unlike the two MasterPass screens above, this one receives paymentOptionsViewModel.
        builder.addDestination(
            ComposeNavigatorDestinationBuilder(builder.provider[ComposeNavigator::class], OtpScreenMasterPassRoute::class, mapOf(
                typeOf<MasterPassConfigResponse?>() to CustomNavType.masterPassConfigNavType
            ),
                content = { GraphsPaymentOptionsScreenGraphClosure1x6(navController, paymentOptionsViewModel).invoke(this, it) },
            ).build(),
        )
        // The order id is read straight from the route object and passed to OrderCompleteScreen
        // with the shared payment options view model.
        builder.addDestination(
            ComposeNavigatorDestinationBuilder(builder.provider[ComposeNavigator::class], OrderCompleteRoute::class, mapOf(),
                content =  { backStackEntry ->
                    val argument: OrderCompleteRoute = backStackEntry.toRoute()
                    OrderCompleteScreen(paymentOptionsViewModel,argument.orderId)
                },
            ).build(),
        )
        // The title and url route arguments come back from the back stack entry and are handed to
        // WebView3D unchanged.
        builder.addDestination(
            ComposeNavigatorDestinationBuilder(
                navigator = builder.provider[ComposeNavigator::class],
                route     = WebView3DRoute::class,
                typeMap   = emptyMap(),
                content   = { backStackEntry ->
                    val args =               backStackEntry.toRoute<WebView3DRoute>()
                    WebView3D(title = args.title.orEmpty(), loadUrl = args.url, onBackClick = {
                        navController.popBackStack()
                    }, onSuccess = { External_CheckoutId ->
                        External_CheckoutId?.let {
                            // A null checkout id skips navigation and leaves the web view showing.
                            // A non-null id pushes the order complete screen on top without
                            // popping the web view.
                            navController.navigate(OrderCompleteRoute(External_CheckoutId))
                        }
                    })
                }
            ).build()
        )
    }
}
