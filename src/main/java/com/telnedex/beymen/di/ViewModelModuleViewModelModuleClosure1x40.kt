/*
 * Builds a CampaignsViewModel for Koin, supplying the CampaignsRepository resolved from the
 * current scope.
 */
package com.telnedex.beymen.di

import com.telnedex.beymen.ui.campaigns.CampaignsRepository
import com.telnedex.beymen.ui.campaigns.CampaignsViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class ViewModelModuleViewModelModuleClosure1x40 : (Scope, ParametersHolder) -> CampaignsViewModel {
    /**
     * Parameters are ignored, and a lookup failure surfaces as a Koin exception from scope.get.
     */
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): CampaignsViewModel =
        CampaignsViewModel(
            scope.get<CampaignsRepository>()
        )
}
