/*
 * Creates a SignUpRepository for Koin from two constructor arguments, each fetched with
 * scope.get() by the parameter's declared type.
 */
package com.telnedex.beymen.di

import com.telnedex.beymen.repository.SignUpRepository
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class RepositoryModuleRepositoryModuleClosure1x18(arity: Int) : Lambda<SignUpRepository>(arity),
    Function2<Scope, ParametersHolder, SignUpRepository> {
    /**
     * Both lookups run on every request, as the binding is a factory.
     */
    override fun invoke(scope: Scope, holder: ParametersHolder): SignUpRepository = SignUpRepository(scope.get(), scope.get())

    companion object {
        @JvmField
        val INSTANCE = RepositoryModuleRepositoryModuleClosure1x18(2)
    }
}
