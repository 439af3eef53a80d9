/*
 * Makes the ChangeAddressFactory Retrofit service, sending its calls through the "safe"
 * OkHttpClient to the address the application returns at build time.
 */
package com.telnedex.beymen.di

import com.telnedex.beymen.BeymenApplication
import com.telnedex.beymen.data.remote.factories.ChangeAddressFactory
import okhttp3.OkHttpClient
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

internal object NetworkModuleNetworkModuleClosure1x17 : (Scope, ParametersHolder) -> ChangeAddressFactory {
    override fun invoke(scope: Scope, holder: ParametersHolder): ChangeAddressFactory {
        val client: OkHttpClient = scope.get(named("safe"))
        // Response bodies for this service are read as JSON through the Gson converter that
        // buildRetrofit adds.
        return buildRetrofit(BeymenApplication.getApiAddress(), client).create(ChangeAddressFactory::class.java)
    }
}
