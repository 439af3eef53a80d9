package com.telnedex.beymen.v2.presentation.accountpage

import com.telnedex.beymen.model.responses.OneCardDetailsResponse
import com.telnedex.beymen.v2.data.util.network.NetworkResult
import kotlinx.coroutines.flow.update

/**
 * Moves the screen state between loading, loaded and failed for each emitted OneCard details
 * result.
 */
internal class AccountViewModelGetOneCardPointInfoDetailsClosure1x1(val viewModel: AccountViewModel) : suspend (NetworkResult<OneCardDetailsResponse?>) -> Unit {
    override suspend fun invoke(value: NetworkResult<OneCardDetailsResponse?>) {
        when (value) {
            is NetworkResult.OnLoading -> {
                viewModel.mutableState.update { it.copy(isLoading = true) }
            }

            is NetworkResult.OnSuccess -> {
                // Success clears any earlier error; the details may be null when the response
                // carried no data.
                viewModel.mutableState.update {
                    it.copy(
                        isLoading = false,
                        errorMessage = null,
                        oneCardDetailsResponse = value.data
                     )
                }

                // Remember whether the user currently belongs to a OneCard segment
                value.data?.data?.dataModel?.let { data ->
                    if (data.currentSegment != null){
                        // The flag is rewritten only when the nested data model exists; otherwise
                        // the stored value stays as it was.
                        AccountViewModel.saveUserModel(clientPreferences = viewModel.clientPreferences, oneCardTimeLineShow = true)
                    } else {
                        AccountViewModel.saveUserModel(clientPreferences = viewModel.clientPreferences, oneCardTimeLineShow = false)
                    }
                }

            }

            is NetworkResult.OnError -> {
                // The previous details are kept, so earlier points can remain beside the error
                // message.
                viewModel.mutableState.update {
                    it.copy(
                        isLoading = false,
                        errorMessage = value.message
                    )
                }
            }
        }
    }
}
