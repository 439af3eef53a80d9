/*
 * Creates a DeliveryRefundRepository for Koin by injecting a ProductFactory resolved from the
 * calling scope.
 */
package com.telnedex.beymen.di

import com.telnedex.beymen.data.remote.factories.ProductFactory
import com.telnedex.beymen.ui.productDetails.productDeliveryRefund.DeliveryRefundRepository
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object RepositoryModuleRepositoryModuleClosure1x33 : Function2<Scope, ParametersHolder, DeliveryRefundRepository> {
    override fun invoke(scope: Scope, parameterHolder: ParametersHolder): DeliveryRefundRepository {
        // If the scope cannot resolve a ProductFactory, Koin raises an error here and no
        // repository is created.
        val productFactory = scope.get<ProductFactory>()
        return DeliveryRefundRepository(productFactory)
    }
}
