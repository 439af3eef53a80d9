/*
 * Declares a Retrofit call that fetches a VastResponse from a full URL.
 */
package com.telnedex.beymen.v2.data.service

import com.telnedex.beymen.v2.data.model.response.gowitvideo.VastResponse
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Url

/**
 * API service interface for EvvinixVideo operations.
 */
interface EvvinixVideoService {

    @GET
    suspend fun getVast(@Url url: String): Response<VastResponse>

}
