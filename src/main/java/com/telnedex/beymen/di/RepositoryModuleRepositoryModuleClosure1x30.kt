/*
 * Supplies Koin with a HopiCampaignRepository that takes a CartFactory looked up in the resolving
 * scope.
 */
package com.telnedex.beymen.di

import com.telnedex.beymen.data.remote.factories.CartFactory
import com.telnedex.beymen.repository.HopiCampaignRepository
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object RepositoryModuleRepositoryModuleClosure1x30 : Function2<Scope, ParametersHolder, HopiCampaignRepository> {
    override fun invoke(scope: Scope, parameterHolder: ParametersHolder): HopiCampaignRepository {
        val cartFactory = scope.get<CartFactory>()
        // Each invocation returns a newly constructed repository around the resolved factory.
        return HopiCampaignRepository(cartFactory)
    }
}
