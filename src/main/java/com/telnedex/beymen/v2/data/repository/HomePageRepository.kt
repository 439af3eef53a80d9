/*
 * Contract for home page data sources: each method returns a Flow of NetworkResult whose payload
 * type is nullable, so collectors must handle a null body alongside the result state.
 */
package com.telnedex.beymen.v2.data.repository

import com.telnedex.beymen.model.responses.sfSettings.SameDayDeliveryStatusResponse
import com.telnedex.beymen.v2.data.model.request.AgreementListRequest
import com.telnedex.beymen.v2.data.model.response.account.GetAllUserInfoModel
import com.telnedex.beymen.v2.data.model.response.gowitvideo.VastResponse
import com.telnedex.beymen.v2.data.model.response.homepage.AgreementsResponse
import com.telnedex.beymen.v2.data.model.response.homepage.BigDataRecommendationProductResponseModel
import com.telnedex.beymen.v2.data.model.response.homepage.HomePageResponseModel
import com.telnedex.beymen.v2.data.util.network.NetworkResult
import java.util.ArrayList
import kotlinx.coroutines.flow.Flow

interface HomePageRepository {
    /**
     * Only this method takes a session id; the others need no arguments beyond their request or
     * url.
     */
    fun getHomePageContent(sessionId: String): Flow<NetworkResult<ArrayList<HomePageResponseModel>?>>
    fun getAllUserInfoModel(): Flow<NetworkResult<GetAllUserInfoModel?>>
    fun getBigDataRecommendationProducts(): Flow<NetworkResult<BigDataRecommendationProductResponseModel?>>
    fun getSameDayDeliveryStatus(): Flow<NetworkResult<SameDayDeliveryStatusResponse?>>
    fun checkAgreementsGate(): Flow<NetworkResult<AgreementsResponse?>>
    /**
     * The payload is Unit?, so collectors can only tell success from failure and cannot read data.
     */
    fun postAgreementList(agreementListRequest: AgreementListRequest): Flow<NetworkResult<Unit?>>
    fun getVideoContent(url: String): Flow<NetworkResult<VastResponse?>>
}
