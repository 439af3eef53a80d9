package com.telnedex.beymen.di

import org.koin.dsl.module

/**
 * Koin keeps one instance per single definition and builds it on first request; each Retrofit
 * service below asks for the OkHttpClient qualified as "safe", which must be registered elsewhere.
 */
val networkModule = module {

    // Registers the body-level logging interceptor as a singleton so every client that pulls it
    // shares one instance.
    single(definition = NetworkModuleNetworkModuleClosure1x1)
    single(definition = NetworkModuleNetworkModuleClosure1x2)
    single(definition = NetworkModuleNetworkModuleClosure1x10)
    single(definition = NetworkModuleNetworkModuleClosure1x11)
    single(definition = NetworkModuleNetworkModuleClosure1x12)
    single(definition = NetworkModuleNetworkModuleClosure1x13)
    single(definition = NetworkModuleNetworkModuleClosure1x14)
    single(definition = NetworkModuleNetworkModuleClosure1x15)
    single(definition = NetworkModuleNetworkModuleClosure1x16)
    single(definition = NetworkModuleNetworkModuleClosure1x17)
    single(definition = NetworkModuleNetworkModuleClosure1x18)
    single(definition = NetworkModuleNetworkModuleClosure1x19)
    single(definition = NetworkModuleNetworkModuleClosure1x20)
    single(definition = NetworkModuleNetworkModuleClosure1x21)
    single(definition = NetworkModuleNetworkModuleClosure1x22)
    single(definition = NetworkModuleNetworkModuleClosure1x23)
    single(definition = NetworkModuleNetworkModuleClosure1x24)
}
