/*
 * Resolves an OrderDetailViewModel for a fragment through Koin's getViewModel, wrapped as a
 * zero-argument function so the lookup is deferred until invoked and scoped to that fragment.
 */
package com.telnedex.beymen.ui.orderDetail

import androidx.fragment.app.Fragment
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

/**
 * @suppress
 */
internal class OrderDetailFragmentViewModelProvider(private val owner: Fragment) : Function0<OrderDetailViewModel> {

    /**
     * Always null, so Koin resolves the default, unqualified definition.
     */
    @Suppress("UNUSED_PARAMETER")
    private val qualifier: Qualifier? = null

    /**
     * Always null, so no extra values are passed to the ViewModel's definition.
     */
    @Suppress("UNUSED_PARAMETER")
    private val parameters: ParametersDefinition? = null

    /**
     * @suppress
     */
    override operator fun invoke(): OrderDetailViewModel {
        return owner.getViewModel<OrderDetailViewModel>(qualifier = qualifier, parameters = parameters)
    }


}
