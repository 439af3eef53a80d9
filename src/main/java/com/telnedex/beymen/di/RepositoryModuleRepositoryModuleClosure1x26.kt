/*
 * Creates a BarcodeScannerRepository for Koin by resolving a ProductFactory from the given scope
 * and handing it to the constructor.
 */
package com.telnedex.beymen.di

import com.telnedex.beymen.data.remote.factories.ProductFactory
import com.telnedex.beymen.repository.BarcodeScannerRepository
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * The object holds no state of its own, so each call's result depends on what the passed scope
 * resolves.
 */
internal object RepositoryModuleRepositoryModuleClosure1x26 : Function2<Scope, ParametersHolder, BarcodeScannerRepository> {
    override fun invoke(scope: Scope, parameterHolder: ParametersHolder): BarcodeScannerRepository {
        val productFactory = scope.get<ProductFactory>()
        return BarcodeScannerRepository(productFactory)
    }
}
