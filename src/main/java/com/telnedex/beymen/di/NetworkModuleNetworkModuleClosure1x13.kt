/*
 * Supplies ProductFactory: it looks up the "safe" OkHttpClient and has a new Retrofit, bound to
 * the application's API address, implement the interface.
 */
package com.telnedex.beymen.di

import com.telnedex.beymen.BeymenApplication
import com.telnedex.beymen.data.remote.factories.ProductFactory
import okhttp3.OkHttpClient
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

internal object NetworkModuleNetworkModuleClosure1x13 : (Scope, ParametersHolder) -> ProductFactory {
    override fun invoke(scope: Scope, holder: ParametersHolder): ProductFactory {
        val client: OkHttpClient = scope.get(named("safe"))
        // Retrofit checks the interface's methods lazily by default, so bad annotations surface on
        // first call, not here.
        return buildRetrofit(BeymenApplication.getApiAddress(), client).create(ProductFactory::class.java)
    }
}
