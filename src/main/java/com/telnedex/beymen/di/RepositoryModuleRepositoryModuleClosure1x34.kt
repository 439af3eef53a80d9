/*
 * Supplies a OneCardInfoRepository to Koin, built around the ProductFactory that the given scope
 * resolves.
 */
package com.telnedex.beymen.di

import com.telnedex.beymen.data.remote.factories.ProductFactory
import com.telnedex.beymen.ui.productDetails.oneCard.OneCardInfoRepository
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object RepositoryModuleRepositoryModuleClosure1x34 : Function2<Scope, ParametersHolder, OneCardInfoRepository> {
    override fun invoke(scope: Scope, parameterHolder: ParametersHolder): OneCardInfoRepository {
        val productFactory = scope.get<ProductFactory>()
        // A fresh repository is constructed on every call, and any caching is left to the Koin
        // definition that uses this function.
        return OneCardInfoRepository(productFactory)
    }
}
