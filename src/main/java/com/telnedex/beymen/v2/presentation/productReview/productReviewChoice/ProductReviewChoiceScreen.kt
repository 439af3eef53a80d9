/*
 * Renders the product review choice screen from a UiState snapshot. User input goes back as
 * UiAction values through onAction, and one-off UiEffect events are collected from a Flow. A
 * system back press shows a confirmation dialog through ComposableDialogManager when a choice is
 * selected, and otherwise calls onBackPressed(false) at once. The body appears only once
 * reviewChoiceData is non-null. reviewType then decides whether selectable options or the already
 * chosen answer is shown, and which label the bottom button carries.
 */
package com.telnedex.beymen.v2.presentation.productReview.productReviewChoice

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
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
import com.telnedex.beymen.R
import com.telnedex.beymen.v2.presentation.productReview.ReviewType
import com.telnedex.beymen.v2.presentation.productReview.components.PreviewSelectionItem
import com.telnedex.beymen.v2.presentation.productReview.components.ProductPreviewChoiceCard
import com.telnedex.beymen.v2.presentation.ui.components.Content
import com.telnedex.beymen.v2.presentation.ui.components.BeymenButton
import com.telnedex.beymen.v2.presentation.ui.components.BeymenLoadingDialog
import com.telnedex.beymen.v2.presentation.ui.components.Divider
import com.telnedex.beymen.v2.presentation.ui.components.Medium500Text
import com.telnedex.beymen.v2.presentation.ui.theme.BLACK
import com.telnedex.beymen.v2.presentation.ui.theme.DARK
import com.telnedex.beymen.v2.presentation.utils.bottomsheet.ComposableDialogManager
import com.telnedex.beymen.v2.presentation.utils.toUpperCaseTurkish
import kotlinx.coroutines.flow.Flow

@Composable
fun ProductReviewChoiceScreen(
    uiState: ProductReviewChoiceContract.UiState,
    uiEffect: Flow<ProductReviewChoiceContract.UiEffect>,
    onAction: (ProductReviewChoiceContract.UiAction) -> Unit,
    onBackPressed: (Boolean) -> Unit,
    isDirectNavigation: Boolean = false,
    onReviewSuccess: ((String) -> Unit)? = null
) {
    // context and view are read here during composition because the BackHandler lambda and the
    // effect coroutine run outside composition, where CompositionLocal values cannot be read.
    val context = LocalContext.current
    val view = LocalView.current

    // This handles the system back gesture while the screen is composed; the toolbar arrow sends
    // OnBackClick to onAction instead.
    BackHandler {
        if (uiState.selectedReviewChoice != null) {
            // Ask for confirmation before leaving with an unsaved choice
            ComposableDialogManager.show(
                context = context,
                content = { ProductReviewChoiceScreenProductReviewChoiceScreenClosure1x1(onBackPressed).invoke() }
            )
        } else {
            // With nothing selected there is nothing to lose, so the screen leaves without a
            // dialog.
            onBackPressed(false)
        }
    }

    // Because this is keyed on uiEffect, collection restarts only when a different Flow instance
    // is passed. Recomposing with the same flow keeps the running collector, and the collector is
    // cancelled when the screen leaves composition.
    LaunchedEffect(uiEffect) {
        // Every effect goes to one collector object built from the values captured when this
        // effect was launched: context, view, both callbacks and the navigation flag.
        uiEffect.collect(
            ProductReviewChoiceScreenProductReviewChoiceScreenClosure2x1(
                context,
                onBackPressed,
                view,
                isDirectNavigation,
                onReviewSuccess
            )
        )
    }

    Content(
        modifier = Modifier
            .background(color = Color.White)
            .statusBarsPadding(),
        title = stringResource(id = R.string.review_product),
        navigationIcon = R.drawable.ic_arrow_left_for_account,
        onBackClick = { onAction(ProductReviewChoiceContract.UiAction.OnBackClick) },
        navigationIconTint = BLACK,
    ) {
        // The loading dialog is composed in addition to the column below, so the content stays in
        // place while loading.
        if (uiState.isLoading) {
            BeymenLoadingDialog()
        }

        Column(
            modifier = Modifier
                .fillMaxSize()
                .navigationBarsPadding(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Spacer(modifier = Modifier.height(8.dp))
            // Until reviewChoiceData arrives, only the 8dp spacer shows under the title bar.
            if (uiState.reviewChoiceData != null) {
                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .background(color = Color.White)
                ) {
                    ProductPreviewChoiceCard(
                        modifier = Modifier.padding(16.dp),
                        item = uiState.reviewChoiceData
                    )
                    Divider()
                    Spacer(modifier = Modifier.height(16.dp))
                    Medium500Text(
                        text = stringResource(id = R.string.product_review_fit_question),
                        modifier = Modifier.padding(horizontal = 16.dp)
                    )

                    // These are read once into locals so that both branches below test the same
                    // list and type.
                    val reviewOptionsTypes = uiState.reviewChoiceList
                    val reviewType = uiState.reviewType

                    // There are three outcomes. A non-empty list with NOT_REVIEWED shows
                    // selectable options. A non-empty list with REVIEWED shows only the chosen
                    // answer. An empty list shows neither, which leaves only the button.
                    if (reviewOptionsTypes.isNotEmpty() && reviewType == ReviewType.NOT_REVIEWED) {
                        // weight(1f) lets the list take the height left in the column, which keeps
                        // the button at the bottom; its rows come from the content object built
                        // from uiState and onAction.
                        LazyColumn(
                            modifier = Modifier
                                .padding(vertical = 12.dp)
                                .weight(1f),
                            verticalArrangement = Arrangement.spacedBy(12.dp),
                            content = ProductReviewChoiceScreenProductReviewChoiceScreenClosure4x1x1x1(
                                uiState,
                                onAction
                            )
                        )
                    } else if (reviewOptionsTypes.isNotEmpty() && reviewType == ReviewType.REVIEWED) {
                        Box(
                            modifier = Modifier.weight(1f),
                            contentAlignment = Alignment.TopStart,
                        ) {
                            // If productReviewSelectedChoiceType is null, the item shows an empty
                            // string.
                            PreviewSelectionItem(
                                modifier = Modifier.padding(16.dp),
                                text = uiState.productReviewSelectedChoiceType?.description
                                    ?: ""
                            )
                        }
                    }

                    // The label is chosen by comparing ids: NOT_REVIEWED gives the review title
                    // passed through toUpperCaseTurkish, and any other type gives the turn-back
                    // text. Both labels share one click object built from onAction.
                    BeymenButton(
                        modifier = Modifier
                            .padding(horizontal = 16.dp, vertical = 16.dp)
                            .fillMaxWidth(1f)
                            .height(52.dp),
                        text = if (reviewType.id == ReviewType.NOT_REVIEWED.id) stringResource(id = R.string.review_product)
                            .toUpperCaseTurkish() else stringResource(id = R.string.btn_turn_back),
                        textStyle = TextStyle(
                            fontSize = 15.sp,
                            fontFamily = FontFamily(Font(R.font.ttnorms_demibold)),
                            letterSpacing = 1.sp
                        ),
                        enabled = true,
                        onClick = ProductReviewChoiceScreenProductReviewChoiceScreenClosure4x1x1x3x1(onAction)
                    )
                }
            }
        }
    }
}
