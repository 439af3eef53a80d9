package com.telnedex.beymen.di

import com.telnedex.beymen.BeymenApplication
import com.telnedex.beymen.data.remote.factories.CampaignFactory
import okhttp3.OkHttpClient
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * A provider called to create the retrofit service used in campaign related API requests
 */
internal val CampaignFactoryProvider:
        Function2<Scope, ParametersHolder,
        CampaignFactory> =
    { scope, _ ->
        val client = scope.get<OkHttpClient>(named("safe"))
        Retrofit.Builder()
            .baseUrl(BeymenApplication.getApiAddress())
            .addConverterFactory(GsonConverterFactory.create())
            .client(client)
            .build()
            .create(CampaignFactory::class.java)
    }
