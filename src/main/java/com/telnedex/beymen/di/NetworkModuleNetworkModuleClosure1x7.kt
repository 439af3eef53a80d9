/*
 * Koin lambda that builds an OkHttpClient through createOkHttpClient with trackUserSession true,
 * pulling five interceptors from the scope by type.
 */
package com.telnedex.beymen.di

import okhttp3.OkHttpClient
import com.telnedex.beymen.data.remote.createOkHttpClient
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object NetworkModuleNetworkModuleClosure1x7 : Function2<Scope, ParametersHolder, OkHttpClient> {
    /**
     * Each interceptor is looked up without a qualifier, so Koin needs an unqualified definition
     * per type or get() throws.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): OkHttpClient = createOkHttpClient(
        trackUserSession = true,
        httpLoggingInterceptor = scope.get(),
        headerInterceptor = scope.get(),
        networkConnectionInterceptor = scope.get(),
        exceptionInterceptor = scope.get(),
        networkLoadingInterceptor = scope.get()
    )
}
