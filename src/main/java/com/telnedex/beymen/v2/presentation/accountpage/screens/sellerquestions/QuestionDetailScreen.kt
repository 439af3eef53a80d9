/*
 * Shows one seller question with its answer, as chat bubbles, above the buttons for viewing the
 * product or asking another question. All content comes from the nullable detailData. When it is
 * null, the subtitle, both bubbles and the ask-new-question button are left out, but the
 * view-product button still shows. Each time detailData changes, a seen notification goes through
 * the injected view model. All navigation is handed to the three callbacks.
 */
package com.telnedex.beymen.v2.presentation.accountpage.screens.sellerquestions

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import com.telnedex.beymen.BeymenApplication
import com.telnedex.beymen.R
import com.telnedex.beymen.v2.data.model.response.account.NotifyMessageSeenRequestModel
import com.telnedex.beymen.v2.presentation.accountpage.components.sellerquestions.ChatCardComponent
import com.telnedex.beymen.v2.presentation.accountpage.util.QuestionDetailData
import com.telnedex.beymen.v2.presentation.ui.components.BeymenButton
import com.telnedex.beymen.v2.presentation.ui.components.ContentWithLargeTopBarAndBackButton
import com.telnedex.beymen.v2.presentation.ui.components.BorderedBeymenButton
import com.telnedex.beymen.v2.presentation.ui.theme.AppBarBackgroundColor
import com.telnedex.beymen.v2.presentation.ui.theme.OutlineButtonTextColor
import com.telnedex.beymen.v2.presentation.ui.theme.ScreenBackgroundColor
import com.telnedex.beymen.v2.presentation.utils.toBrandAndProductText
import com.telnedex.beymen.v2.presentation.utils.toRelativeTime

/**
 * The view model defaults to hiltViewModel(), which is scoped to the current navigation
 * destination; callers may pass their own instance instead.
 */
@Composable
fun QuestionDetailScreen(
    navController: NavHostController,
    detailData: QuestionDetailData?,
    viewModel: QuestionDetailViewModel = hiltViewModel(),
    onViewProductClick: () -> Unit,
    onAskNewQuestionClick: () -> Unit,
    onBackClick: () -> Unit,
) {
    // Null when detailData is null, so the top bar then gets no subtitle; otherwise brand and
    // product name are joined by toBrandAndProductText.
    val productNameAndBrandName = detailData?.let { it.brandName.toBrandAndProductText(it.productName) }

    // Mark the message as seen whenever the shown detail changes
    LaunchedEffect(detailData) {
        // No request is sent while the data is null. Because the effect is keyed on detailData,
        // passing a different value sends a new request.
        if (detailData != null) {
            // customerId falls back to 0 when no user is stored or the stored user has no ID.
            val request = NotifyMessageSeenRequestModel(
                customerId = BeymenApplication.getClientPreferences().getUser()?.ID?.toInt() ?: 0,
                messageId = detailData.messageId
            )
            viewModel.notifyMessageSeen(request)
        }
    }
    // The header is an empty string, so the product subtitle is the only title text shown.
    ContentWithLargeTopBarAndBackButton(
        header = "",
        headerColor = AppBarBackgroundColor,
        subHeader = productNameAndBrandName,
        subHeaderColor = AppBarBackgroundColor,
        icon = R.drawable.ic_arrow_left_for_account,
        onBackPressed = onBackClick
    ) {
        // The scroll lets a long question or answer move together with the buttons below it.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 8.dp)
                .background(Color.White, shape = RectangleShape)
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.SpaceBetween,
        ) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp),
                verticalArrangement = Arrangement.spacedBy(16.dp)
            ) {
                // The Spacer plus the 16dp spacedBy gap puts the question row 8 + 16 = 24dp below
                // the top of this column.
                Spacer(modifier = Modifier.height(8.dp))
                // End arrangement keeps the customer's question on the right, opposite the answer.
                Row(
                    modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.End,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The bubble is drawn only when question is non-null; an empty string is still
                    // drawn.
                    detailData?.question?.let {
                        ChatCardComponent(
                            modifier = Modifier,
                            text = it,
                            date = detailData.questionTime.toRelativeTime(),
                            isAnswer = false,
                        )
                    }
                }

                // Start arrangement places the seller's answer on the left side.
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // A null or blank answer hides the bubble, but the empty Row remains a child
                    // and still gets the 16dp gap.
                    if (detailData?.answer.isNullOrBlank().not()) {
                        ChatCardComponent(
                            modifier = Modifier,
                            text = detailData?.answer ?: "",
                            date = detailData?.answerTime.toRelativeTime(),
                            isAnswer = true
                        )
                    }
                }
            }

            // The button block gets 16dp padding on every side and 18dp between its buttons.
            Column(
                modifier = Modifier
                    .padding(16.dp),
                verticalArrangement = Arrangement.spacedBy(18.dp)
            ) {
                // This button is always shown and enabled, even when detailData is null.
                BeymenButton(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(50.dp),
                    text = stringResource(com.telnedex.beymen.R.string.view_product),
                    textStyle = TextStyle(
                        fontSize = 15.sp,
                        fontFamily = FontFamily(Font(R.font.ttnorms_medium)),
                        letterSpacing = 1.5.sp,
                        lineHeight = 19.sp
                    ),
                    enabled = true,
                ) {
                    onViewProductClick.invoke()
                }

                // The button shows only when acceptNewQuestions is exactly true; null data or a
                // null flag hides it.
                if (detailData?.acceptNewQuestions == true) {
                    BorderedBeymenButton(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(50.dp),
                        text = stringResource(com.telnedex.beymen.R.string.ask_new_question),
                        textStyle = TextStyle(
                            color = OutlineButtonTextColor,
                            fontSize = 15.sp,
                            fontFamily = FontFamily(Font(R.font.ttnorms_demibold)),
                            letterSpacing = 1.5.sp,
                            lineHeight = 19.sp
                        ),
                        enabled = true
                    ) {
                        onAskNewQuestionClick.invoke()
                    }
                }
            }
        }
    }
}
