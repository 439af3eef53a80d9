/*
 * Builds the BarcodeStockStore Retrofit service: it resolves the "safe" OkHttpClient and binds a
 * new Retrofit to the application's API address.
 */
package com.telnedex.beymen.di

import com.telnedex.beymen.BeymenApplication
import com.telnedex.beymen.data.remote.factories.BarcodeStockStore
import okhttp3.OkHttpClient
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

internal object NetworkModuleNetworkModuleClosure1x20 : (Scope, ParametersHolder) -> BarcodeStockStore {
    override fun invoke(scope: Scope, holder: ParametersHolder): BarcodeStockStore {
        val client: OkHttpClient = scope.get(named("safe"))
        // Relative paths in the interface resolve against this base address, so it must end with a
        // slash.
        return buildRetrofit(BeymenApplication.getApiAddress(), client).create(BarcodeStockStore::class.java)
    }
}
