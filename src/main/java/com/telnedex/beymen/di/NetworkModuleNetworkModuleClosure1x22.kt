/*
 * Creates the IMFFactory Retrofit proxy over the "safe" OkHttpClient, with its base address read
 * from the application when Koin runs this.
 */
package com.telnedex.beymen.di

import com.telnedex.beymen.BeymenApplication
import com.telnedex.beymen.data.remote.factories.IMFFactory
import okhttp3.OkHttpClient
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

internal object NetworkModuleNetworkModuleClosure1x22 : (Scope, ParametersHolder) -> IMFFactory {
    override fun invoke(scope: Scope, holder: ParametersHolder): IMFFactory {
        // Koin throws when this qualifier has no matching OkHttpClient definition.
        val client: OkHttpClient = scope.get(named("safe"))
        return buildRetrofit(BeymenApplication.getApiAddress(), client).create(IMFFactory::class.java)
    }
}
