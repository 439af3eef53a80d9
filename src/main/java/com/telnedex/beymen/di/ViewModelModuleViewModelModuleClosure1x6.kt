/*
 * Supplies OrderTrackingViewModel to Koin as a scope-and-parameters function; each call builds a
 * new instance and fetches its one dependency from the given scope by type.
 */
package com.telnedex.beymen.di

import com.telnedex.beymen.guestorder.OrderTrackingViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class ViewModelModuleViewModelModuleClosure1x6 : Function2<Scope, ParametersHolder, OrderTrackingViewModel> {
    override fun invoke(scope: Scope, parameter: ParametersHolder): OrderTrackingViewModel = OrderTrackingViewModel(
        scope.get(parameters = null)
    )

    companion object {
        val orderTrackingViewModelFactory: ViewModelModuleViewModelModuleClosure1x6 = ViewModelModuleViewModelModuleClosure1x6()
    }
}
