/*
 * Koin lambda that builds a Retrofit proxy for PrcCustomerFactory on the Cop API address, decoding
 * JSON with Gson and sending requests through the "safe" OkHttpClient.
 */
package com.telnedex.beymen.di

import com.telnedex.beymen.BeymenApplication
import com.telnedex.beymen.data.remote.factories.PrcCustomerFactory
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

internal object NetworkModuleNetworkModuleClosure1x44 : Function2<Scope, ParametersHolder, PrcCustomerFactory> {
    /**
     * The base URL is read from BeymenApplication when this runs and is fixed into the Retrofit
     * instance built here.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): PrcCustomerFactory = Retrofit.Builder()
        .baseUrl(BeymenApplication.getCopApiAddress())
        .addConverterFactory(GsonConverterFactory.create())
        .client(
            scope.get(named("safe"))
        )
        .build()
        .create(PrcCustomerFactory::class.java)
}
