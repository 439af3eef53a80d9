/*
 * Builds a StoreStockRepository for Koin from a BarcodeStockStore and a StoreFactory, each
 * resolved without a qualifier from the scope passed to invoke.
 */
package com.telnedex.beymen.di

import com.telnedex.beymen.data.remote.factories.BarcodeStockStore
import com.telnedex.beymen.data.remote.factories.StoreFactory
import com.telnedex.beymen.repository.StoreStockRepository

import kotlin.jvm.internal.Lambda

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class RepositoryModuleRepositoryModuleClosure1x9(arity: Int) : Lambda<Any>(arity), Function2<Scope, ParametersHolder, Any> {
    /**
     * The arguments are positional, BarcodeStockStore first and then StoreFactory, matching the
     * repository constructor.
     */
    override fun invoke(scope: Scope, holder: ParametersHolder): Any =         StoreStockRepository(
            scope.get(BarcodeStockStore::class, null, null),
            scope.get(StoreFactory::class, null, null)
        )
    
    companion object {
        val instance = RepositoryModuleRepositoryModuleClosure1x9(2)
    }
}
