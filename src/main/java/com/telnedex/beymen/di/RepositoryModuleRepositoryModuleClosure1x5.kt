/*
 * Koin definition function that builds a ProfileRepository by resolving four factories from the
 * scope, with no qualifier or parameters, and passing them positionally, so the order of the get
 * calls must follow the constructor's parameter order.
 */
package com.telnedex.beymen.di

import com.telnedex.beymen.data.remote.factories.DeeplinkFactory
import com.telnedex.beymen.data.remote.factories.LogInFactory
import com.telnedex.beymen.data.remote.factories.OneCardFactory
import com.telnedex.beymen.data.remote.factories.UserFactory
import com.telnedex.beymen.profile.ProfileRepository

import kotlin.jvm.internal.Lambda

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class RepositoryModuleRepositoryModuleClosure1x5(arity: Int) : Lambda<Any>(arity), Function2<Scope, ParametersHolder, Any> {
    /**
     * Each get call fails if the scope has no definition registered for that class.
     */
    override fun invoke(scope: Scope, holder: ParametersHolder): Any =         ProfileRepository(
            scope.get(UserFactory::class, null, null),
            scope.get(LogInFactory::class, null, null),
            scope.get(DeeplinkFactory::class, null, null),
            scope.get(OneCardFactory::class, null, null)
        )
    
    companion object {
        val instance = RepositoryModuleRepositoryModuleClosure1x5(2)
    }
}
