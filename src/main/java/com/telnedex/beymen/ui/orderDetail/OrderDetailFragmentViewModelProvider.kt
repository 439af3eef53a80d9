package com.telnedex.beymen.ui.orderDetail

import androidx.lifecycle.ViewModelStoreOwner
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

/**
 * @suppress
 */
internal class OrderDetailFragmentViewModelProvider(private val owner: ViewModelStoreOwner) : Function0<OrderDetailViewModel> {

    @Suppress("UNUSED_PARAMETER")
    private val qualifier: Qualifier? = null

    @Suppress("UNUSED_PARAMETER")
    private val parameters: (() -> ParametersHolder)? = null

    /**
     * @suppress
     */
    override operator fun invoke(): OrderDetailViewModel {
        // Qualifier and parameters are always null, so Koin resolves the unqualified
        // OrderDetailViewModel definition, scoped to the owner's ViewModelStore.
        return owner.getViewModel(qualifier = qualifier, clazz = OrderDetailViewModel::class, parameters = parameters)
    }


}
