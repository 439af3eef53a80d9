package com.telnedex.beymen.v2.presentation.accountpage.screens.sellerquestions

import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import com.telnedex.beymen.v2.data.model.response.account.Message
import com.telnedex.beymen.v2.presentation.accountpage.util.QuestionDetailData
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update

/**
 * The search body for findMessageById, kept as a suspend lambda so the launch call can take it as
 * its block.
 */
class SellerQuestionsViewModelFindMessageByIdClosure(
    private val foundMessage: AtomicReference<Message?>,
    private val currentIndex: AtomicReference<Int?>,
    private val lazyPagingItems: LazyPagingItems<Message>,
    private val messageId: Int,
    private val viewModel: SellerQuestionsViewModel,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Each pass scans only the indices that were not checked before. After a page is
        // requested, the next pass starts at the old item count.
        while (foundMessage.get() == null) {
            // Find the specific message by ID, continuing after the items already checked
            for (i in (currentIndex.get() ?: 0) until lazyPagingItems.itemCount) {
                val item = lazyPagingItems[i]
                if (item != null && item.messageId == messageId) {
                    foundMessage.set(item)
                    break
                }
            }

            // If not found and there are more items to load, try to load more
            if (foundMessage.get() == null && lazyPagingItems.loadState.append is LoadState.NotLoading) {
                if (!lazyPagingItems.loadState.append.endOfPaginationReached) {
                    // Reading the last loaded item here asks for the next page. The 100 ms delay is the only
                    // wait, so a page that arrives later than that is missed on this pass.
                    val loadedCount = lazyPagingItems.itemCount
                    currentIndex.set(loadedCount)
                    if (loadedCount > 0) lazyPagingItems[loadedCount - 1]
                    // Wait a bit before trying again
                    delay(100)
                } else {
                    break
                }
            } else {
                break
            }
        }

        val message = foundMessage.get()
        if (message != null) {
            viewModel._questionDetail.value = QuestionDetailData(
                productId = message.product?.id,
                brandName = message.product?.brand,
                productName = message.product?.title,
                question = message.question,
                questionTime = message.questionCreateTime,
                answer = message.seller?.message,
                answerTime = message.sellerMessageCreateTime,
                externalSystemCode = message.productExternalSystemCode,
                sellerCode = message.seller?.code,
                acceptNewQuestions = message.seller?.acceptNewQuestions,
                messageId = message.messageId
            )
        } else {
            // The user-facing text is Turkish and stays as written.
            viewModel._uiState.update { it.copy(errorMessage = "Mesaj bulunamadı") }
        }
    }
}
