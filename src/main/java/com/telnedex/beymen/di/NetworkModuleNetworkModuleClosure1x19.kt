/*
 * Hands Koin a MasterPassFactory proxy, built by a Retrofit that sends over the "safe"
 * OkHttpClient to the application's API address.
 */
package com.telnedex.beymen.di

import com.telnedex.beymen.BeymenApplication
import com.telnedex.beymen.data.remote.factories.MasterPassFactory
import okhttp3.OkHttpClient
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

internal object NetworkModuleNetworkModuleClosure1x19 : (Scope, ParametersHolder) -> MasterPassFactory {
    override fun invoke(scope: Scope, holder: ParametersHolder): MasterPassFactory {
        val client: OkHttpClient = scope.get(named("safe"))
        // Retrofit.create needs an interface; a class given here makes Retrofit throw
        // IllegalArgumentException.
        return buildRetrofit(BeymenApplication.getApiAddress(), client).create(MasterPassFactory::class.java)
    }
}
