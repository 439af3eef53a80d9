/*
 * Koin definition body: each call constructs a fresh HeaderInterceptor with its no-argument
 * constructor and takes nothing from the scope.
 */
package com.telnedex.beymen.di

import com.telnedex.beymen.data.remote.interceptor.HeaderInterceptor
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object NetworkModuleNetworkModuleClosure1x2 : (Scope, ParametersHolder) -> HeaderInterceptor {
    override fun invoke(scope: Scope, holder: ParametersHolder): HeaderInterceptor =
        HeaderInterceptor()
}
