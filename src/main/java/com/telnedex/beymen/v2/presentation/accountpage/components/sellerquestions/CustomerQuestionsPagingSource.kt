/*
 * Feeds a customer's questions to Paging, 10 per page, with zero-based page numbers as keys. Each
 * load turns the service response into a page with neighbouring keys, or into an error result if
 * the call throws.
 */
package com.telnedex.beymen.v2.presentation.accountpage.components.sellerquestions

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.telnedex.beymen.v2.data.model.response.account.Message
import com.telnedex.beymen.v2.data.service.AskTheSellerService

class CustomerQuestionsPagingSource(val askTheSellerService: AskTheSellerService,
                                    val customerId:Int) : PagingSource<Int, Message>() {
    /**
     * Takes the number from a neighbour of the nearest page, so prevKey 2 gives 3, and otherwise
     * nextKey 4 gives 3.
     */
    override fun getRefreshKey(state: PagingState<Int, Message>): Int? {
        val anchorPosition = state.anchorPosition ?: return null
        return state.closestPageToPosition(anchorPosition)?.prevKey?.plus(1)
            ?: state.closestPageToPosition(anchorPosition)?.nextKey?.minus(1)
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Message> {
        return try {
            val pageNumber = params.key ?: 0
            val pageSize = 10
            val response = askTheSellerService.getCustomerQuestions(customerId,pageSize,pageNumber,1)
            val questions:List<Message>? = response.result?.messages
            val pageCount = response.result?.pageCount ?: 0
            // With pageCount 3, page 2 gets no next key. A missing result gives pageCount 0 and
            // ends paging.
            val nextKey = if (questions?.isEmpty() != true && pageNumber < pageCount - 1) pageNumber + 1 else null
            val prevKey = if (pageNumber == 0) null else pageNumber - 1
            LoadResult.Page(
                data = questions ?: emptyList(),
                prevKey = prevKey,
                nextKey = nextKey
            )
        } catch (e: Exception) {
            LoadResult.Error(e)
        }
    }
}
