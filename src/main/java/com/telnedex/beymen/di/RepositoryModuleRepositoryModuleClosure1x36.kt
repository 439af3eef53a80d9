/*
 * Provides Koin with an OrderTrackingRepository wired to an OrderTrackingFactory looked up in the
 * scope given to invoke.
 */
package com.telnedex.beymen.di

import com.telnedex.beymen.data.remote.factories.OrderTrackingFactory
import com.telnedex.beymen.guestorder.OrderTrackingRepository
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object RepositoryModuleRepositoryModuleClosure1x36 : Function2<Scope, ParametersHolder, OrderTrackingRepository> {
    override fun invoke(scope: Scope, parameterHolder: ParametersHolder): OrderTrackingRepository {
        // Resolution happens on each call, so the repository gets the factory that is visible from
        // the scope of that particular request.
        val orderTrackingFactory = scope.get<OrderTrackingFactory>()
        return OrderTrackingRepository(orderTrackingFactory)
    }
}
