/*
 * Koin factory that produces a BarcodeScannerViewModel wired to the BarcodeScannerRepository that
 * the calling scope resolves.
 */
package com.telnedex.beymen.di

import com.telnedex.beymen.repository.BarcodeScannerRepository
import com.telnedex.beymen.viewmodel.BarcodeScannerViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class ViewModelModuleViewModelModuleClosure1x27 : (Scope, ParametersHolder) -> BarcodeScannerViewModel {
    /**
     * Each call builds a new view model, while the repository's lifetime follows its own Koin
     * registration.
     */
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): BarcodeScannerViewModel =
        BarcodeScannerViewModel(scope.get<BarcodeScannerRepository>())
}
