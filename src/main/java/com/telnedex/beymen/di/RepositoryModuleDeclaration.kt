/*
 * Registers sixteen repository factories on a Koin module, one per closure object. Each factory
 * call takes its bound type from the closure's return type. Koin invokes that closure on every
 * request, building a new repository whose dependencies are resolved at that moment, so the order
 * of these calls does not matter.
 */
package com.telnedex.beymen.di

import org.koin.core.module.Module

/**
 * Adds definitions to the receiving Module; they resolve only after that module is loaded.
 */
fun Module.RepositoryModuleDeclaration() {
    factory(definition = RepositoryModuleRepositoryModuleClosure1x1.INSTANCE)
    factory(definition = RepositoryModuleRepositoryModuleClosure1x2.INSTANCE)
    factory(definition = RepositoryModuleRepositoryModuleClosure1x10.INSTANCE)
    factory(definition = RepositoryModuleRepositoryModuleClosure1x11.INSTANCE)
    factory(definition = RepositoryModuleRepositoryModuleClosure1x12.INSTANCE)
    factory(definition = RepositoryModuleRepositoryModuleClosure1x13.INSTANCE)
    factory(definition = RepositoryModuleRepositoryModuleClosure1x14.INSTANCE)
    factory(definition = RepositoryModuleRepositoryModuleClosure1x15.INSTANCE)
    factory(definition = RepositoryModuleRepositoryModuleClosure1x16.INSTANCE)
    factory(definition = RepositoryModuleRepositoryModuleClosure1x17.INSTANCE)
    factory(definition = RepositoryModuleRepositoryModuleClosure1x18.INSTANCE)
    factory(definition = RepositoryModuleRepositoryModuleClosure1x19.INSTANCE)
    factory(definition = RepositoryModuleRepositoryModuleClosure1x20.INSTANCE)
    factory(definition = RepositoryModuleRepositoryModuleClosure1x21.INSTANCE)
    factory(definition = RepositoryModuleRepositoryModuleClosure1x22.INSTANCE)
    factory(definition = RepositoryModuleRepositoryModuleClosure1x23.INSTANCE)
}
