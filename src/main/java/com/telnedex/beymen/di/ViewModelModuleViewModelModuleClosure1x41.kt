/*
 * Koin factory that creates SplashViewModelV2 from the SplashRepositoryV2 found in the scope.
 */
package com.telnedex.beymen.di

import com.telnedex.beymen.v2.data.repository.SplashRepositoryV2
import com.telnedex.beymen.v2.presentation.splash.SplashViewModelV2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class ViewModelModuleViewModelModuleClosure1x41 : (Scope, ParametersHolder) -> SplashViewModelV2 {
    /**
     * The explicit type argument tells scope.get which definition to resolve, and the injection
     * parameters go unused.
     */
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): SplashViewModelV2 =
        SplashViewModelV2(scope.get<SplashRepositoryV2>())
}
