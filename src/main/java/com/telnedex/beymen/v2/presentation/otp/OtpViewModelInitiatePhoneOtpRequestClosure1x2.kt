package com.telnedex.beymen.v2.presentation.otp

import com.telnedex.beymen.v2.data.util.network.NetworkResult

/**
 * Hands the phone OTP request result to the view model.
 */
internal class OtpViewModelInitiatePhoneOtpRequestClosure1x2(
    private val viewModel: OtpViewModel,
) : suspend (NetworkResult<*>) -> Unit {

    /**
     * Forwards every state as is. The view model alone interprets loading, success and error.
     */
    override suspend fun invoke(result: NetworkResult<*>) {
        viewModel.applyNetworkResult(result)
    }
}
