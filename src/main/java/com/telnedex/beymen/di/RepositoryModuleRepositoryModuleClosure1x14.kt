/*
 * Provides Koin with a PageRepository factory whose two constructor arguments come from
 * scope.get(), resolved by declared type.
 */
package com.telnedex.beymen.di

import com.telnedex.beymen.repository.PageRepository
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class RepositoryModuleRepositoryModuleClosure1x14(arity: Int) : Lambda<PageRepository>(arity),
    Function2<Scope, ParametersHolder, PageRepository> {
    override fun invoke(scope: Scope, holder: ParametersHolder): PageRepository = PageRepository(scope.get(), scope.get())

    companion object {
        // Static field holding the single closure object passed to factory.
        @JvmField
        val INSTANCE = RepositoryModuleRepositoryModuleClosure1x14(2)
    }
}
