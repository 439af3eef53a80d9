/*
 * Supplies Koin with an ExceptionInterceptor, taking nothing from the scope.
 */
package com.telnedex.beymen.di

import com.telnedex.beymen.data.remote.interceptor.ExceptionInterceptor
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * A provider called to create the [ExceptionInterceptor]
 */
internal object ExceptionInterceptorProvider :
    Function2<Scope, ParametersHolder, ExceptionInterceptor> {
    /**
     * Each call builds a new interceptor; both arguments are unused because the constructor takes
     * none.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): ExceptionInterceptor =
        ExceptionInterceptor()
}
