/*
 * Supplies Koin's LoginRepository factory, filling four constructor arguments through scope.get()
 * by each parameter's declared type.
 */
package com.telnedex.beymen.di

import com.telnedex.beymen.repository.LoginRepository
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class RepositoryModuleRepositoryModuleClosure1x1(arity: Int) : Lambda<LoginRepository>(arity),
    Function2<Scope, ParametersHolder, LoginRepository> {
    /**
     * A missing definition for any of the four types fails here, when the repository is requested.
     */
    override fun invoke(scope: Scope, holder: ParametersHolder): LoginRepository = LoginRepository(scope.get(), scope.get(), scope.get(), scope.get())

    companion object {
        @JvmField
        val INSTANCE = RepositoryModuleRepositoryModuleClosure1x1(2)
    }
}
