/*
 * Creates a RebateCardRepository for its Koin factory binding, passing the one dependency
 * scope.get() finds by the constructor's parameter type.
 */
package com.telnedex.beymen.di

import com.telnedex.beymen.repository.RebateCardRepository
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class RepositoryModuleRepositoryModuleClosure1x21(arity: Int) : Lambda<RebateCardRepository>(arity),
    Function2<Scope, ParametersHolder, RebateCardRepository> {
    /**
     * Called anew for each request of this type.
     */
    override fun invoke(scope: Scope, holder: ParametersHolder): RebateCardRepository = RebateCardRepository(scope.get())

    companion object {
        @JvmField
        val INSTANCE = RepositoryModuleRepositoryModuleClosure1x21(2)
    }
}
