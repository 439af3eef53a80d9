/*
 * Groups pre-owned resale requests as suspend functions, each forwarding one call to the pre-owned
 * or product factory inside safeApiCall. The repository keeps no state beyond the two injected
 * factories.
 */
package com.telnedex.beymen.repository

import com.telnedex.beymen.data.remote.factories.PreOwnedFactory
import com.telnedex.beymen.data.remote.factories.ProductFactory
import com.telnedex.beymen.data.safeApiCall
import com.telnedex.beymen.model.responses.preowned.PreOwnedAgreementModel
import okhttp3.RequestBody

class PreOwnedRepository(private val preOwnedFactory: PreOwnedFactory,private val productFactory: ProductFactory) {
    suspend fun getConsignorAgreement(agreementModel: PreOwnedAgreementModel) = safeApiCall {
        preOwnedFactory.getConsignorAgreement(agreementModel)
    }

    /**
     * Sends the caller-built request body as it is; despite the get prefix, this forwards to
     * createResellDemand.
     */
    suspend fun getCreateResellDemand(request: RequestBody) = safeApiCall {
        preOwnedFactory.createResellDemand(request)
    }

    /**
     * Global settings come from the product factory, the only call here not served by the
     * pre-owned factory.
     */
    suspend fun getMbGlobalSettings() = safeApiCall {
        productFactory.getGlobalSettings()
    }

    suspend fun getResellAgreement() = safeApiCall {
        preOwnedFactory.getResellAgreement()
    }

    suspend fun getResellAttributes() = safeApiCall {
        preOwnedFactory.getResellAttributes()
    }

    suspend fun getResellAttributesWithCategory(categoryId:Int) = safeApiCall {
        preOwnedFactory.getResellAttributesWithCategory(categoryId)
    }
}
