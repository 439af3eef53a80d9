/*
 * Provides Koin with a SignedUserChangePasswordRepository whose single dependency, a UserFactory,
 * comes from the scope handed to invoke.
 */
package com.telnedex.beymen.di

import com.telnedex.beymen.data.remote.factories.UserFactory
import com.telnedex.beymen.signedUserChangePassword.SignedUserChangePasswordRepository
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * It is typed as a Function2 of Scope and ParametersHolder, the shape Koin expects for a
 * definition that produces a SignedUserChangePasswordRepository.
 */
internal object RepositoryModuleRepositoryModuleClosure1x32 : Function2<Scope, ParametersHolder, SignedUserChangePasswordRepository> {
    override fun invoke(scope: Scope, parameterHolder: ParametersHolder): SignedUserChangePasswordRepository {
        val userFactory = scope.get<UserFactory>()
        return SignedUserChangePasswordRepository(userFactory)
    }
}
