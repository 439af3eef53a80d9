package com.telnedex.beymen.v2.presentation.accountpage.screens.sellerquestions

import com.telnedex.beymen.v2.data.model.response.account.NotifyMessageSeenRequestModel
import com.telnedex.beymen.v2.data.util.network.NetworkResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

// Reports a message as seen and mirrors the request state into the view model's UI state.
internal class QuestionDetailViewModelNotifyMessageSeenClosure(
    private val viewModel: QuestionDetailViewModel,
    private val notifyMessageSeenModel: NotifyMessageSeenRequestModel,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Collects until the repository flow completes, so each emission rewrites the state in
        // order.
        viewModel.repository.notifyMessageSeen(notifyMessageSeenModel).collect {
            when (it) {
                is NetworkResult.OnLoading -> {
                    // update applies the copy atomically, so fields set elsewhere, such as
                    // errorMessage, are kept.
                    viewModel.mutableUiState.update { uiState ->
                        uiState.copy(
                            isLoading = true,
                        )
                    }
                }

                is NetworkResult.OnSuccess -> {
                    // errorMessage is cleared, so an earlier error does not stay set alongside
                    // isSuccess.
                    viewModel.mutableUiState.update { uiState ->
                        uiState.copy(
                            isLoading = false,
                            isSuccess = true,
                            errorMessage = null
                        )
                    }
                }

                is NetworkResult.OnError -> {

                    // isSuccess is reset here, so a prior success does not remain true next to the
                    // new error.
                    viewModel.mutableUiState.update { uiState ->
                        uiState.copy(
                                isLoading = false,
                                isSuccess = false,
                                errorMessage = it.message,
                        )
                    }
                }

                else -> {}
            }
        }
    }
}
