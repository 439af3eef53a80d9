package com.telnedex.beymen.di

import com.telnedex.beymen.v2.data.service.SocialMediaService
import okhttp3.OkHttpClient
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * A provider called to create the retrofit service used in social media related API requests
 */
internal val SocialMediaServiceProvider:
        Function2<Scope, ParametersHolder,
                SocialMediaService> = { scope, _ ->
    val client = scope.get<OkHttpClient>(named("safe"))
    Retrofit.Builder()
            .baseUrl("https://buysoci.al/")
            .addConverterFactory(GsonConverterFactory.create())
            .client(client)
            .build()
            .create(SocialMediaService::class.java)
}
