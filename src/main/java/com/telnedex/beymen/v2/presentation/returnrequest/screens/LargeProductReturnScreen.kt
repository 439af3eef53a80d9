/*
 * Renders the large-product return request screen as a composable driven by
 * LargeProductViewModel's uiState. On first composition it asks the view model for a deep link,
 * and the stored response later decides whether tapping the info component opens a web view. Error
 * and success results arrive through uiState, and each one-shot effect writes null back into
 * mutableUiState after handling them so it acts once. The layout is a scrollable area with an
 * address SelectionCard backed by reasonState, above a fixed bottom section whose button hands the
 * order id and both optional lists to SubmitReturnRequestAction.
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
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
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
import com.telnedex.beymen.activity.NavigationHelper
import com.telnedex.beymen.model.responses.easyreturn.CancelReturnItem
import com.telnedex.beymen.model.responses.easyreturn.CancellableOrderItem
import com.telnedex.beymen.v2.presentation.returnrequest.ReturnRequestSuccessRoute
import com.telnedex.beymen.v2.presentation.returnrequest.components.LargeProductsComponent
import com.telnedex.beymen.v2.presentation.ui.components.BeymenButton
import com.telnedex.beymen.v2.presentation.ui.components.BeymenLoadingDialog
import com.telnedex.beymen.v2.presentation.ui.components.Content
import com.telnedex.beymen.v2.presentation.ui.components.Normal450Text
import com.telnedex.beymen.v2.presentation.ui.components.Regular400Text
import com.telnedex.beymen.v2.presentation.ui.components.SelectionCard
import com.telnedex.beymen.v2.presentation.ui.components.popup.BeymenPopupData
import com.telnedex.beymen.v2.presentation.ui.components.popup.BeymenPopupTypes
import com.telnedex.beymen.v2.presentation.ui.theme.backgroundColor
import com.telnedex.beymen.v2.presentation.ui.theme.primaryTextColor
import com.telnedex.beymen.v2.presentation.ui.theme.secondaryTextColor
import com.telnedex.beymen.v2.presentation.ui.theme.topBarColor
import com.telnedex.beymen.v2.presentation.ui.theme.topBarContentColor
import com.telnedex.beymen.v2.presentation.utils.showPopupOnView
import com.telnedex.beymen.v2.presentation.utils.toUpperCaseTurkish
import kotlinx.coroutines.flow.update

/**
 * viewModel has a default but required parameters follow it, so callers that omit viewModel must
 * pass the later arguments by name.
 */
@Composable
fun LargeProductReturnScreen(
    navController: NavHostController,
    viewModel: LargeProductViewModel = hiltViewModel(),
    orderId: String,
    requireActivity: Activity,
    returnData: ArrayList<CancelReturnItem>? = null,
    promotionProducts: ArrayList<CancellableOrderItem>?
) {
    // Each new uiState value recomposes the screen, and collection pauses while the lifecycle is
    // below STARTED.
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()
    // view hosts the error popups, and context is used both for opening the web view and for the
    // address sheet action.
    val view = LocalView.current
    val context = LocalContext.current

    // Keyed on Unit, so the deep link request runs once per entry into composition, not on every
    // recomposition.
    LaunchedEffect(Unit){
        viewModel.getDeepLink("https://www.shop.example/content/buyuk-ebatli-iade-kosullari-ve-sureci")
    }

    // Loading state handle
    if (uiState.isLoading) {
        // The dialog stays in composition only while isLoading is true and disappears on the next
        // recomposition after it turns false.
        BeymenLoadingDialog()
    }

    // Error state handle
    LaunchedEffect(uiState.errorMessage) {
        // A null message does nothing, so clearing the message below does not re-show the popup.
        uiState.errorMessage?.let { error ->
            view.showPopupOnView(
                BeymenPopupData(
                    type = BeymenPopupTypes.ERROR,
                    message = error
                )
            )
            // Resetting to null changes the effect key back, so a later error with identical text
            // still triggers a new popup.
            viewModel.mutableUiState.update { it.copy(errorMessage = null) }
        }
    }

    // Success state handle - Navigate to success screen
    LaunchedEffect(uiState.cancelReturnOrderItemResponse) {
        // The response object itself is passed into the success route, and the second route
        // argument is always null here.
        uiState.cancelReturnOrderItemResponse?.let {
            navController.navigate(
                ReturnRequestSuccessRoute(
                    it,
                    null
                )
            )
        }
        // This runs even when the response is already null. Clearing it stops the effect from
        // navigating again when this screen re-enters composition, for example after going back
        // from the success screen.
        viewModel.mutableUiState.update { it.copy(cancelReturnOrderItemResponse = null) }
    }

    // The back icon only pops the navigation stack and does not touch the view model state.
    Content(
        title = stringResource(R.string.return_request_text),
        navigationIcon = R.drawable.ic_arrow_left_for_account,
        onBackClick = { navController.popBackStack() },
        topBarColor = topBarColor,
        navigationIconTint = topBarContentColor
    ) {
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.spacedBy(16.dp)
        ) {
            // weight(1f) gives this scrolling column whatever height the bottom button section
            // leaves, so the button stays pinned while the content scrolls.
            Column(
                modifier = Modifier
                    .weight(1f)
                    .padding(top = 8.dp)
                    .verticalScroll(rememberScrollState()),
                verticalArrangement = Arrangement.spacedBy(16.dp)
            ) {
                // Tapping does nothing until the deep link response has loaded with non-null
                // parameters and its pageType equals "WebView" exactly.
                LargeProductsComponent {
                    uiState.deeplinkResponseModel?.parameters?.let {
                        if(uiState.deeplinkResponseModel?.pageType == "WebView") {
                            NavigationHelper.openComposeWebView(
                                context,
                                it.webViewUrl,
                                it.title
                            )
                        }
                    }
                }
                Column(
                    modifier = Modifier
                        .background(backgroundColor)
                        .padding(16.dp),
                    verticalArrangement = Arrangement.spacedBy(24.dp)
                ) {
                    Column(
                        verticalArrangement = Arrangement.spacedBy(8.dp)
                    ) {
                        // A null addressModel means no address has been chosen yet, and the card
                        // then shows its placeholder.
                        val addressModel by viewModel.reasonState
                        Normal450Text(
                            text = stringResource(R.string.alternative_type_address),
                            fontSize = 15.sp,
                            color = secondaryTextColor,
                            lineHeight = 18.sp
                        )

                        // The error shows only when both conditions hold. For example,
                        // validationError is set and no address is chosen, so the card is red.
                        // Picking an address then hides the error even if validationError stays
                        // set.
                        SelectionCard(
                            value = addressModel?.addressDescription,
                            placeHolder = stringResource(R.string.select_delivery_address),
                            enabled = true,
                            onClick = ShowAddressSheetAction(requireActivity, viewModel, context),
                            isError = viewModel.validationError.value != null && addressModel == null,
                            errorText = stringResource(R.string.please_select_address),
                        )
                    }
                }
            }
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(Color.White)
                    .padding(16.dp),
                verticalArrangement = Arrangement.spacedBy(8.dp)
            ) {
                Regular400Text(
                    text = stringResource(R.string.text_return_large_products_button),
                    fontSize = 12.sp,
                    color = primaryTextColor
                )
                // The button is always enabled, so any check for a missing address must happen
                // inside the click action rather than through the button state.
                BeymenButton(
                    enabled = true,
                    text = stringResource(id = R.string.returnable_products).toUpperCaseTurkish(),
                    textStyle = TextStyle(
                        fontSize = 15.sp,
                        fontFamily = FontFamily(Font(R.font.ttnorms_demibold)),
                        letterSpacing = 1.sp
                    ),
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(48.dp),
                    // Both lists may be null; they are passed on unchanged together with the
                    // order id.
                    onClick = SubmitReturnRequestAction(viewModel, orderId, returnData, promotionProducts)
                )
            }
        }
    }
}
