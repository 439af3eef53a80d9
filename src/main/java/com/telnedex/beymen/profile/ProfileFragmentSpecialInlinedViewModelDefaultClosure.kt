package com.telnedex.beymen.profile

import androidx.lifecycle.ViewModelStoreOwner
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

/**
 * Lazily resolves ProfileViewModel from Koin, scoped to owner's ViewModelStore, so the same owner
 * gets the same instance.
 */
class ProfileFragmentSpecialInlinedViewModelDefaultClosure(private val owner: ViewModelStoreOwner) :
    () -> ProfileViewModel {
    override fun invoke(): ProfileViewModel {
        return owner.getViewModel(
            clazz = ProfileViewModel::class,
            qualifier = qualifier,
            parameters = parameters
        )
    }



    /**
     * Null means the unqualified definition with no runtime parameters.
     */
    private val qualifier: Qualifier? = null
    private val parameters: (() -> ParametersHolder)? = null
}
