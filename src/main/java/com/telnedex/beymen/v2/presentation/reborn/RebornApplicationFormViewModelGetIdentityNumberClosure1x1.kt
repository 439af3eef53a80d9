/*
 * Applies the result of a user info request to the customer info state, taking the identity number
 * and its validity flag from the main user info.
 */
package com.telnedex.beymen.v2.presentation.reborn

import com.telnedex.beymen.v2.data.model.response.account.GetAllUserInfoModel
import com.telnedex.beymen.v2.data.util.network.NetworkResult
import kotlinx.coroutines.flow.update

internal class RebornApplicationFormViewModelGetIdentityNumberClosure1x1(
    private val viewModel: RebornApplicationFormViewModel
) : suspend (NetworkResult<*>) -> Unit {

    override suspend fun invoke(result: NetworkResult<*>) {
        // Only a success changes state; loading and error leave it as it was.
        when (result) {
            is NetworkResult.OnLoading -> {}
            is NetworkResult.OnSuccess -> {
                viewModel._customerInfoState.update {
                    val response = result.data as GetAllUserInfoModel?
                    val userInfo = response?.userInfo?.main
                    it.copy(
                        isError = false,
                        isIdentityNumberValid = userInfo?.isIdentityNumberValid,
                        errorCitizenNumber = null,
                        identityNumber = userInfo?.identityNumber ?: ""
                    )
                }
            }

            is NetworkResult.OnError -> {}
        }
    }
}
