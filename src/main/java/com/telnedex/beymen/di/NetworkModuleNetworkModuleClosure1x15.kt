/*
 * Gives Koin a CartFactory by building a Retrofit over the "safe" OkHttpClient and creating the
 * interface's proxy from it.
 */
package com.telnedex.beymen.di

import com.telnedex.beymen.BeymenApplication
import com.telnedex.beymen.data.remote.factories.CartFactory
import okhttp3.OkHttpClient
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

internal object NetworkModuleNetworkModuleClosure1x15 : (Scope, ParametersHolder) -> CartFactory {
    override fun invoke(scope: Scope, holder: ParametersHolder): CartFactory {
        val client: OkHttpClient = scope.get(named("safe"))
        // Each call builds its own Retrofit and Gson converter; only the client is fetched from
        // the scope.
        return buildRetrofit(BeymenApplication.getApiAddress(), client).create(CartFactory::class.java)
    }
}
