/*
 * Creates the StoreFactory service for Koin by wrapping the "safe" OkHttpClient in a Retrofit that
 * parses JSON with Gson.
 */
package com.telnedex.beymen.di

import com.telnedex.beymen.BeymenApplication
import com.telnedex.beymen.data.remote.factories.StoreFactory
import okhttp3.OkHttpClient
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

internal object NetworkModuleNetworkModuleClosure1x12 : (Scope, ParametersHolder) -> StoreFactory {
    override fun invoke(scope: Scope, holder: ParametersHolder): StoreFactory {
        // The client comes from the calling scope, so every service built this way sends through
        // the same configured client.
        val client: OkHttpClient = scope.get(named("safe"))
        return buildRetrofit(BeymenApplication.getApiAddress(), client).create(StoreFactory::class.java)
    }
}
