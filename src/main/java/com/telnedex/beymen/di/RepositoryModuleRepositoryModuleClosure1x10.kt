/*
 * Builds a HomeRepository for Koin, resolving its three constructor parameters by declared type
 * through scope.get().
 */
package com.telnedex.beymen.di

import com.telnedex.beymen.repository.HomeRepository
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class RepositoryModuleRepositoryModuleClosure1x10(arity: Int) : Lambda<HomeRepository>(arity),
    Function2<Scope, ParametersHolder, HomeRepository> {
    /**
     * Runs on every request, since the binding is registered with factory.
     */
    override fun invoke(scope: Scope, holder: ParametersHolder): HomeRepository = HomeRepository(scope.get(), scope.get(),scope.get())

    companion object {
        @JvmField
        val INSTANCE = RepositoryModuleRepositoryModuleClosure1x10(2)
    }
}
