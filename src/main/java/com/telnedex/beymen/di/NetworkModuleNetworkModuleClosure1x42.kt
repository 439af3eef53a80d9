package com.telnedex.beymen.di

import com.telnedex.beymen.BeymenApplication
import com.telnedex.beymen.v2.data.repository.EvvinixFactory
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Builds EvvinixFactory against the Sf API address; the client comes from the "safe" qualifier, so
 * it shares that client's interceptors.
 */
internal object NetworkModuleNetworkModuleClosure1x42 : Function2<Scope, ParametersHolder, EvvinixFactory> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): EvvinixFactory = Retrofit.Builder()
        .baseUrl(BeymenApplication.getSfApiAddress())
        .addConverterFactory(GsonConverterFactory.create())
        .client(
            scope.get(named("safe"))
        )
        .build()
        .create(EvvinixFactory::class.java)
}
