/*
 * Supplies Koin's factory for StoreStockListRepository; invoke passes one constructor argument,
 * looked up in the calling scope by its declared type.
 */
package com.telnedex.beymen.di

import com.telnedex.beymen.repository.StoreStockListRepository
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class RepositoryModuleRepositoryModuleClosure1x17(arity: Int) : Lambda<StoreStockListRepository>(arity),
    Function2<Scope, ParametersHolder, StoreStockListRepository> {
    override fun invoke(scope: Scope, holder: ParametersHolder): StoreStockListRepository = StoreStockListRepository(scope.get())

    companion object {
        // One shared closure object serves every request it handles.
        @JvmField
        val INSTANCE = RepositoryModuleRepositoryModuleClosure1x17(2)
    }
}
