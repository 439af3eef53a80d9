/*
 * Produces the CategoryFactory Retrofit service from the OkHttpClient registered as "safe" and the
 * address the application reports when this runs.
 */
package com.telnedex.beymen.di

import com.telnedex.beymen.BeymenApplication
import com.telnedex.beymen.data.remote.factories.CategoryFactory
import okhttp3.OkHttpClient
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

internal object NetworkModuleNetworkModuleClosure1x14 : (Scope, ParametersHolder) -> CategoryFactory {
    override fun invoke(scope: Scope, holder: ParametersHolder): CategoryFactory {
        val client: OkHttpClient = scope.get(named("safe"))
        // The base address is fixed into this Retrofit when it is built; a service made earlier
        // keeps its old address.
        return buildRetrofit(BeymenApplication.getApiAddress(), client).create(CategoryFactory::class.java)
    }
}
