/*
 * Koin lambda that supplies SplashRepositoryV2 as a SplashRepositoryV2Impl whose two dependencies
 * Koin resolves from the constructor's parameter types; a missing definition makes scope.get()
 * throw.
 */
package com.telnedex.beymen.di

import com.telnedex.beymen.v2.data.repository.SplashRepositoryV2
import com.telnedex.beymen.v2.data.repository.SplashRepositoryV2Impl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object NetworkModuleNetworkModuleClosure1x41 : Function2<Scope, ParametersHolder, SplashRepositoryV2> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): SplashRepositoryV2 = SplashRepositoryV2Impl(scope.get(), scope.get())
}
