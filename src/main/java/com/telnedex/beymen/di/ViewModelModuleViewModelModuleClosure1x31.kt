/*
 * Koin definition that builds HopiCampaignViewModel with the HopiCampaignRepository available in
 * the resolving scope.
 */
package com.telnedex.beymen.di

import com.telnedex.beymen.repository.HopiCampaignRepository
import com.telnedex.beymen.viewmodel.HopiCampaignViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class ViewModelModuleViewModelModuleClosure1x31 : (Scope, ParametersHolder) -> HopiCampaignViewModel {
    /**
     * The repository is fetched each time this runs, so whether it is shared depends on its own
     * Koin registration.
     */
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): HopiCampaignViewModel =
        HopiCampaignViewModel(
            scope.get<HopiCampaignRepository>()
        )
}
