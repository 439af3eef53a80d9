package com.telnedex.beymen.di

import com.telnedex.beymen.data.remote.factories.BKMTestFactory
import okhttp3.OkHttpClient
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Service provider that provides an instance of [BKMTestFactory] for network operations enabled
 * by the Retrofit library
 */
internal val BKMTestFactoryProvider:
        Function2<Scope, ParametersHolder,
                BKMTestFactory>
    = { scope, _ ->
    val client = scope.get<OkHttpClient>(named("unsafe"))
    Retrofit.Builder()
        .baseUrl("https://bkmexpresstest.veripark.com/mobile2/")
        .addConverterFactory(GsonConverterFactory.create())
        .client(client)
        .build()
        .create(BKMTestFactory::class.java)
}
