package com.telnedex.beymen.v2.presentation.otp

import com.telnedex.beymen.v2.data.util.network.NetworkResult

/**
 * Hands the mail OTP request result to the view model.
 */
internal class OtpViewModelInitiateMailOtpRequestClosure1x1(
    private val viewModel: OtpViewModel,
) : suspend (NetworkResult<*>) -> Unit {

    /**
     * Every state, including loading and error, is forwarded unchanged. The view model decides
     * what each state means.
     */
    override suspend fun invoke(result: NetworkResult<*>) {
        viewModel.applyNetworkResult(result)
    }
}
