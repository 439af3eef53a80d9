/*
 * Supplies FavoriteFactory by wrapping the OkHttpClient registered as "safe" in a Retrofit aimed
 * at the address the application reports.
 */
package com.telnedex.beymen.di

import com.telnedex.beymen.BeymenApplication
import com.telnedex.beymen.data.remote.factories.FavoriteFactory
import okhttp3.OkHttpClient
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

internal object NetworkModuleNetworkModuleClosure1x21 : (Scope, ParametersHolder) -> FavoriteFactory {
    override fun invoke(scope: Scope, holder: ParametersHolder): FavoriteFactory {
        val client: OkHttpClient = scope.get(named("safe"))
        // Same build as the other services: a new Retrofit and Gson converter per call, with one
        // shared client.
        return buildRetrofit(BeymenApplication.getApiAddress(), client).create(FavoriteFactory::class.java)
    }
}
