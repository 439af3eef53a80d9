/*
 * Creates a SearchRepository when Koin asks for one, resolving both constructor parameters by
 * declared type via scope.get().
 */
package com.telnedex.beymen.di

import com.telnedex.beymen.repository.SearchRepository
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class RepositoryModuleRepositoryModuleClosure1x11(arity: Int) : Lambda<SearchRepository>(arity),
    Function2<Scope, ParametersHolder, SearchRepository> {
    /**
     * No instance is cached here; each call constructs a new repository.
     */
    override fun invoke(scope: Scope, holder: ParametersHolder): SearchRepository = SearchRepository(scope.get(),scope.get())

    companion object {
        @JvmField
        val INSTANCE = RepositoryModuleRepositoryModuleClosure1x11(2)
    }
}
