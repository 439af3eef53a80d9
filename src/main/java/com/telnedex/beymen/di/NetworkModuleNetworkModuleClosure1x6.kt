/*
 * Koin lambda that constructs a TrackUserSessionInterceptor with no arguments; the scope and
 * parameters it receives go unused.
 */
package com.telnedex.beymen.di

import com.telnedex.beymen.v2.di.TrackUserSessionInterceptor
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object NetworkModuleNetworkModuleClosure1x6 : Function2<Scope, ParametersHolder, TrackUserSessionInterceptor> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): TrackUserSessionInterceptor = TrackUserSessionInterceptor()
}
