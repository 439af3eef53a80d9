package com.telnedex.beymen.di

import org.koin.dsl.module

/**
 * Koin module that registers every repository binding declared in RepositoryModuleDeclaration when
 * this module is loaded.
 */
val repositoryModule = module { RepositoryModuleDeclaration() }
