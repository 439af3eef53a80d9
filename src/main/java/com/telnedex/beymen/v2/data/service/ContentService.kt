/*
 * Declares Retrofit calls that load a content page by its friendly URI and the home page sections
 * for a session id.
 */
package com.telnedex.beymen.v2.data.service

import com.telnedex.beymen.model.AboutUsModel
import com.telnedex.beymen.v2.data.model.base.BaseResponseModelV2
import com.telnedex.beymen.v2.data.model.response.homepage.HomePageResponseModel
import java.util.ArrayList
import retrofit2.http.GET
import retrofit2.http.Query

/*
 * Api for content pages and the main page
 */
interface ContentService {

    /**
     * The fixed deviceType=N in the path stays in the URL, and Retrofit appends friendlyURI and
     * isAgreement after it; a null isAgreement is left out.
     */
    @GET("mbContent/index?deviceType=N")
    suspend fun getContent(
        @Query("friendlyURI") friendlyURI: String,
        @Query("isAgreement") isAgreement: Boolean?
    ): BaseResponseModelV2<AboutUsModel>

    @GET("mbcontent/getmainpagev2")
    suspend fun getMainPage(
        @Query("SessionId") sessionId: String
    ): BaseResponseModelV2<ArrayList<HomePageResponseModel>>
}
