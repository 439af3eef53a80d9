package com.telnedex.beymen.v2.presentation.otp

import com.telnedex.beymen.v2.data.util.network.NetworkResult

/**
 * Hands the phone OTP request result to the view model.
 */
internal class OtpViewModelInitiatePhoneOtpRequestClosure1x3x1(
    private val viewModel: OtpViewModel,
) : suspend (NetworkResult<*>) -> Unit {

    /**
     * Forwards every result unchanged. No state is filtered here.
     */
    override suspend fun invoke(result: NetworkResult<*>) {
        viewModel.applyNetworkResult(result)
    }
}
