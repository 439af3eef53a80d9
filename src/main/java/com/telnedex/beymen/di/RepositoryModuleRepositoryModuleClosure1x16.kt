/*
 * Builds a StoreLocationsRepository each time Koin resolves it, taking its single constructor
 * argument from scope.get() by declared parameter type.
 */
package com.telnedex.beymen.di

import com.telnedex.beymen.repository.StoreLocationsRepository
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Arity 2 counts the Scope and ParametersHolder inputs.
 */
internal class RepositoryModuleRepositoryModuleClosure1x16(arity: Int) : Lambda<StoreLocationsRepository>(arity),
    Function2<Scope, ParametersHolder, StoreLocationsRepository> {
    override fun invoke(scope: Scope, holder: ParametersHolder): StoreLocationsRepository = StoreLocationsRepository(scope.get())

    companion object {
        @JvmField
        val INSTANCE = RepositoryModuleRepositoryModuleClosure1x16(2)
    }
}
