package com.telnedex.beymen.v2.presentation.otp

import com.telnedex.beymen.v2.data.util.network.NetworkResult

/**
 * Hands the phone OTP request result to the view model.
 */
internal class OtpViewModelInitiatePhoneOtpRequestClosure1x1x1(
    private val viewModel: OtpViewModel,
) : suspend (NetworkResult<*>) -> Unit {

    /**
     * Every state is forwarded unchanged, so the view model must handle loading and error as well
     * as success.
     */
    override suspend fun invoke(result: NetworkResult<*>) {
        viewModel.applyNetworkResult(result)
    }
}
