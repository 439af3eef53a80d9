/*
 * Creates a SplashRepository for Koin, drawing four constructor arguments from the scope through
 * scope.get(), each matched by its declared parameter type.
 */
package com.telnedex.beymen.di

import com.telnedex.beymen.repository.SplashRepository
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class RepositoryModuleRepositoryModuleClosure1x13(arity: Int) : Lambda<SplashRepository>(arity),
    Function2<Scope, ParametersHolder, SplashRepository> {
    /**
     * Each argument is chosen by type, not by position.
     */
    override fun invoke(scope: Scope, holder: ParametersHolder): SplashRepository = SplashRepository(scope.get(), scope.get(),scope.get(),scope.get())

    companion object {
        @JvmField
        val INSTANCE = RepositoryModuleRepositoryModuleClosure1x13(2)
    }
}
