/*
 * Builds a BaseActRepository for Koin, filling two constructor arguments through scope.get(),
 * which matches each by its declared parameter type.
 */
package com.telnedex.beymen.di

import com.telnedex.beymen.repository.BaseActRepository
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class RepositoryModuleRepositoryModuleClosure1x2(arity: Int) : Lambda<BaseActRepository>(arity),
    Function2<Scope, ParametersHolder, BaseActRepository> {
    /**
     * If either type is unregistered, the failure surfaces on request.
     */
    override fun invoke(scope: Scope, holder: ParametersHolder): BaseActRepository = BaseActRepository(scope.get(), scope.get())

    companion object {
        @JvmField
        val INSTANCE = RepositoryModuleRepositoryModuleClosure1x2(2)
    }
}
