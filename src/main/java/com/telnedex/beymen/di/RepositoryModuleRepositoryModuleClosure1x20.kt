/*
 * Supplies a OneCardRepository to Koin's factory, taking its single constructor argument from
 * scope.get() by declared parameter type.
 */
package com.telnedex.beymen.di

import com.telnedex.beymen.repository.OneCardRepository
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class RepositoryModuleRepositoryModuleClosure1x20(arity: Int) : Lambda<OneCardRepository>(arity),
    Function2<Scope, ParametersHolder, OneCardRepository> {
    override fun invoke(scope: Scope, holder: ParametersHolder): OneCardRepository = OneCardRepository(scope.get())

    companion object {
        // Static field so callers can pass this one object to factory.
        @JvmField
        val INSTANCE = RepositoryModuleRepositoryModuleClosure1x20(2)
    }
}
