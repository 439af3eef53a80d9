/*
 * Reacts to a customer permission network result by saving only a success payload into client
 * preferences, leaving any earlier saved value in place on loading or error.
 */
package com.telnedex.beymen.v2.presentation.otp

import com.telnedex.beymen.BeymenApplication
import com.telnedex.beymen.model.responses.CustomerPermissionResponseModel
import com.telnedex.beymen.v2.data.util.network.NetworkResult

/**
 * Stores a successful customer permission response in the application's cache.
 */
internal class OtpViewModelGetCustomerPermissionClosure1x1 : suspend (NetworkResult<*>) -> Unit {

    override suspend fun invoke(result: NetworkResult<*>) {
        // The nullable cast lets a null payload through to putObject, but a non-null payload of
        // another type throws ClassCastException.
        when (result) {
            is NetworkResult.OnLoading -> {}
            is NetworkResult.OnSuccess -> BeymenApplication.getClientPreferences()
                .putObject("customerPermissionResponseModel", result.data as CustomerPermissionResponseModel?)
            is NetworkResult.OnError -> {}
        }
    }
}
