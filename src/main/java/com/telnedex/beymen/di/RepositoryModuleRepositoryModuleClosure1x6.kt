/*
 * Builds an UpdatePasswordRepository for Koin from a UserFactory and a LogInFactory, both looked
 * up in the invoking scope without a qualifier or parameters.
 */
package com.telnedex.beymen.di

import com.telnedex.beymen.data.remote.factories.LogInFactory
import com.telnedex.beymen.data.remote.factories.UserFactory
import com.telnedex.beymen.updatePassword.UpdatePasswordRepository

import kotlin.jvm.internal.Lambda

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class RepositoryModuleRepositoryModuleClosure1x6(arity: Int) : Lambda<Any>(arity), Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, holder: ParametersHolder): Any =         UpdatePasswordRepository(
            scope.get(UserFactory::class, null, null),
            scope.get(LogInFactory::class, null, null)
        )
    
    companion object {
        // A single reusable instance, where the arity of 2 is the number of arguments invoke
        // takes.
        val instance = RepositoryModuleRepositoryModuleClosure1x6(2)
    }
}
