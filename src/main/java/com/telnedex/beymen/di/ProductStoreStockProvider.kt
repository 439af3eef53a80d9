package com.telnedex.beymen.di

import com.telnedex.beymen.data.remote.factories.ProductStoreStock
import okhttp3.OkHttpClient
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Service provider that provides an instance of [ProductStoreStock] for network operations enabled
 * by the Retrofit library
 */
internal val ProductStoreStockProvider:
        Function2<Scope, ParametersHolder,
                ProductStoreStock>
    = { scope, _ ->
    val client = scope.get<OkHttpClient>(named("unsafe"))
    Retrofit.Builder()
        .baseUrl("https://www.store.example/")
        .addConverterFactory(GsonConverterFactory.create())
        .client(client)
        .build()
        .create(ProductStoreStock::class.java)
}
