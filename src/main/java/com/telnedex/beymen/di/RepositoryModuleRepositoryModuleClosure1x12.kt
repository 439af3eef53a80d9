/*
 * Constructs a StoreAddressRepository for its Koin factory binding from two dependencies that
 * scope.get() looks up by the constructor's parameter types.
 */
package com.telnedex.beymen.di

import com.telnedex.beymen.repository.StoreAddressRepository
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Arity 2 matches the Scope and ParametersHolder inputs of Function2.
 */
internal class RepositoryModuleRepositoryModuleClosure1x12(arity: Int) : Lambda<StoreAddressRepository>(arity),
    Function2<Scope, ParametersHolder, StoreAddressRepository> {
    override fun invoke(scope: Scope, holder: ParametersHolder): StoreAddressRepository = StoreAddressRepository(scope.get(), scope.get())

    companion object {
        @JvmField
        val INSTANCE = RepositoryModuleRepositoryModuleClosure1x12(2)
    }
}
