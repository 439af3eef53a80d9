/*
 * Builds a nested navigation graph for a three-step application form (customer information,
 * product information, check and approval) followed by a success screen. One step list is built
 * from string and drawable resources and passed, with a fixed index, to each screen. The three
 * form destinations all obtain their view model from the graph's own back stack entry, so data
 * entered in one step is still there in the others. Forward movement happens through callbacks
 * that push the next destination, and the confirm screen can also push either earlier step for
 * editing.
 */
package com.telnedex.beymen.v2.presentation.reborn.navigation

import android.app.Activity
import android.content.Context
import androidx.compose.runtime.remember
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.navigation.compose.navigation
import androidx.hilt.navigation.compose.hiltViewModel
import com.telnedex.beymen.R
import com.telnedex.beymen.activity.NavigationHelper
import com.telnedex.beymen.v2.presentation.reborn.RebornApplicationFormViewModel
import com.telnedex.beymen.v2.presentation.reborn.rebornCustomerInformation.RebornCustomerInformationScreen
import com.telnedex.beymen.v2.presentation.reborn.rebornProductInformation.RebornProductInformationScreen
import com.telnedex.beymen.v2.presentation.reborn.rebornsubmissionsuccess.RebornSubmissionSuccessScreen
import com.telnedex.beymen.v2.presentation.reborn.util.RebornStep
import unnamed.RebornConfirmScreen

/**
 * activityContext must be an Activity, because the product and confirm destinations cast it; any
 * other Context throws ClassCastException when those destinations are shown.
 */
fun NavGraphBuilder.rebornApplicationFormGraph(
    activityContext: Context,
    navController: NavController,
    onBackClick: () -> Unit,
    ) {
    // Titles are resolved once, when the graph is built, and the list order fixes the indices 0, 1
    // and 2 that each screen receives as currentStep.
    val steps = listOf(
        RebornStep(
            title = activityContext.getString(R.string.reborn_customer_information),
            icon = R.drawable.ic_customer_information,
        ),
        RebornStep(
            title = activityContext.getString(R.string.reborn_product_information),
            icon = R.drawable.ic_product_information,
        ),
        RebornStep(
            title = activityContext.getString(R.string.reborn_check_and_approval),
            icon = R.drawable.ic_check_and_approval,
        )
    )
    // Routes are typed objects, and the form opens on customer information.
    navigation<RebornApplicationFormGraph>(
        startDestination = RebornApplicationForm.RebornCustomerInformation,
    ) {
        composable<RebornApplicationForm.RebornCustomerInformation> { backStackEntry ->
            // The view model is scoped to the form graph's entry so every step shares it
            val parentEntry = remember(backStackEntry) {
                // getBackStackEntry throws IllegalArgumentException if the graph entry is not on
                // the back stack, and keying remember on backStackEntry repeats the lookup only
                // when this entry changes.
                navController.getBackStackEntry<RebornApplicationFormGraph>()
            }
            val rebornFormViewModel = hiltViewModel<RebornApplicationFormViewModel>(parentEntry)

            RebornCustomerInformationScreen(
                activityContext = activityContext,
                navController = navController,
                steps = steps,
                currentStep = 0,
                viewModel = rebornFormViewModel,
                onNextClick = {
                    navController.navigate(
                        RebornApplicationForm.RebornProductInformation,
                    )
                }
            )
        }
        composable<RebornApplicationForm.RebornProductInformation> { backStackEntry ->
            val parentEntry = remember(backStackEntry) {
                navController.getBackStackEntry<RebornApplicationFormGraph>()
            }
            val rebornFormViewModel = hiltViewModel<RebornApplicationFormViewModel>(parentEntry)
            RebornProductInformationScreen(
                activityContext = activityContext as Activity,
                steps = steps,
                currentStep = 1,
                viewModel = rebornFormViewModel,
                onBackPressed = onBackClick,
                onNextClick = {
                    navController.navigate(
                        RebornApplicationForm.RebornCheckAndApproval
                    )
                },
            )
        }
        composable<RebornApplicationForm.RebornCheckAndApproval> { backStackEntry ->
            val parentEntry = remember(backStackEntry) {
                navController.getBackStackEntry<RebornApplicationFormGraph>()
            }
            val rebornFormViewModel = hiltViewModel<RebornApplicationFormViewModel>(parentEntry)
            RebornConfirmScreen(
                navController = navController,
                activityContext = activityContext as Activity,
                steps = steps,
                currentStep = 2,
                viewModel = rebornFormViewModel,
                onBackPressed = onBackClick,
                onEditCustomer = {
                    navController.navigate(
                        RebornApplicationForm.RebornCustomerInformation,
                    )
                },
                onEditProduct = {
                    navController.navigate(
                        RebornApplicationForm.RebornProductInformation
                    )
                },
                onSubmitSuccess = {
                    navController.navigate(
                        RebornApplicationForm.RebornSubmissionSuccess
                    )
                },
            )
        }
        // This destination takes no view model and reads no form state.
        composable<RebornApplicationForm.RebornSubmissionSuccess> {
            // Passes currentStep 2, the last of the three steps; the value is not derived from the
            // list.
            RebornSubmissionSuccessScreen(
                currentStep = 2,
                steps = steps,
                onContinueShopping = { NavigationHelper.openHomeClearTask(activityContext) }
            )
        }
    }

}
