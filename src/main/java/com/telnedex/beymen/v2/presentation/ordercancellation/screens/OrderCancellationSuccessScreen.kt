/*
 * Shows the screen that confirms a cancelled order: a toolbar with a back arrow, a scrolling list
 * in the middle, and a bottom panel with two full-width buttons. The optional cancellation
 * response is passed only to the list content, which is built by
 * OrderCancellationSuccessScreenOrderCancellationSuccessScreenClosure2x1x1. The button click
 * handlers are separate objects built from the captured context or from the navController. Back
 * navigation uses the same navController, so the screen must be hosted in a navigation graph that
 * has the "order_detail_screen" route.
 */
package com.telnedex.beymen.v2.presentation.ordercancellation.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavHostController
import com.telnedex.beymen.R
import com.telnedex.beymen.model.responses.easyreturn.CancelReturnOrderItemResponse
import com.telnedex.beymen.v2.presentation.ui.components.BeymenButton
import com.telnedex.beymen.v2.presentation.ui.components.BorderedBeymenButton
import com.telnedex.beymen.v2.presentation.ui.components.Content
import com.telnedex.beymen.v2.presentation.ui.theme.BorderedButtonTextColor
import com.telnedex.beymen.v2.presentation.ui.theme.SurfaceBackgroundColor
import com.telnedex.beymen.v2.presentation.ui.theme.ToolbarIconTint
import com.telnedex.beymen.v2.presentation.utils.toUpperCaseTurkish

/**
 * The response defaults to null. With no data, the list gets null, while the toolbar and buttons
 * still render as usual.
 */
@Composable
fun OrderCancellationSuccessScreen(
    cancelReturnOrderItemResponse: CancelReturnOrderItemResponse? = null,
    navController: NavHostController
) {
    // The context is read here, in composable scope, because LocalContext.current cannot be read
    // inside a click callback. The value is then handed to the continue-shopping click handler.
    val context = LocalContext.current
    // On back, popBackStack with inclusive false removes every entry above "order_detail_screen"
    // and leaves that screen on top. If the route is not on the back stack, nothing is popped.
    Content(
        title = stringResource(id = R.string.order_cancelled),
        navigationIcon = R.drawable.ic_arrow_left_for_account,
        onBackClick = {
            navController.popBackStack("order_detail_screen", false)
        },
        navigationIconTint = ToolbarIconTint,
        content = {
            Column(
                modifier = Modifier.fillMaxSize(),
                verticalArrangement = Arrangement.spacedBy(16.dp)
            ) {
                // weight(1f) gives the list all the height left over once the bottom panel is
                // measured. This keeps the buttons pinned to the bottom while the list scrolls.
                // Without the weight, a long list could push the buttons off screen.
                LazyColumn(
                    modifier = Modifier.weight(1f).padding(top = 8.dp),
                    verticalArrangement = Arrangement.spacedBy(16.dp),
                    content = OrderCancellationSuccessScreenOrderCancellationSuccessScreenClosure2x1x1(
                        cancelReturnOrderItemResponse
                    )
                )
                // The bottom panel sits on SurfaceBackgroundColor with 16dp padding, and its two
                // buttons are spaced 16dp apart.
                Column(
                    modifier = Modifier
                        .background(SurfaceBackgroundColor)
                        .padding(16.dp),
                    verticalArrangement = Arrangement.spacedBy(16.dp)
                ) {
                    // The primary button's label is looked up and then uppercased with
                    // toUpperCaseTurkish. It uses a 45dp height, 15sp demibold text and 1sp letter
                    // spacing.
                    BeymenButton(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(45.dp),
                        text = stringResource(id = R.string.continue_shopping).toUpperCaseTurkish(),
                        textStyle = TextStyle(
                            fontSize = 15.sp,
                            fontFamily = FontFamily(
                                Font(R.font.ttnorms_demibold)
                            ),
                            letterSpacing = 1.sp
                        ),
                        onClick = OrderCancellationSuccessScreenOrderCancellationSuccessScreenClosure2x1x2x1(context)
                    )
                    // The secondary button has the same size and typography as the primary one,
                    // plus BorderedButtonTextColor. Its handler is built from the navController,
                    // not the context.
                    BorderedBeymenButton(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(45.dp),
                        text = stringResource(id = R.string.continue_orders).toUpperCaseTurkish(),
                        textStyle = TextStyle(
                            fontSize = 15.sp,
                            color = BorderedButtonTextColor,
                            fontFamily = FontFamily(
                                Font(R.font.ttnorms_demibold)
                            ),
                            letterSpacing = 1.sp
                        ),
                        onClick = OrderCancellationSuccessScreenOrderCancellationSuccessScreenClosure2x1x2x2(
                            navController
                        )
                    )
                }
            }
        }
    )
}
