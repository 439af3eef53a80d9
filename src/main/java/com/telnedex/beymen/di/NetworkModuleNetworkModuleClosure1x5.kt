/*
 * Koin lambda that creates a new NetworkLoadingInterceptor, taking nothing from the scope and
 * ignoring the passed parameters.
 */
package com.telnedex.beymen.di

import com.telnedex.beymen.data.remote.interceptor.NetworkLoadingInterceptor
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object NetworkModuleNetworkModuleClosure1x5 : Function2<Scope, ParametersHolder, NetworkLoadingInterceptor> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): NetworkLoadingInterceptor = NetworkLoadingInterceptor()
}
