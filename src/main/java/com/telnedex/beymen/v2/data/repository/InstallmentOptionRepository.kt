/*
 * Defines the installment options lookup: a nullable price and a maximum count give a Flow of
 * NetworkResult that holds a nullable list.
 */
package com.telnedex.beymen.v2.data.repository

import com.telnedex.beymen.model.responses.InstallmentOptionResponseModel
import com.telnedex.beymen.v2.data.util.network.NetworkResult
import kotlinx.coroutines.flow.Flow

interface InstallmentOptionRepository {
    fun getInstallmentOptions(price: Double?,maxInstallmentCount:Int): Flow<NetworkResult<List<InstallmentOptionResponseModel>?>>
}
