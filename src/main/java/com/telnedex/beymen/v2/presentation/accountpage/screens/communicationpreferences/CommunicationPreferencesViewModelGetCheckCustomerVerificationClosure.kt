/*
 * Collects the repository's customer-verification flow and mirrors each network result into the
 * view model's state. Loading sets the flag and clears the error, an error clears the flag and
 * stores its message, and success stores the data and then asks the view model to rebuild
 * verification state with two localized prompts. The class is a suspend function of a coroutine
 * scope, so a caller must launch it, and the scope argument goes unused.
 */
package com.telnedex.beymen.v2.presentation.accountpage.screens.communicationpreferences

import android.content.Context
import com.telnedex.beymen.R
import com.telnedex.beymen.v2.data.util.network.NetworkResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

internal class CommunicationPreferencesViewModelGetCheckCustomerVerificationClosure(
    private val viewModel: CommunicationPreferencesViewModel,
    private val context: Context
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // collect suspends until the flow completes, so invoke returns only after the last result
        // is handled.
        viewModel.repository.getCheckCustomerVerification().collect {
            when (it) {
                is NetworkResult.OnError -> {
                    // copy changes only the listed fields, so an error keeps any
                    // customerVerification stored by an earlier success.
                    viewModel._state.update { state->
                        state.copy(
                            isCheckCustomerVerificationLoading = false,
                            errorMessage = it.message
                        )
                    }
                }

                is NetworkResult.OnLoading -> {
                    viewModel._state.update { state->
                        state.copy(
                            isCheckCustomerVerificationLoading = true,
                            errorMessage = null
                        )
                    }
                }

                is NetworkResult.OnSuccess -> {
                    viewModel._state.update { state->
                        state.copy(
                            isCheckCustomerVerificationLoading = false,
                            customerVerification = it.data,
                            errorMessage = null,
                        )
                    }
                    // This runs after the success update, so the state already holds it.data when
                    // verification state is rebuilt.
                    viewModel.updateVerificationState(
                        verifyEmailMessage = context.getString(R.string.verify_email_to_activate_preference),
                        verifyPhoneMessage = context.getString(R.string.verify_phone_to_activate_preference)
                    )
                }
            }
        }
    }
}
