/*
 * Collects the user-info flow from the account repository and mirrors each result into the view
 * model's shared state. Loading sets the flag, success clears the error and stores the info, and
 * an error records its message. On success with a main profile, it copies the profile into the
 * locally stored user, saves that as both the current and pre-owned user, and then puts the stored
 * user into state.
 */
package com.telnedex.beymen.v2.presentation.accountpage

import com.telnedex.beymen.model.UserModel
import com.telnedex.beymen.v2.data.repository.AccountRepositoryImpl
import com.telnedex.beymen.v2.data.util.network.NetworkResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update

internal class AccountViewModelGetUserInfoClosure(val viewModel: AccountViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // userInfoService is reached through the concrete repository type, not through the
        // declared one.
        val service = viewModel.accountRepository as AccountRepositoryImpl
        // collectLatest cancels the handling of an earlier emission once a newer one arrives, so a
        // slow success block can be cut short.
        service.userInfoService().collectLatest {
            when (it) {
                is NetworkResult.OnLoading -> {
                    viewModel.mutableState.update { state -> state.copy(isLoading = true) }
                }

                is NetworkResult.OnSuccess -> {
                    viewModel.mutableState.update { state ->
                        state.copy(
                            isLoading = false,
                            errorMessage = null,
                            userInfoResponseModelData = it.data?.userInfo
                        )
                    }

                    // Copy the fetched profile into the locally stored user
                    it.data?.userInfo?.main?.let { mainInfo ->
                        val clientPreferences = viewModel.clientPreferences
                        // Starting from the stored user keeps any fields that this block does not
                        // overwrite.
                        val user = clientPreferences.getUser() ?: UserModel()
                        user.ID = mainInfo.ID?.toString() ?: ""
                        user.firstName = mainInfo.firstName ?: ""
                        user.lastName = mainInfo.lastName ?: ""
                        user.genderID = mainInfo.genderID?.toString() ?: ""
                        // A missing birthday falls back to this prompt text rather than an empty
                        // string.
                        user.birthday = mainInfo.birthday ?: "Doğum tarihi seçin"
                        // All spaces are removed, so "555 123 45 67" becomes "5551234567".
                        user.cellPhone = mainInfo.cellPhone?.replace(" ", "")?.trim() ?: ""
                        user.cellPhoneIv = mainInfo.cellPhoneIv
                        user.email = mainInfo.email ?: ""
                        user.identityNumber = mainInfo.identityNumber ?: ""
                        user.isIdentityNumberValid = mainInfo.isIdentityNumberValid
                        clientPreferences.setUser(user)
                        // This runs after setUser, so the pre-owned user matches the user just
                        // saved.
                        clientPreferences.setPreOwnedUser(clientPreferences.getUser())

                        viewModel.mutableState.update { state ->
                            state.copy(userModel = clientPreferences.getUser())
                        }
                    }
                }

                is NetworkResult.OnError -> {
                    // Earlier userInfoResponseModelData and userModel remain in state beside the
                    // error.
                    viewModel.mutableState.update { state ->
                        state.copy(
                            isLoading = false,
                            errorMessage = it.message
                        )
                    }
                }
            }
        }
    }
}
