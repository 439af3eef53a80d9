/*
 * Builds a CampaignsRepository for Koin from a CampaignFactory and a DeeplinkFactory, each
 * resolved by type from the scope passed to invoke.
 */
package com.telnedex.beymen.di

import com.telnedex.beymen.data.remote.factories.CampaignFactory
import com.telnedex.beymen.data.remote.factories.DeeplinkFactory
import com.telnedex.beymen.ui.campaigns.CampaignsRepository
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object RepositoryModuleRepositoryModuleClosure1x39 : Function2<Scope, ParametersHolder, CampaignsRepository> {
    override fun invoke(scope: Scope, parameterHolder: ParametersHolder): CampaignsRepository {
        val campaignFactory = scope.get<CampaignFactory>()
        val deeplinkFactory = scope.get<DeeplinkFactory>()
        // The arguments are positional, with CampaignFactory first and DeeplinkFactory second to
        // match the constructor's order.
        return CampaignsRepository(campaignFactory,deeplinkFactory)
    }
}
