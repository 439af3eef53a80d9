/*
 * Wraps the ask-the-seller service behind the repository interface. Creating a question and
 * marking a message seen each pass a lambda that calls the service to sendRequest, with false as
 * the second argument. Customer questions are exposed instead as a paged Flow, backed by the same
 * injected service.
 */
package com.telnedex.beymen.v2.data.repository

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import com.telnedex.beymen.v2.data.model.response.account.Message
import com.telnedex.beymen.v2.data.model.response.account.NotifyMessageSeenRequestModel
import com.telnedex.beymen.v2.data.model.response.request.AskSellerQuestionRequestModel
import com.telnedex.beymen.v2.data.service.AskTheSellerService
import com.telnedex.beymen.v2.data.util.network.sendRequest
import com.telnedex.beymen.v2.presentation.accountpage.components.sellerquestions.CustomerQuestionsPagingSource
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class AskTheSellerRepositoryImpl @Inject constructor(private val askTheSellerService: AskTheSellerService) :
    AskTheSellerRepository {
    override fun createSellerQuestion(
        model: AskSellerQuestionRequestModel
    ) = sendRequest({
        askTheSellerService.createSellerQuestion(model)
    }, false)

    /**
     * Each call builds its own Pager, so separate callers never share loaded pages. With pageSize
     * 1, Paging's default initial load is three times the page size, so the first load asks for 3
     * items and each later load asks for 1. The factory lambda creates a fresh paging source
     * whenever the Pager needs one, for example after invalidation.
     */
    override fun getCustomerQuestions(
        customerId: Int
    ): Flow<PagingData<Message>> {
        return Pager(
            config = PagingConfig(pageSize = 1),
            pagingSourceFactory = {
                CustomerQuestionsPagingSource(
                    askTheSellerService = askTheSellerService,
                    customerId = customerId
                )
            }
        ).flow
    }

    override fun notifyMessageSeen(
        model: NotifyMessageSeenRequestModel
    ) =
        sendRequest({
            askTheSellerService.notifyMessageSeen(model)
        }, false)


}
