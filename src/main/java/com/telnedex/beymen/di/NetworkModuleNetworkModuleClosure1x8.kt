/*
 * Builds the same OkHttpClient as NetworkModuleNetworkModuleClosure1x7, trackUserSession true and
 * five scope-resolved interceptors; only NetworkModuleNetworkModuleClosure1x9 passes false.
 */
package com.telnedex.beymen.di

import okhttp3.OkHttpClient
import com.telnedex.beymen.data.remote.createOkHttpClient
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object NetworkModuleNetworkModuleClosure1x8 : Function2<Scope, ParametersHolder, OkHttpClient> {
    /**
     * Named arguments bind each resolved interceptor to its parameter regardless of declaration
     * order.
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
