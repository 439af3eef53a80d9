/*
 * Implements the function type (LazyListScope) -> Unit, so an instance can be passed as lazy list
 * content. invoke adds one card per paged message, then reads the append load state to decide
 * whether a footer row follows. Each card's click handler is its own object, built from the shared
 * navController and that row's message.
 */
package com.telnedex.beymen.v2.presentation.accountpage.screens.sellerquestions

import android.content.Context
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import com.telnedex.beymen.R
import com.telnedex.beymen.v2.data.model.response.account.Message
import com.telnedex.beymen.v2.presentation.accountpage.components.sellerquestions.QuestionCardComponent
import com.telnedex.beymen.v2.presentation.accountpage.components.sellerquestions.SellerStatus
import com.telnedex.beymen.v2.presentation.ui.components.popup.BeymenPopupTypes
import com.telnedex.beymen.v2.presentation.utils.formatDateTimeTurkish

/**
 * Paged list content for the seller questions screen.
 *
 * After the last item it renders a progress indicator while more pages load,
 * and resolves the failed-request message if appending a page failed.
 */
internal class SellerQuestionsScreenSellerQuestionsScreenClosure3x3x2(
    private val pagingData: LazyPagingItems<Message>,
    private val context: Context,
    private val navController: NavHostController,
) : (LazyListScope) -> Unit {
    /**
     * Message rows are added before the footer branch, so any footer lands after the last loaded
     * row.
     */
    override fun invoke(scope: LazyListScope) {
        // Indexing pagingData inside the row both fetches the item and lets Paging request the
        // next page as rows near the end. A null slot, such as a placeholder, renders nothing.
        scope.items(
            count = pagingData.itemCount,
        ) { index ->
            pagingData[index]?.let { message ->
                QuestionCardComponent(
                    imageUrl = message.product?.media,
                    brandName = message.product?.brand,
                    productName = message.product?.title,
                    dateOfSendQuestion = formatDateTimeTurkish(message.questionCreateTime),
                    // Statuses 1, 3 and 4 are drawn with the red (unseen) dot.
                    isSeen = !(message.status == 1 || message.status == 3 || message.status == 4),
                    sellerStatus = when (message.status) {
                        // For example, status 3 gives isSeen false and ANSWERED, status 1 gives
                        // isSeen false and WAITING_ANSWER, and any unlisted value gives isSeen
                        // true and WAITING_ANSWER.
                        4 -> SellerStatus.REJECTED
                        2, 3 -> SellerStatus.ANSWERED
                        else -> SellerStatus.WAITING_ANSWER
                    },
                    answerTime = formatDateTimeTurkish(message.sellerMessageCreateTime),
                    onClick = SellerQuestionsScreenSellerQuestionsScreenClosure3x3x2x1x1x1(navController, message)
                )
            }
        }
        // Only the append state is read, so refresh or prepend loading adds no footer, and
        // NotLoading falls to the empty branch.
        when (pagingData.loadState.append) {
            is LoadState.Loading -> {
                // The footer is one extra list item, present only while the next page is loading.
                scope.item {
                    Box(
                        modifier = Modifier
                            .padding(vertical = 50.dp)
                            .wrapContentHeight()
                            .fillMaxWidth(),
                        contentAlignment = Alignment.Center
                    ) {
                        // Centred by the Box, which spans the full width with 50dp of padding
                        // above and below.
                        CircularProgressIndicator()
                    }
                }
            }

            is LoadState.Error -> {
                val types = BeymenPopupTypes.SUCCESS
                context.getString(R.string.failed_request_toast)
            }

            else -> {}
        }
    }
}
