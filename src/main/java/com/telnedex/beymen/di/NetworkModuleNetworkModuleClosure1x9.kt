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
    override fun invoke(p1: Scope, p2: ParametersHolder): OkHttpClient = createOkHttpClient(
        trackUserSession = false,
        httpLoggingInterceptor = p1.get(),
        headerInterceptor = p1.get(),
        networkConnectionInterceptor = p1.get(),
        exceptionInterceptor = p1.get(),
        networkLoadingInterceptor = p1.get()
    )
}
