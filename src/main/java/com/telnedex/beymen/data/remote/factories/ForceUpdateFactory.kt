/*
 * Asks the server whether an update is forced; the static header marks the request as coming from
 * Android.
 */
package com.telnedex.beymen.data.remote.factories

import com.telnedex.beymen.model.responses.ForceUpdateResponse

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Headers

interface ForceUpdateFactory {
    @Headers("platform: Android")
    @GET("api/mbsetting/checkforceupdate")
    suspend fun checkForceUpdate(): Response<ForceUpdateResponse>
}
