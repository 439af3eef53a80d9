package com.telnedex.beymen.di

import com.telnedex.beymen.data.remote.createOkHttpClient
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Secure client; each interceptor is resolved by type, so only one unqualified binding per
 * interceptor type may exist.
 */
internal object NetworkModuleNetworkModuleClosure1x7 : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(p1: Scope, p2: ParametersHolder): Any = createOkHttpClient(
        isSecure = true,
        loggingInterceptor = p1.get(),
        headerInterceptor = p1.get(),
        networkConnectionInterceptor = p1.get(),
        exceptionInterceptor = p1.get(),
        loadingInterceptor = p1.get()
    )
}
