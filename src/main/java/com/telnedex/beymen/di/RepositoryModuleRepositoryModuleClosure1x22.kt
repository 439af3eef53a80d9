/*
 * Builds a DeeplinkRepository when Koin resolves that type, with its constructor argument looked
 * up through scope.get() by the parameter's declared type.
 */
package com.telnedex.beymen.di

import com.telnedex.beymen.repository.DeeplinkRepository
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Function2 matches the definition shape factory expects.
 */
internal class RepositoryModuleRepositoryModuleClosure1x22(arity: Int) : Lambda<DeeplinkRepository>(arity),
    Function2<Scope, ParametersHolder, DeeplinkRepository> {
    override fun invoke(scope: Scope, holder: ParametersHolder): DeeplinkRepository = DeeplinkRepository(scope.get())

    companion object {
        @JvmField
        val INSTANCE = RepositoryModuleRepositoryModuleClosure1x22(2)
    }
}
