/*
 * Supplies OrderTrackingOtpViewModel to Koin as a scope-and-parameters function; each call builds
 * a new instance and fetches its one dependency from the given scope by type.
 */
package com.telnedex.beymen.di

import com.telnedex.beymen.guestorder.OrderTrackingOtpViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class ViewModelModuleViewModelModuleClosure1x7 : Function2<Scope, ParametersHolder, OrderTrackingOtpViewModel> {
    override fun invoke(scope: Scope, parameter: ParametersHolder): OrderTrackingOtpViewModel = OrderTrackingOtpViewModel(
        scope.get(parameters = null)
    )

    companion object {
        val orderTrackingOtpViewModelFactory: ViewModelModuleViewModelModuleClosure1x7 = ViewModelModuleViewModelModuleClosure1x7()
    }
}
