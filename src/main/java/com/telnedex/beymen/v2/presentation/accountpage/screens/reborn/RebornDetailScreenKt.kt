/*
 * Shows one reborn application's detail from the view model's UI state. It starts the detail and
 * agreement requests whenever the application id changes, and collects the state only while the
 * lifecycle is active. The application, the product and the payment method each appear as a card
 * of name/value rows built by RebornDetailInfoCard, followed by a clickable agreement block. Error
 * messages and taps are handled by the RebornDetailScreen closure classes, each given the context
 * and the state holder.
 */
package com.telnedex.beymen.v2.presentation.accountpage.screens.reborn

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavHostController
import com.telnedex.beymen.R
import com.telnedex.beymen.v2.data.model.response.reborn.RebornKeyValueField
import com.telnedex.beymen.v2.presentation.ui.components.BeymenLoadingDialog
import com.telnedex.beymen.v2.presentation.ui.components.Content
import com.telnedex.beymen.v2.presentation.ui.components.Divider
import com.telnedex.beymen.v2.presentation.ui.components.Medium500Text
import com.telnedex.beymen.v2.presentation.ui.components.Regular400Text

/**
 * One reborn application: its fields, the product's fields, the payment method, the cargo
 * tracking code (a tap opens the tracking page) and the user agreement (a tap shows it).
 */
@Composable
fun rebornDetailScreen(
    navControllerCompose: NavHostController,
    applicationId: Int?,
    viewModel: RebornDetailViewModel = hiltViewModel()
) {
    // Context for the closures that handle errors and taps.
    val context = LocalContext.current
    // Collection pauses while the lifecycle is below STARTED and resumes with the latest state.
    val uiState = viewModel.uiState.collectAsStateWithLifecycle()
    // Keyed on the id, so both requests run again when it changes. With a null id nothing is
    // fetched and only the agreement block is drawn.
    LaunchedEffect(applicationId) {
        applicationId?.let {
            viewModel.getRebornDetail(it)
            viewModel.getAgreementData(it)
        }
    }
    // Keyed on the message text: a new message starts the effect, while the same message kept in
    // state does not start it again on recomposition.
    uiState.value.errorMessage?.let {
        LaunchedEffect(it, block = RebornDetailScreenRebornDetailScreenClosure3x1(context, uiState))
    }
    // The loading dialog sits above Content whenever the state is loading.
    if (uiState.value.isLoading) BeymenLoadingDialog()
    Content(
        title = stringResource(R.string.reborn_information),
        modifier = Modifier.fillMaxSize(),
        navigationIcon = R.drawable.ic_arrow_left_for_account,
        onBackClick = { navControllerCompose.popBackStack() }
    ) {
        // While the detail is null, none of the three cards below are drawn.
        val detail = uiState.value.rebornDetail
        Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState())) {
            // listOfNotNull drops absent fields, so the rows keep this order: id, create time,
            // primary status, sub-status, reject reason. Example: with no reject reason the card
            // shows four rows.
            detail?.application?.let { application ->
                RebornDetailInfoCard(
                    listOfNotNull(application.id, application.createTime, application.primaryStatusCode, application.subStatusCode, application.rejectReasonCode)
                )
            }
            // The product card lists its features, with an empty list when they are null, and the
            // tracking code as a link row after them.
            detail?.product?.let { product ->
                RebornDetailInfoCard(
                    product.features.orEmpty(),
                    trackingCode = product.trackingCode,
                    onCargoClick = RebornDetailScreenRebornDetailScreenClosure3x2x1x1(context, uiState)
                )
            }
            // The payment method is one row in a card of its own.
            detail?.paymentMethod?.let { RebornDetailInfoCard(listOf(it)) }
            // The whole agreement block is the tap target, not only its text.
            Column(Modifier.fillMaxWidth().clickable(onClick = RebornDetailScreenRebornDetailScreenClosure3x2x1x2(context, uiState))) {
                rebornDetailContent()
            }
        }
    }
}

/** A card of "name: value" rows; the cargo tracking code, when given, is a link that runs [onCargoClick]. */
@Composable
fun RebornDetailInfoCard(
    fields: List<RebornKeyValueField>,
    trackingCode: RebornKeyValueField? = null,
    onCargoClick: (() -> Unit)? = null
) {
    // Rows are laid out in list order; an empty list still draws the padded column and the
    // divider.
    Column(Modifier.fillMaxWidth().padding(16.dp)) {
        fields.forEach { field ->
            Row(Modifier.padding(vertical = 4.dp)) {
                // A missing display name still shows the ": " separator.
                Regular400Text("${field.displayName.orEmpty()}: ", color = Color.Gray, fontSize = 13.sp)
                Medium500Text(field.value.orEmpty(), fontSize = 13.sp)
            }
        }
        // The link row is drawn only when a tracking code is passed; the application and payment
        // cards pass none.
        trackingCode?.let {
            // The click goes through a closure class that holds onCargoClick, which may be null.
            Row(Modifier.padding(vertical = 4.dp).clickable(onClick = RebornDetailScreenRebornDetailInfoCardClosure1x1x2x3x1x1x1(onCargoClick))) {
                Regular400Text("${it.displayName.orEmpty()}: ", color = Color.Gray, fontSize = 13.sp)
                // Underlined so it reads as a link, unlike the plain value rows.
                Medium500Text(it.value.orEmpty(), fontSize = 13.sp, textDecoration = TextDecoration.Underline)
            }
        }
    }
    // Outside the padded column, so the divider spans the full width under each card.
    Divider()
}
