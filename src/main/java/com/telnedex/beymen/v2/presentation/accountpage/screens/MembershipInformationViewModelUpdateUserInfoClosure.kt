/*
 * Sends the edited membership form to the server and reflects the outcome in the shared view
 * model. Calling invoke collects the repository's updateUserInfo flow: loading and error results
 * set isLoading and errorMessage on the view model's state. A success copies the trimmed names,
 * identity number and chosen gender into the user stored in client preferences, posts the server
 * message as successfullyUpdatedMessage and sends an update page view to analytics.
 */
package com.telnedex.beymen.v2.presentation.accountpage.screens

import com.telnedex.beymen.BeymenApplication
import com.telnedex.beymen.model.FireBasePageViewModel
import com.telnedex.beymen.model.RequestUpdateUserModel
import com.telnedex.beymen.v2.data.util.network.NetworkResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update

internal class MembershipInformationViewModelUpdateUserInfoClosure(
    private val viewModel: MembershipInformationViewModel,
    private val updateUserModel: RequestUpdateUserModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // The request body is fixed at construction; collectLatest drops the handling of an
        // earlier result when a newer one arrives.
        viewModel.repository.updateUserInfo(updateUserModel).collectLatest {
            when (it) {
                is NetworkResult.OnError -> {
                    // An error leaves the stored user untouched, so the form keeps the edits while
                    // preferences keep the old values.
                    viewModel.mutableUiState.update { uiState ->
                        uiState.copy(
                            isLoading = false,
                            errorMessage = it.message
                        )
                    }
                }

                is NetworkResult.OnLoading -> {
                    viewModel.mutableUiState.update { uiState -> uiState.copy(isLoading = true) }
                }

                is NetworkResult.OnSuccess -> {
                    // Only first name, last name, gender and identity number are written back,
                    // taken from the form state when the success arrives rather than from
                    // updateUserModel; birthday, phone and email in preferences keep their
                    // previous values.
                    viewModel.clientPreferences.getUser().let { userModel ->
                        userModel.firstName = viewModel.firstName.value.trim()
                        userModel.lastName = viewModel.lastName.value.trim()
                        // With no gender chosen, the stored genderID is kept unchanged.
                        userModel.genderID = viewModel.gender.value?.gender ?: userModel.genderID
                        userModel.identityNumber = viewModel.identityNumber.value.trim()
                        viewModel.clientPreferences.setUser(userModel)
                        // Saved first, then read back, so the pre-owned copy matches what was just
                        // stored.
                        viewModel.clientPreferences.setPreOwnedUser(viewModel.clientPreferences.getUser())
                    }
                    // This state change comes after preferences are saved, so when the success
                    // message appears the stored user already holds the new values.
                    viewModel.mutableUiState.update { uiState ->
                        uiState.copy(
                            isLoading = false,
                            errorMessage = null,
                            successfullyUpdatedMessage = it.message
                        )
                    }
                    // Sent after the state update and built from the freshly saved user.
                    BeymenApplication.analytics.sendPageViewEvent(
                        FireBasePageViewModel(
                            "/customer/info/update",
                            viewModel.clientPreferences.getUser(),
                            viewModel.clientPreferences.getUserProperty(),
                            null, null, null, null, null,
                            BeymenApplication.pageViewSource
                        )
                    )


                }
            }
        }
    }
}
