/*
 * Creates a VerificationRepository for Koin and passes it the UserFactory resolved from the
 * current scope.
 */
package com.telnedex.beymen.di

import com.telnedex.beymen.data.remote.factories.UserFactory
import com.telnedex.beymen.verification.VerificationRepository
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object RepositoryModuleRepositoryModuleClosure1x37 : Function2<Scope, ParametersHolder, VerificationRepository> {
    override fun invoke(scope: Scope, parameterHolder: ParametersHolder): VerificationRepository {
        val userFactory = scope.get<UserFactory>()
        // The object holds no state, so each call depends only on what the scope resolves.
        return VerificationRepository(userFactory)
    }
}
