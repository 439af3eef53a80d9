/*
 * Creates a ChangePasswordRepository for Koin from a UserFactory and a LogInFactory, both looked
 * up by type in the scope handed to invoke.
 */
package com.telnedex.beymen.di

import com.telnedex.beymen.changePassword.ChangePasswordRepository
import com.telnedex.beymen.data.remote.factories.LogInFactory
import com.telnedex.beymen.data.remote.factories.UserFactory
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object RepositoryModuleRepositoryModuleClosure1x4 : Function2<Scope, ParametersHolder, ChangePasswordRepository> {
    override fun invoke(scope: Scope, parameterHolder: ParametersHolder): ChangePasswordRepository {
        val userFactory = scope.get<UserFactory>()
        val logInFactory = scope.get<LogInFactory>()
        // UserFactory is passed first and LogInFactory second. Reordering the lookups above is
        // harmless, but the argument order must match the constructor's parameter order.
        return ChangePasswordRepository(userFactory, logInFactory)
    }
}
