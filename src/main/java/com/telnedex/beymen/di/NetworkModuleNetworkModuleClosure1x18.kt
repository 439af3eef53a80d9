/*
 * Creates ForceUpdateFactory from a Retrofit built over the OkHttpClient qualified as "safe", with
 * the application's API address as its base.
 */
package com.telnedex.beymen.di

import com.telnedex.beymen.BeymenApplication
import com.telnedex.beymen.data.remote.factories.ForceUpdateFactory
import okhttp3.OkHttpClient
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

internal object NetworkModuleNetworkModuleClosure1x18 : (Scope, ParametersHolder) -> ForceUpdateFactory {
    override fun invoke(scope: Scope, holder: ParametersHolder): ForceUpdateFactory {
        val client: OkHttpClient = scope.get(named("safe"))
        // The address is read on each call, so the value in effect when Koin first asks decides
        // where this service sends.
        return buildRetrofit(BeymenApplication.getApiAddress(), client).create(ForceUpdateFactory::class.java)
    }
}
