/*
 * Koin module registering one shared ClientPreferences built from an injected dependency.
 */
@file:JvmName("AppModuleKt")

package com.telnedex.beymen.di

import com.telnedex.beymen.utils.ClientPreferences
import org.koin.core.module.Module
import org.koin.dsl.module

val appModule: Module = module {
    single { ClientPreferences(get()) }
}
