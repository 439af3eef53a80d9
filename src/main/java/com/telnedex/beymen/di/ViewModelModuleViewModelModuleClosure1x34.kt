/*
 * Constructs the product-details DeliveryRefundViewModel for Koin, giving it the
 * DeliveryRefundRepository resolved in the requesting scope.
 */
package com.telnedex.beymen.di

import com.telnedex.beymen.ui.productDetails.productDeliveryRefund.DeliveryRefundRepository
import com.telnedex.beymen.ui.productDetails.productDeliveryRefund.DeliveryRefundViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class ViewModelModuleViewModelModuleClosure1x34 : (Scope, ParametersHolder) -> DeliveryRefundViewModel {
    /**
     * Koin calls this with the active scope; if no DeliveryRefundRepository is registered,
     * scope.get throws and no view model is created.
     */
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): DeliveryRefundViewModel =
        DeliveryRefundViewModel(
            scope.get<DeliveryRefundRepository>()
        )
}
