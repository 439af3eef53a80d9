/*
 * Builds a FilterRepository for Koin by injecting the ProductFactory that the supplied scope
 * resolves.
 */
package com.telnedex.beymen.di

import com.telnedex.beymen.data.remote.factories.ProductFactory
import com.telnedex.beymen.repository.FilterRepository
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object RepositoryModuleRepositoryModuleClosure1x27 : Function2<Scope, ParametersHolder, FilterRepository> {
    override fun invoke(scope: Scope, parameterHolder: ParametersHolder): FilterRepository {
        // The repository receives exactly the instance Koin returns here, and whether that
        // instance is shared depends on how ProductFactory is registered.
        val productFactory = scope.get<ProductFactory>()
        return FilterRepository(productFactory)
    }
}
