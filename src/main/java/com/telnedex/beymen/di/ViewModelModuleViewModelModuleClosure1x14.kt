/*
 * Koin definition for SplashViewModel: pulls the SplashRepository out of the given scope and
 * passes it to the constructor, leaving the ParametersHolder unread.
 */
package com.telnedex.beymen.di

import com.telnedex.beymen.repository.SplashRepository
import com.telnedex.beymen.viewmodel.SplashViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ViewModelModuleViewModelModuleClosure1x14 : Function2<Scope, ParametersHolder, SplashViewModel> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): SplashViewModel {
        val repository: SplashRepository = scope.get()
        return SplashViewModel(repository)
    }
}
