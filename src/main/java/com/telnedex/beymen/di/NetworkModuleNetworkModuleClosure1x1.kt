/*
 * Builds the HTTP logging interceptor for Koin: each call returns a new one at BODY level, so
 * request and response lines, headers and bodies all get logged.
 */
package com.telnedex.beymen.di

import okhttp3.logging.HttpLoggingInterceptor
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object NetworkModuleNetworkModuleClosure1x1 : (Scope, ParametersHolder) -> HttpLoggingInterceptor {
    override fun invoke(scope: Scope, holder: ParametersHolder): HttpLoggingInterceptor =
        HttpLoggingInterceptor()
                .apply {
                    level = HttpLoggingInterceptor.Level.BODY
                }
}
