/*
 * Declares the data contract for reborn applications, agreements, resell demands and related
 * account lookups. Each of its ten methods returns a Flow of NetworkResult, and every payload type
 * is nullable, so collectors must handle a null payload.
 */
package com.telnedex.beymen.v2.data.repository

import com.telnedex.beymen.model.AddressModel
import com.telnedex.beymen.model.responses.globalSettings.GlobalSettingsResponseModel
import com.telnedex.beymen.model.responses.preowned.ResellAtributesResponse
import com.telnedex.beymen.model.responses.preowned.ResellCategory
import com.telnedex.beymen.model.responses.preowned.ResellDemandModel
import com.telnedex.beymen.v2.data.model.response.account.GetAllUserInfoModel
import com.telnedex.beymen.v2.data.model.response.reborn.RebornAgreementResponse
import com.telnedex.beymen.v2.data.model.response.reborn.RebornApplicationResult
import com.telnedex.beymen.v2.data.model.response.reborn.RebornDetailResponse
import com.telnedex.beymen.v2.data.util.network.NetworkResult
import kotlinx.coroutines.flow.Flow
import okhttp3.RequestBody

interface RebornRepository {
    /**
     * page and limit are plain Ints with no range enforced by this contract.
     */
    fun getRebornApplications(page: Int, limit: Int): Flow<NetworkResult<RebornApplicationResult?>>
    fun getApplicationDetail(applicationId: Int?): Flow<NetworkResult<RebornDetailResponse?>>
    fun getRebornAgreement(applicationId: Int?): Flow<NetworkResult<RebornAgreementResponse?>>
    fun getGlobalSettings(): Flow<NetworkResult<GlobalSettingsResponseModel?>>
    /**
     * Takes a prebuilt okhttp RequestBody, so the caller chooses its content and media type.
     */
    fun createResellDemand(body: RequestBody): Flow<NetworkResult<ResellDemandModel?>>
    /**
     * The list itself is nullable, so a null list and an empty list are different outcomes.
     */
    fun getAddressList(): Flow<NetworkResult<List<AddressModel>?>>
    fun userInfoService(): Flow<NetworkResult<GetAllUserInfoModel?>>
    fun getResellAttributesWithCategory(categoryOptionId: Int): Flow<NetworkResult<ResellCategory?>>
    fun getResellAgreement(): Flow<NetworkResult<String?>>
    fun getResellAttributes(): Flow<NetworkResult<List<ResellAtributesResponse>?>>
}
