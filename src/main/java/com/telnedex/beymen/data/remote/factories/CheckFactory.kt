/*
 * Fetches a content page by friendly URI; the fixed deviceType in the path is sent along with it,
 * and a null friendlyUri is omitted.
 */
package com.telnedex.beymen.data.remote.factories

import com.telnedex.beymen.model.AboutUsModel
import com.telnedex.beymen.model.responses.BaseResponseModel

import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query

interface CheckFactory {

    @GET("mbContent/index?deviceType=N")
    fun getContent(@Query("friendlyURI") friendlyUri: String?): Call<BaseResponseModel<AboutUsModel>>
}
