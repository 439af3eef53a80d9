package com.telnedex.beymen.di

import okhttp3.OkHttpClient
import org.koin.dsl.module
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Koin keeps one instance per single definition and builds it on first request; each Retrofit
 * service asks for the OkHttpClient qualified as "safe", which the same closure registers.
 */
val networkModule = module { NetworkModuleNetworkModuleClosure.instance(this) }

/** A Retrofit on the given address over the given client, reading JSON bodies with Gson. */
internal fun buildRetrofit(baseUrl: String, client: OkHttpClient): Retrofit =
    Retrofit.Builder().baseUrl(baseUrl).client(client).addConverterFactory(GsonConverterFactory.create()).build()
