package com.telnedex.beymen.di

import okhttp3.OkHttpClient
import com.telnedex.beymen.data.remote.createOkHttpClient
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Only builder here passing trackUserSession = false; all five interceptors are otherwise resolved the
 * same way.
 */
internal object NetworkModuleNetworkModuleClosure1x9 : Function2<Scope, ParametersHolder, OkHttpClient> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): OkHttpClient = createOkHttpClient(
        trackUserSession = false,
        httpLoggingInterceptor = scope.get(),
        headerInterceptor = scope.get(),
        networkConnectionInterceptor = scope.get(),
        exceptionInterceptor = scope.get(),
        networkLoadingInterceptor = scope.get()
    )
}
