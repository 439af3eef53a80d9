/*
 * Constructs a SearchResultRepository for Koin from four constructor arguments, each resolved by
 * scope.get() from its parameter's declared type.
 */
package com.telnedex.beymen.di

import com.telnedex.beymen.repository.SearchResultRepository
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class RepositoryModuleRepositoryModuleClosure1x23(arity: Int) : Lambda<SearchResultRepository>(arity),
    Function2<Scope, ParametersHolder, SearchResultRepository> {
    /**
     * All four lookups happen per request; a missing definition for any type makes this call fail.
     */
    override fun invoke(scope: Scope, holder: ParametersHolder): SearchResultRepository = SearchResultRepository(scope.get(), scope.get(), scope.get(), scope.get())

    companion object {
        @JvmField
        val INSTANCE = RepositoryModuleRepositoryModuleClosure1x23(2)
    }
}
