/*
 * Creates an OnlineGMCViewModel from the OnlineGMCRepository resolved out of the Koin scope; each
 * call yields a new instance and the injection parameters are ignored.
 */
package com.telnedex.beymen.di

import com.telnedex.beymen.onlinegmc.OnlineGMCRepository
import com.telnedex.beymen.onlinegmc.OnlineGMCViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ViewModelModuleViewModelModuleClosure1x20 : Function2<Scope, ParametersHolder, OnlineGMCViewModel> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): OnlineGMCViewModel {
        val repository: OnlineGMCRepository = scope.get()
        return OnlineGMCViewModel(repository)
    }
}
