/*
 * Builds CheckFactory for Koin: it fetches the "safe" OkHttpClient, binds a Retrofit to the
 * application's API address and creates the service proxy.
 */
package com.telnedex.beymen.di

import com.telnedex.beymen.BeymenApplication
import com.telnedex.beymen.data.remote.factories.CheckFactory
import okhttp3.OkHttpClient
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

internal object NetworkModuleNetworkModuleClosure1x16 : (Scope, ParametersHolder) -> CheckFactory {
    override fun invoke(scope: Scope, holder: ParametersHolder): CheckFactory {
        // If the "safe" client's definition is missing, Koin throws here and CheckFactory cannot
        // be created.
        val client: OkHttpClient = scope.get(named("safe"))
        return buildRetrofit(BeymenApplication.getApiAddress(), client).create(CheckFactory::class.java)
    }
}
