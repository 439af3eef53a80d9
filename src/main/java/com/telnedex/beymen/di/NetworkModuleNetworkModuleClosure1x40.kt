/*
 * Koin factory lambda that turns the API address into a Retrofit proxy for TrackUserService, using
 * Gson for JSON and the OkHttpClient held under the "isSessionRequest" qualifier.
 */
package com.telnedex.beymen.di

import com.telnedex.beymen.BeymenApplication
import com.telnedex.beymen.v2.data.service.TrackUserService
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

internal object NetworkModuleNetworkModuleClosure1x40 : Function2<Scope, ParametersHolder, TrackUserService> {
    /**
     * Each invocation builds a fresh Retrofit, so reuse depends on how Koin registers this lambda.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): TrackUserService = Retrofit.Builder()
        .baseUrl(BeymenApplication.getApiAddress())
        .addConverterFactory(GsonConverterFactory.create())
        .client(scope.get(named("isSessionRequest")))
        .build()
        .create(TrackUserService::class.java)

}
