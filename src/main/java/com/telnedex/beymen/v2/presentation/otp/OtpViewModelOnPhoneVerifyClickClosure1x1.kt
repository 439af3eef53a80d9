package com.telnedex.beymen.v2.presentation.otp

import com.telnedex.beymen.v2.data.util.network.NetworkResult

/**
 * Hands the phone verification result to the view model.
 */
internal class OtpViewModelOnPhoneVerifyClickClosure1x1(
    private val viewModel: OtpViewModel,
) : suspend (NetworkResult<*>) -> Unit {

    /**
     * Uses the flag-applying path, like the other verification handlers. Every state is forwarded.
     */
    override suspend fun invoke(result: NetworkResult<*>) {
        viewModel.applyNetworkResultWithFlags(result)
    }
}
