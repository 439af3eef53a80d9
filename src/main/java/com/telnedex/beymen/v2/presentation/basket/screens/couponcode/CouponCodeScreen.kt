/*
 * Shows the basket's coupon screen, driven by two flows of the CouponCodeViewModel: the UI state,
 * which holds the coupon list and the loading, error and applied flags, and the price summary.
 * Both are collected with lifecycle awareness, so each change recomposes the screen. One-shot
 * messages are shown in a snackbar and then cleared by writing back to the view model's mutable
 * state, which is what lets the next event fire again. The body is a scrolling column that shows
 * the coupon list or an empty state, with the coupon entry field fixed at the bottom over it.
 */
package com.telnedex.beymen.v2.presentation.basket.screens.couponcode

import android.content.Context
import android.view.View
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.sp
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavHostController
import kotlinx.coroutines.flow.update

import com.telnedex.beymen.R
import com.telnedex.beymen.v2.presentation.basket.sections.EmptyProductInfoSection
import com.telnedex.beymen.v2.presentation.basket.findCartSummary
import com.telnedex.beymen.v2.presentation.ui.components.BeymenContent
import com.telnedex.beymen.v2.presentation.ui.components.BeymenLoadingDialog
import com.telnedex.beymen.v2.presentation.ui.components.Medium500Text
import com.telnedex.beymen.v2.presentation.ui.components.Regular400Text
import com.telnedex.beymen.v2.presentation.ui.components.popup.BeymenPopupData
import com.telnedex.beymen.v2.presentation.ui.components.popup.BeymenPopupTypes
import com.telnedex.beymen.v2.presentation.ui.theme.textColor
import com.telnedex.beymen.v2.presentation.utils.showPopupInSnackbar
import com.telnedex.beymen.v2.presentation.utils.StartToShoppingButton

@Composable
fun CouponCodeScreen(
    navController: NavHostController,
    model: CouponCodeViewModel = hiltViewModel()
) {
    // The context and view are captured once here because the snackbar calls inside the effects
    // below need them.
    val context = LocalContext.current
    val view = LocalView.current
    val uiState by model.uiState.collectAsStateWithLifecycle()
    val priceSummary by model.priceSummary.collectAsStateWithLifecycle()
    val coupons = uiState.coupons

    // State handling
    if (uiState.isLoading) {
        BeymenLoadingDialog()
    }

    // The effect is keyed on the message text, so it restarts whenever a different message
    // arrives.
    uiState.errorMessage?.let { errorMessage ->
        LaunchedEffect(errorMessage) {
            showPopupInSnackbar(
                context,
                view,
                BeymenPopupData(message = errorMessage, type = BeymenPopupTypes.ERROR)
            )
            // Setting the message to null after it is shown removes this block from composition.
            // Without it, a later error with the same text would not restart the effect.
            model.mutableUiState.update { it.copy(errorMessage = null) }
        }
    }

    // The effect is keyed on the boolean, so it reruns only when the flag flips.
    LaunchedEffect(uiState.isCouponApplied) {
        if (uiState.isCouponApplied) {
            showPopupInSnackbar(
                context,
                view,
                BeymenPopupData(
                    message = "Kupon Kodu Eklendi",
                    type = BeymenPopupTypes.SUCCESS
                )
            )
            // Resetting the flag to false is what allows the next successful apply, which sets it
            // to true again, to show the message once more.
            model.mutableUiState.update { it.copy(isCouponApplied = false) }
        }
    }

    // UI Layout
    BeymenContent(
        title = "Kupon Kodu",
        navigationIcon = R.drawable.ic_back,
        onNavigationClick = { navController.navigateUp() },
        backgroundColor = colorResource(id = R.color.white_smoke),
        content = {
            Box {
                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .verticalScroll(rememberScrollState()),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    // The null and empty cases are split below: a non-empty list shows coupons, an
                    // empty list shows the empty state, and null shows neither.
                    if (!coupons.isNullOrEmpty()) {
                        // Show cart total and coupon list
                        priceSummary?.let { findCartSummary("TotalAmountToBePaid", it) }?.let { perAssistorSummary ->
                            Spacer(modifier = Modifier.height(8.dp))

                            Column(
                                modifier = Modifier
                                    .drawBehind { drawRect(Color.White) }
                                    .padding(16.dp),
                                verticalArrangement = Arrangement.Top,
                                horizontalAlignment = Alignment.Start
                            ) {
                                Medium500Text(
                                    text = "Sepet Tutarı: ${perAssistorSummary.summaryValue?.summmaryValueText}",
                                    color = textColor,
                                    fontSize = 15.sp
                                )

                                Spacer(modifier = Modifier.height(2.dp))

                                Regular400Text(
                                    text = "Sizler için uygun olan kupon kodunu aşağıdaki listeden seçebilirsiniz.",
                                    color = textColor,
                                    fontSize = 13.sp,
                                    lineHeight = 20.sp
                                )
                            }
                        }

                        Spacer(modifier = Modifier.height(8.dp))

                        // Null fields get fixed defaults before they reach CouponItem. For
                        // example, a coupon with a null discount and a null isSuitableToCart is
                        // shown with 0.0 and false.
                        coupons.forEach { coupon ->
                            CouponItem(
                                coupon.discount ?: 0.0,
                                coupon.code ?: "",
                                coupon.isSelected ?: false,
                                coupon.isSuitableToCart ?: false,
                                // Apply coupon
                                onApplyCode = { model.applyCouponCode(coupon.code) },
                                onRemoveCode = CouponCodeScreenCouponCodeScreenClosure4x1x1x3x2(model),
                                onClickMoreInformation = CouponCodeScreenCouponCodeScreenClosure4x1x1x3x3(context, coupon)
                            )

                            Spacer(modifier = Modifier.height(8.dp))
                        }
                    } else {
                        // When coupons is null, which may mean it has not been loaded yet, this
                        // check skips the empty state. Only the bottom spacer and the input field
                        // are then shown.
                        if (coupons != null) {
                            // This check is always true at this point, because a non-null list
                            // that reached the else branch must be empty.
                            if (coupons.isEmpty()) {
                                // No coupons available
                                Spacer(modifier = Modifier.height(8.dp))

                                Column(
                                    modifier = Modifier.drawBehind { drawRect(Color.White) },
                                    verticalArrangement = Arrangement.Top,
                                    horizontalAlignment = Alignment.Start,
                                ) {
                                    Spacer(modifier = Modifier.height(8.dp))

                                    // The large top padding pushes the icon and message down
                                    // inside the white panel.
                                    EmptyProductInfoSection(
                                        modifier = Modifier.padding(
                                            start = 16.dp,
                                            top = 60.dp,
                                            end = 16.dp
                                        ),
                                        icon = R.drawable.ic_coupon,
                                        text = R.string.text_empty_coupons
                                    )

                                    StartToShoppingButton(
                                        context = context,
                                        text = stringResource(id = R.string.continue_shopping),
                                        onClick = CouponCodeScreenCouponCodeScreenClosure4x1x1x5x1(navController)
                                    )

                                    Spacer(modifier = Modifier.height(24.dp))
                                }
                            }
                        }
                    }

                    // This spacer adds scroll space at the end of the column, so the last content
                    // can scroll clear of the input field that the Box overlays at the bottom.
                    Spacer(modifier = Modifier.height(96.dp))
                }

                // Sticky input field
                AddCouponCodeField(
                    modifier = Modifier
                        .fillMaxWidth(1f)
                        .align(Alignment.BottomCenter),
                    onAddCouponCode = CouponCodeScreenCouponCodeScreenClosure4x1x2(model)
                )
            }
        }
    )
}
