/*
 * Renders the screen shown after a return request is created. It has a toolbar whose back icon
 * returns to the order detail route, a scrolling list built from the cancel response and delivery
 * address, and two buttons fixed below the list. UI state comes from
 * ReturnRequestSuccessViewModel. When its deeplinkResponseModel has pageType "WebView" and
 * parameters, a web view bottom sheet opens on the activity that was passed in. After each check,
 * the screen writes null back through mutableUiState so that the same deeplink is not handled
 * again.
 */
package com.telnedex.beymen.v2.presentation.returnrequest.screens

import android.app.Activity
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavHostController
import com.telnedex.beymen.R
import com.telnedex.beymen.model.responses.easyreturn.CancelReturnOrderItemResponse
import com.telnedex.beymen.v2.presentation.ui.components.BeymenButton
import com.telnedex.beymen.v2.presentation.ui.components.BorderedBeymenButton
import com.telnedex.beymen.v2.presentation.ui.components.Toolbar
import com.telnedex.beymen.v2.presentation.ui.theme.ButtonBackgroundState
import com.telnedex.beymen.v2.presentation.ui.theme.ColorBlack
import com.telnedex.beymen.v2.presentation.ui.theme.ColorPrimary
import com.telnedex.beymen.v2.presentation.ui.theme.White
import com.telnedex.beymen.v2.presentation.utils.bottomsheet.ComposableDialogManager
import com.telnedex.beymen.v2.presentation.utils.webview.WebViewBottomSheetContent
import kotlinx.coroutines.flow.update

@Composable
fun ReturnRequestSuccessScreen(
    cancelReturnOrderItemResponse: CancelReturnOrderItemResponse? = null,
    deliveryAddress: String? = null,
    requireActivity: Activity,
    navController: NavHostController,
    viewModel: ReturnRequestSuccessViewModel = hiltViewModel(),
) {
    val context = LocalContext.current
    // Collection pauses while the lifecycle is below STARTED, so changes made in the background
    // appear when the screen becomes visible again.
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()
    // Shows a received web view deeplink in a bottom sheet, then clears it from the state
    LaunchedEffect(uiState.deeplinkResponseModel) {
        // Both the model and its parameters must be non-null. Any other pageType, or missing
        // parameters, shows nothing but still reaches the clearing step below.
        uiState.deeplinkResponseModel?.let {
            it.parameters?.let {param ->
                when (uiState.deeplinkResponseModel?.pageType) {
                    "WebView" -> {
                        // Bottom sheet attached to the activity passed in, not the compose context.
                        ComposableDialogManager.show(
                            context = requireActivity
                        ) {
                            // Title and URL are passed from the parameters as they are, including
                            // null values.
                            WebViewBottomSheetContent(
                                title = param.title,
                                loadUrl = param.webViewUrl
                            )
                        }
                    }
                    else -> {

                    }
                }
            }

        }
        // This line runs on every key change, including the re-run caused by this same reset to
        // null. Because the key is cleared, a later emission of the same deeplink changes the key
        // again and opens the sheet again.
        viewModel.mutableUiState.update { it.copy(deeplinkResponseModel = null) }
    }

    // With inclusive set to false, the order detail destination stays on top. If that route is not
    // in the back stack, popBackStack returns false and nothing is popped.
    Toolbar(
        title = stringResource(id = R.string.created_return_request),
        navigationIcon = R.drawable.ic_arrow_left_for_account,
        onNavigationClick = {
            navController.popBackStack("order_detail_screen", false)
        },
        containerColor = White,
        contentColor = ColorBlack
    ) {
        // The outer column holds the list and the button block, with 16dp between them.
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.spacedBy(16.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // weight(1f) gives the list all the height the button block leaves, so the buttons
            // stay at the bottom while the list scrolls. The list content is built from the
            // response, the address, the view model, the nav controller and the activity.
            LazyColumn(
                verticalArrangement = Arrangement.spacedBy(16.dp),
                modifier = Modifier
                    .weight(1f)
                    .padding(top = 8.dp),
                content = ReturnRequestSuccessScreenReturnRequestSuccessScreenClosure3x1x1(
                    cancelReturnOrderItemResponse,
                    deliveryAddress,
                    viewModel,
                    navController,
                    requireActivity
                )
            )
            // The button block has its own background and 16dp padding, separate from the list
            // area.
            Column(
                modifier = Modifier
                    .background(color = ButtonBackgroundState)
                    .padding(16.dp),
                verticalArrangement = Arrangement.spacedBy(16.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // The click handler of this primary button is built from the composition's context
                // only.
                BeymenButton(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(45.dp),
                    text = stringResource(id = R.string.continue_shopping),
                    textStyle = TextStyle(
                        fontFamily = FontFamily(Font(R.font.ttnorms_demibold)),
                        fontSize = 15.sp,
                        letterSpacing = 1.sp
                    ),
                    enabled = true,
                    onClick = ReturnRequestSuccessScreenReturnRequestSuccessScreenClosure3x1x2x1(context)
                )
                // The bordered button's click handler receives only the nav controller.
                BorderedBeymenButton(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(45.dp),
                    text = stringResource(id = R.string.continue_orders),
                    textStyle = TextStyle(
                        color = ColorPrimary,
                        fontFamily = FontFamily(Font(R.font.ttnorms_demibold)),
                        fontSize = 15.sp,
                        letterSpacing = 1.sp
                    ),
                    enabled = true,
                    onClick = ReturnRequestSuccessScreenReturnRequestSuccessScreenClosure3x1x2x2(navController)
                )
            }
        }
    }
}
