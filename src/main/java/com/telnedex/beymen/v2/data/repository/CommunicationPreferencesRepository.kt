/*
 * Declares four operations covering customer verification, preference updates, agreements and
 * permissions; each returns a Flow of NetworkResult with a nullable payload, so a result may carry
 * no body.
 */
package com.telnedex.beymen.v2.data.repository

import com.telnedex.beymen.model.responses.CustomerPermissionResponseModel
import com.telnedex.beymen.v2.data.model.request.CommunicationPreferencesRequestModel
import com.telnedex.beymen.v2.data.model.response.AgreementDtoResponseModel
import com.telnedex.beymen.v2.data.model.response.account.CheckCustomerVerificationResponseModel
import com.telnedex.beymen.v2.data.util.network.NetworkResult
import kotlinx.coroutines.flow.Flow

interface CommunicationPreferencesRepository {

    fun getCheckCustomerVerification(): Flow<NetworkResult<CheckCustomerVerificationResponseModel?>>

    /**
     * The update's payload is typed Any?, so callers get no typed response body.
     */
    fun updateCommunicationPreference(communicationPreference: CommunicationPreferencesRequestModel): Flow<NetworkResult<Any?>>

    /**
     * Takes the store id and type string used to request agreements.
     */
    fun getAgreementsByType(storeId: Int, type: String): Flow<NetworkResult<AgreementDtoResponseModel?>>

    fun getCustomerPermission(): Flow<NetworkResult<CustomerPermissionResponseModel?>>
}
