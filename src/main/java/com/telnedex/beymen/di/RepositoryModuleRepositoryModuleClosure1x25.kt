/*
 * Supplies Koin with a WebViewWithDataRepository whose only dependency, a ProductFactory, is
 * looked up in the scope passed to invoke.
 */
package com.telnedex.beymen.di

import com.telnedex.beymen.data.remote.factories.ProductFactory
import com.telnedex.beymen.repository.WebViewWithDataRepository
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object RepositoryModuleRepositoryModuleClosure1x25 : Function2<Scope, ParametersHolder, WebViewWithDataRepository> {
    override fun invoke(scope: Scope, parameterHolder: ParametersHolder): WebViewWithDataRepository {
        val productFactory = scope.get<ProductFactory>()
        // A new repository object is constructed on each invocation of this function.
        return WebViewWithDataRepository(productFactory)
    }
}
