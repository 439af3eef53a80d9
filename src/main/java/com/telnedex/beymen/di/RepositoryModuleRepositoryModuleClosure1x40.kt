/*
 * Builds a SplashRepositoryV2Impl for Koin by resolving a SettingService and a CartService from
 * the given scope and passing them to its constructor in that order.
 */
package com.telnedex.beymen.di

import com.telnedex.beymen.v2.data.repository.SplashRepositoryV2Impl
import com.telnedex.beymen.v2.data.service.CartService
import com.telnedex.beymen.v2.data.service.SettingService

import kotlin.jvm.internal.Lambda

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class RepositoryModuleRepositoryModuleClosure1x40(arity: Int) : Lambda<Any>(arity), Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, holder: ParametersHolder): Any =         SplashRepositoryV2Impl(
            scope.get(SettingService::class, null, null),
            scope.get(CartService::class, null, null)
        )
    
    companion object {
        // One shared instance with arity 2, matching the two arguments that invoke takes.
        val instance = RepositoryModuleRepositoryModuleClosure1x40(2)
    }
}
