package com.telnedex.beymen.di

import com.telnedex.beymen.BeymenApplication
import com.telnedex.beymen.data.remote.factories.OnlineGMCFactory
import okhttp3.OkHttpClient
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Provider function that provides us an instance of the [OnlineGMCFactory] object
 */
internal val OnlineGMCFactoryProvider:
        Function2<Scope, ParametersHolder,
                OnlineGMCFactory> =
    { scope, _ ->
        val client = scope.get<OkHttpClient>(named("safe"))
        Retrofit.Builder()
            .baseUrl(BeymenApplication.getApiAddress())
            .addConverterFactory(GsonConverterFactory.create())
            .client(client)
            .build()
            .create(OnlineGMCFactory::class.java)
    }
