/*
 * Creates the SettingService API through Retrofit with Koin's OkHttpClient named "safe", the
 * BeymenApplication.getApiAddress() address and Gson conversion.
 */
package com.telnedex.beymen.di

import com.telnedex.beymen.BeymenApplication
import com.telnedex.beymen.v2.data.service.SettingService
import okhttp3.OkHttpClient
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Matches CartServiceProvider except for the service interface; parameters are ignored and each
 * call builds a new Retrofit instance.
 */
internal val SettingServiceProvider:
        Function2<Scope, ParametersHolder,
                SettingService> = { scope, _ ->
    val client = scope.get<OkHttpClient>(named("safe"))
    Retrofit.Builder()
            .baseUrl(BeymenApplication.getApiAddress())
            .addConverterFactory(GsonConverterFactory.create())
            .client(client)
            .build()
            .create(SettingService::class.java)
}
