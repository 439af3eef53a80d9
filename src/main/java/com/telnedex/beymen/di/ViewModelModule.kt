/*
 * Builds the Koin module by handing its Module receiver to ViewModelModuleViewModelModuleClosure.
 */
package com.telnedex.beymen.di

import org.koin.dsl.module

val viewModelModule = module { ViewModelModuleViewModelModuleClosure(this) }
