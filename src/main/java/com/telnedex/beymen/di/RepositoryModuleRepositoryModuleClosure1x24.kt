/*
 * Supplies Koin with a WebViewWithCssRepository built around a DeeplinkFactory taken from the
 * resolving scope.
 */
package com.telnedex.beymen.di

import com.telnedex.beymen.data.remote.factories.DeeplinkFactory
import com.telnedex.beymen.repository.WebViewWithCssRepository
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object RepositoryModuleRepositoryModuleClosure1x24 : Function2<Scope, ParametersHolder, WebViewWithCssRepository> {
    override fun invoke(scope: Scope, parameterHolder: ParametersHolder): WebViewWithCssRepository {
        // Koin throws here if no DeeplinkFactory definition can be reached from this scope.
        val deeplinkFactory = scope.get<DeeplinkFactory>()
        return WebViewWithCssRepository(deeplinkFactory)
    }
}
