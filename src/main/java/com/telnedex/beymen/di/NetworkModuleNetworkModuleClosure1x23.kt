/*
 * Produces DeeplinkFactory for Koin: a Retrofit over the "safe" OkHttpClient at the application's
 * API address implements the interface.
 */
package com.telnedex.beymen.di

import com.telnedex.beymen.BeymenApplication
import com.telnedex.beymen.data.remote.factories.DeeplinkFactory
import okhttp3.OkHttpClient
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

internal object NetworkModuleNetworkModuleClosure1x23 : (Scope, ParametersHolder) -> DeeplinkFactory {
    override fun invoke(scope: Scope, holder: ParametersHolder): DeeplinkFactory {
        val client: OkHttpClient = scope.get(named("safe"))
        // The address is captured at build time; this Retrofit instance never reads getApiAddress
        // again.
        return buildRetrofit(BeymenApplication.getApiAddress(), client).create(DeeplinkFactory::class.java)
    }
}
