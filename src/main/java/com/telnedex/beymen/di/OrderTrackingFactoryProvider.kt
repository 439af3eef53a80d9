package com.telnedex.beymen.di

import com.telnedex.beymen.BeymenApplication
import com.telnedex.beymen.data.remote.factories.OrderTrackingFactory
import okhttp3.OkHttpClient
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Provider function that provides us an instance of the [OrderTrackingFactory] object
 */
internal val OrderTrackingFactoryProvider:
        Function2<Scope, ParametersHolder,
                OrderTrackingFactory>
    = { scope, _ ->
    val client = scope.get<OkHttpClient>(named("safe"))
    Retrofit.Builder()
        .baseUrl(BeymenApplication.getApiAddress())
        .addConverterFactory(GsonConverterFactory.create())
        .client(client)
        .build()
        .create(OrderTrackingFactory::class.java)
}
