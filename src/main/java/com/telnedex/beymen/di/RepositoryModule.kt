package com.telnedex.beymen.di

import org.koin.dsl.module

/**
 * Koin module that registers every repository binding declared in RepositoryModuleLambda when
 * this module is loaded.
 */
val repositoryModule = module { RepositoryModuleLambda(this) }
