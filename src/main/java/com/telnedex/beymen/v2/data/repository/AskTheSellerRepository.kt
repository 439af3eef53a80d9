/*
 * Declares the seller-question contract. Creating a question and marking messages as seen each
 * return a Flow of NetworkResult. A customer's questions come back as a Flow of
 * PagingData<Message>, so callers collect them page by page.
 */
package com.telnedex.beymen.v2.data.repository

import androidx.paging.PagingData
import com.telnedex.beymen.v2.data.model.response.account.Message
import com.telnedex.beymen.v2.data.model.response.account.NotifyMessageSeenRequestModel
import com.telnedex.beymen.v2.data.model.response.productdetail.AskSellerQuestionResponseModel
import com.telnedex.beymen.v2.data.model.response.request.AskSellerQuestionRequestModel
import com.telnedex.beymen.v2.data.util.network.NetworkResult
import kotlinx.coroutines.flow.Flow

interface AskTheSellerRepository {
    fun createSellerQuestion(model: AskSellerQuestionRequestModel): Flow<NetworkResult<AskSellerQuestionResponseModel?>>
    fun getCustomerQuestions(customerId: Int): Flow<PagingData<Message>>
    fun notifyMessageSeen(model: NotifyMessageSeenRequestModel): Flow<NetworkResult<Any?>>
}
