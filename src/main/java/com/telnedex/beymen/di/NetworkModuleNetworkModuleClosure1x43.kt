/*
 * Koin lambda that builds a Retrofit proxy for AgreementFactory against the Cop API address, with
 * Gson for JSON and the OkHttpClient registered under the "safe" qualifier.
 */
package com.telnedex.beymen.di

import com.telnedex.beymen.BeymenApplication
import com.telnedex.beymen.data.remote.factories.AgreementFactory
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

internal object NetworkModuleNetworkModuleClosure1x43 : Function2<Scope, ParametersHolder, AgreementFactory> {
    /**
     * Same address and client as the PrcCustomerFactory builder, so changing either affects both
     * services.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): AgreementFactory = Retrofit.Builder()
        .baseUrl(BeymenApplication.getCopApiAddress())
        .addConverterFactory(GsonConverterFactory.create())
        .client(
            scope.get(named("safe"))
        )
        .build()
        .create(AgreementFactory::class.java)
}
