/*
 * Builds a BrandRepository for Koin by resolving a CategoryFactory from the scope and passing it
 * to the constructor.
 */
package com.telnedex.beymen.di

import com.telnedex.beymen.data.remote.factories.CategoryFactory
import com.telnedex.beymen.repository.BrandRepository
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object RepositoryModuleRepositoryModuleClosure1x31 : Function2<Scope, ParametersHolder, BrandRepository> {
    override fun invoke(scope: Scope, parameterHolder: ParametersHolder): BrandRepository {
        // The lookup is by type alone, without a qualifier.
        val categoryFactory = scope.get<CategoryFactory>()
        return BrandRepository(categoryFactory)
    }
}
