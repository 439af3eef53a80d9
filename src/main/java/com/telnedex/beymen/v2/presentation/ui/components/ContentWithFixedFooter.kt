/*
 * Lays out a checkout step as a Box holding a column (bar plus content) with the pay footer drawn
 * over its bottom edge. The footer reports its measured height into state, and the content area
 * uses that height as bottom padding so its end is not hidden behind the footer. A local flag
 * opens the price summary and a scrim. While the summary is open the height is not updated, so the
 * content keeps the padding it had with the summary closed.
 */
package com.telnedex.beymen.v2.presentation.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.telnedex.beymen.model.CartSummaryModel
import com.telnedex.beymen.v2.presentation.basket.mybasket.ContractType
import com.telnedex.beymen.v2.presentation.basket.mybasket.BuyButtonField
import com.telnedex.beymen.v2.presentation.utils.BeymenScrim

/**
 * A checkout step with a top bar (back icon and [titleText], cut to [titleMaxLength]), the step's
 * content from [getContent], and a footer fixed at the bottom: the cart summary of [model], the
 * contract approval and the [pageDescription] pay button. The approval box reports its state to
 * [onInformationClick]; the contract links go to [onTextInSelectableTextClick].
 */
@Composable
fun ContentWithFixedFooter(
    backgroundColor: Color,
    onBackClick: () -> Unit,
    titleText: String,
    pageDescription: String,
    labelStyle: TextStyle,
    topBarButtonIcon: Int,
    titleMaxLength: Int,
    secondButtonTextColor: Color,
    isPaymentButtonVisible: Boolean,
    isContractApproved: Boolean,
    approvalTextColor: Color,
    approvalIconColor: Color,
    approvalBorderColor: Color,
    model: List<CartSummaryModel>?,
    onInformationClick: (Boolean) -> Unit,
    paymentClicked: () -> Unit,
    onTextInSelectableTextClick: (ContractType) -> Unit,
    getContent: @Composable () -> Unit
) {
    // The height is in pixels and starts at 0, so the first frame has no bottom padding. The first
    // layout pass sets it, and that triggers a recomposition with the padding applied.
    var footerHeight by remember { mutableStateOf(0) }
    // Converts pixels to dp with the current density; for example, 168 px at density 3.0 gives 56
    // dp.
    val footerPadding = with(LocalDensity.current) { footerHeight.toDp() }
    Box(Modifier.fillMaxSize().background(backgroundColor)) {
        Column(Modifier.fillMaxSize()) {
            Box(Modifier.fillMaxWidth().height(56.dp).background(Color.White)) {
                IconButton(onClick = onBackClick, modifier = Modifier.align(Alignment.CenterStart)) {
                    Icon(painterResource(topBarButtonIcon), null, tint = secondButtonTextColor)
                }
                // take cuts characters with no ellipsis; for example, a limit of 5 on "ÖDEME
                // BİLGİLERİ" shows "ÖDEME". A negative titleMaxLength makes take throw
                // IllegalArgumentException.
                Text(
                    titleText.take(titleMaxLength),
                    Modifier.align(Alignment.Center),
                    style = labelStyle,
                    textAlign = TextAlign.Center
                )
            }
            // weight(1f) gives this box all the column height left below the 56 dp bar.
            Box(Modifier.weight(1f).fillMaxWidth().padding(bottom = footerPadding)) {
                getContent()
            }
        }
        // isSummaryVisible is remembered inside this branch, so it restarts at false each time the
        // button is hidden and then shown again.
        if (isPaymentButtonVisible) {
            var isSummaryVisible by remember { mutableStateOf(false) }
            // The scrim is placed before the footer in the Box, so the footer is drawn above it;
            // tapping the scrim closes the summary.
            BeymenScrim(onDismiss = { isSummaryVisible = false }, visible = isSummaryVisible)
            // The footer is aligned to the bottom of the outer Box, not placed in the Column, so
            // it overlays the content instead of taking room from it.
            BuyButtonField(
                buttonText = pageDescription,
                modifier = Modifier.align(Alignment.BottomCenter).fillMaxWidth().background(Color.White)
                    .onGloballyPositioned { if (!isSummaryVisible) footerHeight = it.size.height },
                isSummaryVisible = isSummaryVisible,
                isApprovalVisible = true,
                priceSummary = model,
                basketCount = null,
                approvalChecked = isContractApproved,
                approvalColor = approvalIconColor,
                linkTextColor = approvalBorderColor,
                fullTextColor = approvalTextColor,
                onApprovalChanged = onInformationClick,
                onClickSummaryIcon = { isSummaryVisible = !isSummaryVisible },
                onClickBuy = paymentClicked,
                onClickContract = onTextInSelectableTextClick
            )
        }
    }
}
