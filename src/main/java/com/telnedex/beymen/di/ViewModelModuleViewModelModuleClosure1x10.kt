/*
 * Koin definition that builds a new MembershipContractViewModel on each call from the
 * MembershipContractRepository found in the scope, ignoring the injection parameters.
 */
package com.telnedex.beymen.di

import com.telnedex.beymen.repository.MembershipContractRepository
import com.telnedex.beymen.viewmodel.MembershipContractViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ViewModelModuleViewModelModuleClosure1x10 : Function2<Scope, ParametersHolder, MembershipContractViewModel> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): MembershipContractViewModel {
        // Koin throws here if the scope holds no such repository definition.
        val repository: MembershipContractRepository = scope.get()
        return MembershipContractViewModel(repository)
    }
}
