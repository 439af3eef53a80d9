/*
 * Creates a SignUpSuccesfulRepository for Koin from a LogInFactory and a BKMTestFactory, both
 * resolved by type from the scope that invoke receives.
 */
package com.telnedex.beymen.di

import com.telnedex.beymen.data.remote.factories.BKMTestFactory
import com.telnedex.beymen.data.remote.factories.LogInFactory
import com.telnedex.beymen.repository.SignUpSuccesfulRepository
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object RepositoryModuleRepositoryModuleClosure1x3 : Function2<Scope, ParametersHolder, SignUpSuccesfulRepository> {
    override fun invoke(scope: Scope, parameterHolder: ParametersHolder): SignUpSuccesfulRepository {
        val logInFactory = scope.get<LogInFactory>()
        val bkmTestFactory = scope.get<BKMTestFactory>()
        // The argument order follows the constructor, with LogInFactory first and BKMTestFactory
        // second.
        return SignUpSuccesfulRepository(logInFactory,bkmTestFactory)
    }
}
