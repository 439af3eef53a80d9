package com.telnedex.beymen.v2.presentation.otp

import com.telnedex.beymen.v2.data.util.network.NetworkResult

/**
 * Hands the mail verification result to the view model.
 */
internal class OtpViewModelOnMailVerifyClickClosure1x1(
    private val viewModel: OtpViewModel,
) : suspend (NetworkResult<*>) -> Unit {

    /**
     * Verification results go through applyNetworkResultWithFlags, not the plain
     * applyNetworkResult used for OTP requests.
     */
    override suspend fun invoke(result: NetworkResult<*>) {
        viewModel.applyNetworkResultWithFlags(result)
    }
}
