/*
 * Registers the delivery-information checkout destinations on a navigation graph. The class can be
 * passed wherever a NavGraphBuilder lambda is expected, and invoking it adds six type-safe
 * composable routes. Each route's content hands its captured values, plus the composable scope and
 * back stack entry, to a numbered closure class. Only the delivery-information and address routes
 * receive the captured DeliveryInformationViewModel, so both screens share that one instance.
 */
package com.telnedex.beymen.v2.presentation.utils.navigation.checkout

import androidx.compose.ui.res.stringResource
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.navigation.toRoute

import com.telnedex.beymen.R
import com.telnedex.beymen.model.CartItemModel
import com.telnedex.beymen.v2.presentation.checkout.screens.deliveryinformation.DeliveryInformationViewModel
import com.telnedex.beymen.v2.presentation.installmentOption.NonInstallmentOptionProductsScreen
import com.telnedex.beymen.v2.presentation.utils.navigation.CustomNavType

import kotlin.reflect.typeOf

/**
 * Holds the values captured for the graph; onBackPressed is forwarded only to the
 * delivery-information route.
 */
internal class GraphsDeliveryInformationGraphClosure(
    private val viewModel: DeliveryInformationViewModel,
    private val bigDataEventModel: BigDataEventModel?,
    private val isFastDeliveryUnavailable: Boolean,
    private val navController: NavController,
    private val onBackPressed: () -> Unit
) : (NavGraphBuilder) -> Unit {
    override fun invoke(graphBuilder: NavGraphBuilder) {
        // A new closure object is built each time this content runs, so any field it holds is
        // rebuilt rather than kept across recompositions.
        graphBuilder.composable<DeliveryInformationRoute>(
            content = { GraphsDeliveryInformationGraphClosure1x1(
                viewModel, bigDataEventModel, isFastDeliveryUnavailable, navController, onBackPressed
            ).invoke(this, it) }
        )
        graphBuilder.composable<ShippingNoteRoute>(
            content = { GraphsDeliveryInformationGraphClosure1x2(navController).invoke(this, it) }
        )
        graphBuilder.composable<AddressScreenRoute>(
            content = { GraphsDeliveryInformationGraphClosure1x3(navController, viewModel).invoke(this, it) }
        )
        // The typeMap keys are matched by KType against the route's property types, so their
        // nullability must match the declaration exactly. CartItemModel and its nullable list need
        // CustomNavType codecs because they are not built-in argument types.
        graphBuilder.composable<GiftNoteRoute>(
            typeMap = mapOf(
                typeOf<CartItemModel>() to CustomNavType.cartItemNavType,
                typeOf<List<CartItemModel>?>() to CustomNavType.cartItemListNavType
            ),
            content = { GraphsDeliveryInformationGraphClosure1x4(navController).invoke(this, it) }
        )
        graphBuilder.composable<InstallmentOptionScreen>(
            typeMap = mapOf(
                typeOf<Double?>() to CustomNavType.doubleNavType
            ),
            content = { GraphsDeliveryInformationGraphClosure1x5(navController).invoke(this, it) }
        )
        graphBuilder.composable<NonInstallmentOptionScreen>(
            typeMap = mapOf(
                typeOf<List<CartItemModel>?>() to CustomNavType.cartItemListNavType
            )
        ) { backStackEntry ->
            val args = backStackEntry.toRoute<NonInstallmentOptionScreen>()
            NonInstallmentOptionProductsScreen(
                cartItemModelList = args.cartItemModelList.orEmpty(),
                infoDescription = stringResource(id = R.string.non_installment_option_info),
                onBackClick = GraphsDeliveryInformationGraphClosure1x6x1(navController)
            )
        }
    }
}
