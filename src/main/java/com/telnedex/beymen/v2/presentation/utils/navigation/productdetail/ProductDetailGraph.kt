package com.telnedex.beymen.v2.presentation.utils.navigation.productdetail

import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import androidx.navigation.toRoute
import com.telnedex.beymen.v2.presentation.productdetail.screens.AskTheSeller
import com.telnedex.beymen.v2.presentation.productdetail.screens.AskTheSellerSuccess
import com.telnedex.beymen.v2.presentation.utils.navigation.CustomNavType
import kotlin.reflect.typeOf

/**
 * The product detail routes that other graphs navigate to: ask the seller and its success page.
 * [nested] is the flag the account graph passes (true); nothing here reads it yet.
 */
fun NavGraphBuilder.productDetailGraph(
    navController: NavHostController,
    nested: Boolean,
    onBackClick: () -> Unit,
) {
    composable<AskTheSellerRoute>(
        typeMap = mapOf(typeOf<AskTheSellerDataModel?>() to CustomNavType.askTheSellerDataNavType)
    ) { backStackEntry ->
        val route = backStackEntry.toRoute<AskTheSellerRoute>()
        AskTheSeller(
            askTheSellerDataModel = route.askTheSellerDataModel,
            navController = navController,
            onBackClick = onBackClick
        )
    }
    composable<AskTheSellerSuccessRoute>(
        typeMap = mapOf(typeOf<AskTheSellerDataModel?>() to CustomNavType.askTheSellerDataNavType)
    ) { backStackEntry ->
        val route = backStackEntry.toRoute<AskTheSellerSuccessRoute>()
        AskTheSellerSuccess(model = route.askTheSellerDataModel, controller = navController)
    }
}
