/*
 * Creates a StoreDetailRepository for its Koin factory binding from the one dependency that
 * scope.get() resolves by the constructor's parameter type.
 */
package com.telnedex.beymen.di

import com.telnedex.beymen.repository.StoreDetailRepository
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class RepositoryModuleRepositoryModuleClosure1x15(arity: Int) : Lambda<StoreDetailRepository>(arity),
    Function2<Scope, ParametersHolder, StoreDetailRepository> {
    /**
     * Fails when requested if that type has no loaded definition.
     */
    override fun invoke(scope: Scope, holder: ParametersHolder): StoreDetailRepository = StoreDetailRepository(scope.get())

    companion object {
        @JvmField
        val INSTANCE = RepositoryModuleRepositoryModuleClosure1x15(2)
    }
}
