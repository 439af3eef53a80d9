/*
 * Builds the LogInFactory Retrofit service: it resolves the OkHttpClient qualified as "safe" and
 * points a new Retrofit at the application's API address.
 */
package com.telnedex.beymen.di

import com.telnedex.beymen.BeymenApplication
import com.telnedex.beymen.data.remote.factories.LogInFactory
import okhttp3.OkHttpClient
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

internal object NetworkModuleNetworkModuleClosure1x10 : (Scope, ParametersHolder) -> LogInFactory {
    override fun invoke(scope: Scope, holder: ParametersHolder): LogInFactory {
        // Koin's get throws instead of returning null when no client carries the "safe" qualifier.
        val client: OkHttpClient = scope.get(named("safe"))
        return buildRetrofit(BeymenApplication.getApiAddress(), client).create(LogInFactory::class.java)
    }
}
