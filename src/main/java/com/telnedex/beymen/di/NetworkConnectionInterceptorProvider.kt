package com.telnedex.beymen.di

import android.content.Context
import com.telnedex.beymen.data.remote.interceptor.NetworkConnectionInterceptor
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * A provider called to create the [NetworkConnectionInterceptor] from the [Context] held by Koin
 */
internal object NetworkConnectionInterceptorProvider :
    Function2<Scope, ParametersHolder, NetworkConnectionInterceptor> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): NetworkConnectionInterceptor =
        NetworkConnectionInterceptor(scope.get<Context>())
}
