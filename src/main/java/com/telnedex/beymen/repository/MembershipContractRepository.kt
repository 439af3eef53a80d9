/*
 * Fetches the membership contract through the injected login factory.
 */
package com.telnedex.beymen.repository

import com.telnedex.beymen.data.StatusModel
import com.telnedex.beymen.data.remote.factories.LogInFactory
import com.telnedex.beymen.data.safeApiCall
import com.telnedex.beymen.model.MembershipConrtactModel
import com.telnedex.beymen.model.responses.BaseResponseModel

class MembershipContractRepository(val loginFactory: LogInFactory) {

    /**
     * The response comes back wrapped in the StatusModel built by safeApiCall.
     */
    suspend fun getMembershipContract(): StatusModel<out BaseResponseModel<MembershipConrtactModel>> = safeApiCall { loginFactory.getMembershipContract() }

}
