/*
 * Holds seller question state: loading flag, error and success messages, the raw questions
 * response, a paged message list and one message.
 */
package com.telnedex.beymen.v2.presentation.accountpage.util

import androidx.paging.PagingData
import com.telnedex.beymen.v2.data.model.response.account.CustomerQuestionsResponseModel
import com.telnedex.beymen.v2.data.model.response.account.Message

/**
 * questionList stays null until paging data is set, and PagingData is collected by a paging
 * adapter rather than read directly.
 */
data class SellerQuestionsUiState(
    val isLoading: Boolean = false,
    val errorMessage: String? = null,
    val successMessage: String? = null,
    val customerQuestions: CustomerQuestionsResponseModel? = null,
    val questionList: PagingData<Message>? = null,
    val message: Message? = null
)
