/*
 * Turns the RegisterFactory interface into a Retrofit proxy over the "safe" OkHttpClient, with its
 * base address taken from the application when Koin runs this.
 */
package com.telnedex.beymen.di

import com.telnedex.beymen.BeymenApplication
import com.telnedex.beymen.data.remote.factories.RegisterFactory
import okhttp3.OkHttpClient
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

internal object NetworkModuleNetworkModuleClosure1x11 : (Scope, ParametersHolder) -> RegisterFactory {
    override fun invoke(scope: Scope, holder: ParametersHolder): RegisterFactory {
        val client: OkHttpClient = scope.get(named("safe"))
        // Retrofit refuses a base address whose path lacks a trailing slash, so a bad
        // getApiAddress value fails here.
        return buildRetrofit(BeymenApplication.getApiAddress(), client).create(RegisterFactory::class.java)
    }
}
