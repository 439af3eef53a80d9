/*
 * Builds the OneCardFactory service by resolving the "safe" OkHttpClient and letting a new
 * Gson-backed Retrofit, based at the application's address, create its proxy.
 */
package com.telnedex.beymen.di

import com.telnedex.beymen.BeymenApplication
import com.telnedex.beymen.data.remote.factories.OneCardFactory
import okhttp3.OkHttpClient
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

internal object NetworkModuleNetworkModuleClosure1x24 : (Scope, ParametersHolder) -> OneCardFactory {
    override fun invoke(scope: Scope, holder: ParametersHolder): OneCardFactory {
        val client: OkHttpClient = scope.get(named("safe"))
        // Method annotations are checked on first use, not during create, so mistakes surface at
        // call time.
        return buildRetrofit(BeymenApplication.getApiAddress(), client).create(OneCardFactory::class.java)
    }
}
