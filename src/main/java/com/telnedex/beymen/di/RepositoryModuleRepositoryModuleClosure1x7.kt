/*
 * Koin definition lambda that creates a ForgotPasswordRepository around a LogInFactory resolved
 * from the scope passed to invoke.
 */
package com.telnedex.beymen.di

import com.telnedex.beymen.data.remote.factories.LogInFactory
import com.telnedex.beymen.repository.ForgotPasswordRepository

import kotlin.jvm.internal.Lambda

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class RepositoryModuleRepositoryModuleClosure1x7(arity: Int) : Lambda<Any>(arity), Function2<Scope, ParametersHolder, Any> {
    /**
     * The null arguments to get ask for the unqualified binding with no injection parameters.
     */
    override fun invoke(scope: Scope, holder: ParametersHolder): Any =         ForgotPasswordRepository(
            scope.get(LogInFactory::class, null, null)
        )
    
    companion object {
        val instance = RepositoryModuleRepositoryModuleClosure1x7(2)
    }
}
