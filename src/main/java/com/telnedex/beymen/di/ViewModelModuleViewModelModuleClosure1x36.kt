/*
 * Builds InstallmentOptionViewModel for Koin by resolving InstallmentOptionRepository from the
 * scope that requested the view model.
 */
package com.telnedex.beymen.di

import com.telnedex.beymen.ui.productDetails.installmentOption.InstallmentOptionRepository
import com.telnedex.beymen.ui.productDetails.installmentOption.InstallmentOptionViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class ViewModelModuleViewModelModuleClosure1x36 : (Scope, ParametersHolder) -> InstallmentOptionViewModel {
    /**
     * Each call performs a fresh lookup and a fresh construction, and sharing of the repository
     * depends on how Koin registered it.
     */
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): InstallmentOptionViewModel =
        InstallmentOptionViewModel(
            scope.get<InstallmentOptionRepository>()
        )
}
