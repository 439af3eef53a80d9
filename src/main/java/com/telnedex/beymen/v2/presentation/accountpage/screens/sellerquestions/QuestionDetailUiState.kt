/*
 * Holds the loading, error and success flags for reporting a message as seen.
 */
package com.telnedex.beymen.v2.presentation.accountpage.screens.sellerquestions

data class QuestionDetailUiState(
     val isLoading: Boolean = false,
     val errorMessage: String? = null,
     val isSuccess: Boolean = false,
)
